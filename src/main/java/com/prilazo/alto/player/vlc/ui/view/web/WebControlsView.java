/*
 * Hosts an HTML controls page in a WebView and answers its queries about the player. Each getter
 * reads the attached PlayerController's PlayerInfoProvider at call time. When the controller,
 * provider or value is missing, it returns a fixed default: an empty string, "enabled", 0 or an
 * empty JSON list. setVolume sends a Command to the controller. setupWebView configures and loads
 * the page only once, so url must be set before that call, while playerController may be attached
 * later.
 */
package com.prilazo.alto.player.vlc.ui.view.web;

import base.BaseWebView;

import com.prilazo.alto.player.vlc.ui.view.controls.OnBackPressed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.prilazo.alto.player.common.entities.player.ClosedCaption;
import com.prilazo.alto.player.domain.entities.iptv.Channel;
import com.prilazo.alto.player.lib.MediaPlayer;
import com.prilazo.alto.player.lib.data.TrackDescription;

import java.util.ArrayList;
import java.util.List;

import controller.PlayerController;

import com.prilazo.alto.player.lib.data.PlayerInfoProvider;

import com.prilazo.alto.player.lib.data.Command;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlinx.serialization.json.Json;

import com.prilazo.alto.player.common.entities.player.ChannelInfo;

import com.prilazo.alto.player.common.entities.player.TVProgram;

import web.jsbridge.WebControlsJsBridge;

import web.jsbridge.WebPlayerApi;

import databinding.WebViewBinding;

public final class WebControlsView extends BaseWebView implements WebPlayerApi {
    /**
     * Stays null until a caller assigns it. Every getter and setVolume checks it and falls back to
     * a default, so none of them throws when no player is attached.
     */
    public PlayerController playerController;
    public OnBackPressed backListener;
    /**
     * Becomes true after the first setupWebView call and is never reset, so later calls do
     * nothing.
     */
    public boolean pageLoaded;
    /**
     * Read only inside setupWebView. A change made afterwards does not reload the page.
     */
    public String url = "";

    public WebControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Returning null here is how every caller detects that no controller is attached.
     */
    private final PlayerInfoProvider getPlayerProvider() {
        PlayerController playerController = this.playerController;
        if (playerController == null)
            return null;

        return playerController.getPlayerInfoProvider();
    }

    private final TVProgram getChannel() {
        PlayerInfoProvider playerProvider = getPlayerProvider();
        if (playerProvider == null)
            return null;

        return playerProvider.getChannel();
    }

    /**
     * Without a controller the volume change is silently dropped.
     */
    @Override
    public void setVolume(int volume) {
        PlayerController controller = this.playerController;
        if (controller != null) {
            controller.dispatch(new Command.ChangeVolume(volume));
        }
    }

    /**
     * Returns "disabled" only when a caption object exists and its enabled flag is false. No
     * channel, or a channel without caption data, reports "enabled".
     */
    @Override
    public String getCCStatus() {
        TVProgram channel = getChannel();
        if (channel != null) {
            ClosedCaption closedCaption = channel.getClosedCaption();
            if (closedCaption != null && !closedCaption.enabled)
                return "disabled";
        }
        return "enabled";
    }

    /**
     * Encodes the audio track list as a JSON array of TrackDescription. With no provider or a null
     * list it encodes an empty list, so the page always gets a JSON array.
     */
    @Override
    public String getSAPDataList() {
        PlayerInfoProvider playerProvider = getPlayerProvider();
        List arrayList;

        if (playerProvider != null) {
            arrayList = playerProvider.getAudioTracks();
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
        } else {
            arrayList = new ArrayList();
        }

        return Json.Default.encodeToString(new ArrayListSerializer(TrackDescription.Companion.serializer()),
                arrayList);
    }

    /**
     * Uses the same JSON encoding and empty-list fallback as getSAPDataList, applied to the
     * getSpuTracks list.
     */
    @Override
    public String getCaptionsDataList() {
        PlayerInfoProvider playerProvider = getPlayerProvider();
        List arrayList;

        if (playerProvider != null) {
            arrayList = playerProvider.getSpuTracks();
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
        } else {
            arrayList = new ArrayList();
        }

        return Json.Default.encodeToString(new ArrayListSerializer(TrackDescription.Companion.serializer()),
                arrayList);
    }

    @Override
    public String getChannelMode() {
        TVProgram channel = getChannel();
        if (channel != null) {
            String mode = channel.getProgramMode();
            if (mode != null)
                return mode;
        }
        return "";
    }

    /**
     * Only the Channel subtype carries a scheme. Any other TVProgram, or none at all, yields "".
     */
    @Override
    public String getChannelScheme() {
        TVProgram channel = getChannel();
        return channel instanceof Channel ? ((Channel) channel).scheme : "";
    }

    /**
     * A missing channel, missing current info or null logo URL each ends as "".
     */
    @Override
    public String getChannelLogo() {
        String logo;
        TVProgram channel = getChannel();
        if (channel != null) {
            ChannelInfo currentItem = channel.getCurrentChannelInfo();
            if (currentItem != null) {
                logo = currentItem.getLogoUrl();
                if (logo == null)
                    logo = "";
            } else {
                logo = null;
            }
        } else {
            logo = null;
        }
        if (logo == null)
            logo = "";
        return logo;
    }

    @Override
    public String getProgramDescription() {
        return "";
    }

    @Override
    public String getProgramName() {
        String name;
        TVProgram channel = getChannel();
        if (channel != null) {
            ChannelInfo currentItem = channel.getCurrentChannelInfo();
            if (currentItem != null) {
                name = currentItem.getName();
                if (name == null)
                    name = "";
            } else {
                name = null;
            }
        } else {
            name = null;
        }
        if (name == null)
            name = "";
        return name;
    }

    @Override
    public String getProgramTime() {
        return "";
    }

    /**
     * A detached player reports 0, the same value as a real zero volume.
     */
    @Override
    public int getVolumeValue() {
        PlayerInfoProvider playerProvider = getPlayerProvider();
        if (playerProvider != null) {
            return playerProvider.getVolume();
        }

        return 0;
    }

    /**
     * Returns the MediaPlayer.VOLUME_MAX constant whether or not a controller is attached.
     */
    @Override
    public int getMaxVolume() {
        return MediaPlayer.VOLUME_MAX;
    }

    public final void setupWebView() {
        if (!pageLoaded) {
            final WebViewBinding binding = (WebViewBinding) getBinding();
            final WebView webView = binding.webView;
            // Throws if the binding holds no WebView, before any setting is applied.
            Intrinsics.checkNotNull(webView);

            webView.setVisibility(View.VISIBLE);
            final WebSettings webSettings = webView.getSettings();
            Intrinsics.checkNotNullExpressionValue(webSettings, "getSettings(...)");
            // JavaScript must be on for the page's scripts to reach the bridge added below.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setSupportMultipleWindows(true);
            webSettings.setSupportZoom(false);
            // The page is never served from the WebView cache, so each load goes to the network.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            // A transparent background lets whatever is drawn beneath this view show through the
            // page's transparent areas.
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // The page's scripts see the bridge, which wraps this view, as the global object
            // "Android".
            webView.addJavascriptInterface(new WebControlsJsBridge(this), "Android");
            webView.setWebChromeClient(new WebChromeClient());

            // A blank url, such as the initial "", skips loading, yet pageLoaded still becomes
            // true below, so a url set later is not loaded by this method.
            if (!StringsKt.isBlank(url))
                webView.loadUrl(url);

            // Focus goes to the WebView so key events reach the page.
            webView.requestFocus();
            pageLoaded = true;
        }
    }

    public final void setBackListener(OnBackPressed listener) {
        this.backListener = listener;
    }
}
