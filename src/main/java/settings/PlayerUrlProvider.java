/*
 * Resolves the URL of the media player page by reading device settings from content providers. It
 * first queries the row with _id 1 of a shared table. Only if that gives no row does it query the
 * same row of a launcher device_settings table. If neither gives a row, it uses an all-empty
 * default. Query failures and a null ContentResolver count as "no row", but errors while reading a
 * cursor propagate out of execute. The chosen settings' playerUrl becomes the result unless it is
 * "-1" or blank, in which case a fixed default page URL is returned.
 */
package settings;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import compare.Equality;

import config.DeviceSettings;

import coroutines.SuspendCallback;

import db.CursorUtils;

import io.CloseUtils;

import iptv.ChannelLoader;

import kotlin.Result;
import kotlin.ResultKt;

import params.RequestParams;

import result.UrlResult;

import text.StringChecks;

import usecase.UseCase;

public final class PlayerUrlProvider extends UseCase {
    /**
     * Its repository chain supplies the Android Context used for both provider queries.
     */
    public final ChannelLoader app;

    public PlayerUrlProvider(ChannelLoader app) {
        this.app = app;
    }

    @Override
    public final Object execute(RequestParams request, SuspendCallback continuation) {
        Context context = this.app.repository.source.holder.context;
        Object queryResult;

        // primary source: shared table of the sync provider
        try {
            // The content URI is built by appending the table name to the provider's base URI.
            String str = "content://com.vendorone.player.provider.DataProvider/";
            String str1 = str.concat("shared_table");
            Uri contentUri = Uri.parse(str1);
            ContentResolver cr = context.getContentResolver();
            // A null ContentResolver yields a null cursor, which is handled like a provider that
            // returned nothing.
            if (cr != null) {
                // Selects only the row whose _id is 1, with all columns and the default order.
                queryResult = cr.query(contentUri, null, "_id = 1", null, null);
            } else {
                queryResult = null;
            }
        } catch (Throwable th) {
            // Any throwable from parsing or querying is wrapped as a Kotlin Result failure instead
            // of escaping, so the fallback can still run.
            queryResult = ResultKt.createFailure(th);
        }
        // A failed query collapses to null, so the cast below only ever sees a Cursor or null.
        if (queryResult instanceof Result.Failure) {
            queryResult = null;
        }
        Cursor cursor = (Cursor) queryResult;
        DeviceSettings settings;
        if (cursor == null) {
            settings = null;
        } else {
            Throwable error = null;
            try {
                // An empty cursor leaves settings null, which sends control to the fallback
                // source.
                if (cursor.moveToFirst()) {
                    // Read as a Number with a default of 1L, so any numeric column value converts
                    // to long.
                    long id = ((Number) CursorUtils.getOrDefault(cursor, "_id", 1L)).longValue();
                    settings = new DeviceSettings(
                            id,
                            ((String) CursorUtils.getOrDefault(cursor, "base_url", "")),
                            ((String) CursorUtils.getOrDefault(cursor, "base_url_firmware", "")),
                            ((String) CursorUtils.getOrDefault(cursor, "token", "")),
                            ((String) CursorUtils.getOrDefault(cursor, "base_url_media", "")),
                            ((String) CursorUtils.getOrDefault(cursor, "uuid", "")));
                } else {
                    settings = null;
                }
            } catch (Throwable th) {
                error = th;
                // Read errors are recorded for closeFinally and then rethrown, so they end execute
                // rather than triggering the fallback.
                throw th;
            } finally {
                // Closes the cursor whether or not reading threw, passing the caught error if
                // there was one.
                CloseUtils.closeFinally(cursor, error);
            }
        }

        // fallback source: launcher device settings
        if (settings == null) {
            // Same pattern as the primary source, but with this provider's own column names passed
            // in the same constructor positions.
            DeviceSettings fallback = null;
            Object fallbackResult;
            try {
                String str = "content://com.vendortwo.player.launcher.db.DataProvider/";
                String str1 = str.concat("device_settings");
                Uri contentUri = Uri.parse(str1);
                ContentResolver cr = context.getContentResolver();
                if (cr != null) {
                    fallbackResult = cr.query(contentUri, null, "_id = 1", null, null);
                } else {
                    fallbackResult = null;
                }
            } catch (Throwable th) {
                fallbackResult = ResultKt.createFailure(th);
            }
            if (fallbackResult instanceof Result.Failure) {
                fallbackResult = null;
            }
            Cursor fallbackCursor = (Cursor) fallbackResult;
            if (fallbackCursor != null) {
                Throwable error = null;
                try {
                    if (fallbackCursor.moveToFirst()) {
                        long id = ((Number) CursorUtils.getOrDefault(fallbackCursor, "_id", 1L)).longValue();
                        fallback = new DeviceSettings(
                                id,
                                ((String) CursorUtils.getOrDefault(fallbackCursor, "base_url", "")),
                                ((String) CursorUtils.getOrDefault(fallbackCursor, "base_fota_url", "")),
                                ((String) CursorUtils.getOrDefault(fallbackCursor, "connect_token", "")),
                                ((String) CursorUtils.getOrDefault(fallbackCursor, "base_player_url", "")),
                                ((String) CursorUtils.getOrDefault(fallbackCursor, "uuid", "")));
                    } else {
                        fallback = null;
                    }
                } catch (Throwable th) {
                    error = th;
                    throw th;
                } finally {
                    CloseUtils.closeFinally(fallbackCursor, error);
                }
            }
            // If both sources gave nothing, an id of 1 and five empty strings are used, so
            // settings is never null past this point.
            if (fallback == null) {
                settings = new DeviceSettings(1L, "", "", "", "", "");
            } else {
                settings = fallback;
            }
        }

        String playerUrl = settings.playerUrl;

        // Example: a stored value of "-1", "" or "   " is replaced by the built-in default page
        // URL.
        if (Equality.areEqual(playerUrl, "-1") || StringChecks.isBlank(playerUrl)) {
            playerUrl = "https://www.player.example/react-media-player/index.html";
        }
        return new UrlResult(playerUrl);
    }
}
