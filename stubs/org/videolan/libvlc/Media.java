// Stand-in for libvlc-all 3.6.0's org.videolan.libvlc.Media (the native engine cannot run on this
// JVM): a media read from its URI. Opening it reads the start of the resource the way the input
// cache fills; an "#EXTM3U" list without HLS tags is a playlist whose lines are its sub-items, and
// the audio and subtitle renditions (#EXT-X-MEDIA) of an HLS list are its tracks.
package org.videolan.libvlc;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IMediaList;

public class Media extends VLCObject implements IMedia {
    static final int TRACK_AUDIO = 0;
    static final int TRACK_TEXT = 2;
    private static final int CACHE_BYTES = 64 * 1024;
    private static final int TIMEOUT_MS = 5000;
    private static final Pattern RENDITION = Pattern.compile("^#EXT-X-MEDIA:.*TYPE=(AUDIO|SUBTITLES|CLOSED-CAPTIONS).*NAME=\"([^\"]*)\"");

    private final Uri uri;
    private int type = Type.Unknown;
    private final List<Media> subItems = new ArrayList<>();
    final List<MediaPlayer.TrackDescription> audioTracks = new ArrayList<>();
    final List<MediaPlayer.TrackDescription> spuTracks = new ArrayList<>();
    private Stats stats;

    public Media(ILibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    interface BufferingListener {
        void onBuffering(float percent);
    }

    /** Reads the resource; false when it does not answer or answers with an error. */
    boolean open(BufferingListener listener) {
        long start = System.nanoTime();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            URLConnection connection = new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() / 100 != 2) {
                return false;
            }
            long length = connection.getContentLengthLong();
            long target = length >= 0 && length < CACHE_BYTES ? length : CACHE_BYTES;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream()) {
                int read;
                while (body.size() < target && (read = in.read(buffer, 0, (int) Math.min(buffer.length, target - body.size()))) > 0) {
                    body.write(buffer, 0, read);
                    if (body.size() < target) listener.onBuffering(100f * body.size() / target);
                }
            }
        } catch (Exception e) {
            return false;
        }
        listener.onBuffering(100f);
        float bitrate = body.size() / Math.max(1f, (System.nanoTime() - start) / 1000f);
        String text = body.toString(StandardCharsets.UTF_8);
        synchronized (this) {
            stats = new Stats(body.size(), bitrate, body.size(), bitrate, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0f);
            subItems.clear();
            audioTracks.clear();
            spuTracks.clear();
            type = "file".equals(uri.getScheme()) ? Type.File : Type.Stream;
            String[] lines = text.split("\r?\n");
            if (!lines[0].trim().equals("#EXTM3U")) return true;
            if (!text.contains("#EXT-X-")) type = Type.Playlist;
            int id = 0;
            for (String line : lines) {
                line = line.trim();
                Matcher rendition = RENDITION.matcher(line);
                if (rendition.find()) {
                    MediaPlayer.TrackDescription track = new MediaPlayer.TrackDescription(id++, rendition.group(2));
                    (rendition.group(1).equals("AUDIO") ? audioTracks : spuTracks).add(track);
                } else if (type == Type.Playlist && !line.isEmpty() && !line.startsWith("#")) {
                    try {
                        subItems.add(new Media(null, Uri.parse(new URL(new URL(uri.toString()), line).toString())));
                    } catch (Exception ignored) {
                        // a line that is no URL is no sub-item
                    }
                }
            }
        }
        return true;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /** A stream's length is unknown (-1): the stand-in decodes no timestamps. */
    @Override
    public long getDuration() {
        return -1;
    }

    @Override
    public synchronized int getType() {
        return type;
    }

    @Override
    public synchronized IMediaList subItems() {
        return new MediaList(subItems);
    }

    /** The default parse reads local metadata only, and the stand-in's media carry none. */
    @Override
    public boolean parse() {
        return true;
    }

    @Override
    public synchronized Stats getStats() {
        return stats;
    }

    /** The stand-in decodes nothing, in hardware or software. */
    @Override
    public void setHWDecoderEnabled(boolean enabled, boolean force) {
    }

    /** Options tune the native modules, which the stand-in does not have. */
    @Override
    public void addOption(String option) {
    }

    @Override
    protected void onReleaseNative() {
    }
}
