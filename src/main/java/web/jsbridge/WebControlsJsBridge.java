/*
 * Exposes player controls to JavaScript in the web controls page; methods marked
 * @JavascriptInterface can be called from the page once the object is registered with a WebView.
 * Getters read state from the WebControlsView and replace null with a default the page can use.
 * Action methods turn calls into Command objects dispatched to the view's PlayerController, or
 * into a back press on its listener. Every method logs its name first, and actions are skipped
 * silently when the controller or listener is absent. Track selection takes JSON, which
 * kotlinx.serialization decodes into a TrackDescription.
 */
package web.jsbridge;

import android.webkit.JavascriptInterface;

import com.prilazo.alto.player.lib.data.TrackDescription;
import com.prilazo.alto.player.vlc.ui.view.web.WebControlsView;

import com.prilazo.alto.player.lib.data.Command;
import com.prilazo.alto.player.vlc.ui.view.web.JSListener;
import controller.PlayerController;
import logging.Logger;
import com.prilazo.alto.player.vlc.ui.view.controls.OnBackPressed;
import kotlinx.serialization.json.Json;

/**
 * JavaScript bridge for web player controls.
 */
public final class WebControlsJsBridge implements WebPlayerApi, JSListener {
    /**
     * Source of all state and of the controller and back listener; these are read anew on each
     * call, so a controller set or cleared later is picked up.
     */
    public final WebControlsView webControlsView;
    public WebControlsJsBridge(WebControlsView webControlsView) {
        this.webControlsView = webControlsView;
    }

    /**
     * Called on a WebView background thread rather than the main thread, like every JavaScript
     * interface method.
     */
    @Override @JavascriptInterface
    public String getChannelMode() {
        Logger.log(this, "JSInterface: getChannelMode", 14);
        String channelMode = this.webControlsView.getChannelMode();
        // Returns an empty string instead of null, since the page receives the return value
        // directly.
        return channelMode == null ? "" : channelMode;
    }

    @Override @JavascriptInterface
    public String getChannelScheme() {
        Logger.log(this, "JSInterface: getChannelScheme", 14);
        String channelScheme = this.webControlsView.getChannelScheme();
        return channelScheme == null ? "" : channelScheme;
    }

    @JavascriptInterface
    public void onPrevChannel() {
        Logger.log(this, "JSInterface: onPrevChannel", 14);
        PlayerController playerController = this.webControlsView.playerController;
        if (playerController != null) {
            // Dispatching to a missing controller is skipped without any signal back to the page.
            playerController.dispatch(Command.Prev.INSTANCE);
        }
    }

    @JavascriptInterface
    public void onNextChannel() {
        Logger.log(this, "JSInterface: onNextChannel", 14);
        PlayerController playerController = this.webControlsView.playerController;
        if (playerController != null) {
            playerController.dispatch(Command.Next.INSTANCE);
        }
    }

    @Override @JavascriptInterface
    public String getCCStatus() {
        Logger.log(this, "JSInterface: getCCStatus", 14);
        String ccStatus = this.webControlsView.getCCStatus();
        // Defaults to "disabled" when the view has no status.
        return ccStatus == null ? "disabled" : ccStatus;
    }

    @Override @JavascriptInterface
    public String getCaptionsDataList() {
        Logger.log(this, "JSInterface: getCaptionsDataList", 14);
        String captionsDataList = this.webControlsView.getCaptionsDataList();
        // "[]" keeps the result parseable as an empty JSON array.
        return captionsDataList == null ? "[]" : captionsDataList;
    }

    @JavascriptInterface
    public void onCaptionSelected(String trackDescriptionJson) {
        Logger.log(this, "JSInterface: onCaptionSelected", 14);
        // Decoding happens before the controller check, so malformed JSON throws even when no
        // controller is attached.
        TrackDescription trackDescription = Json.Default.decodeFromString(TrackDescription.Companion.serializer(), trackDescriptionJson);

        PlayerController playerController = this.webControlsView.playerController;
        if (playerController != null) {
            playerController.dispatch(new Command.ChangeSPUTrack(trackDescription));
        }
    }

    @JavascriptInterface
    public void onCaptionFontSizeSelected(String size) {
        Logger.log(this, "JSInterface: onCaptionFontSizeSelected", 14);
    }

    @Override @JavascriptInterface
    public int getMaxVolume() {
        Logger.log(this, "JSInterface: getMaxVolume", 14);
        // Passed through unchanged, because a primitive int needs no null default.
        return this.webControlsView.getMaxVolume();
    }

    @JavascriptInterface
    public void onMute() {
        Logger.log(this, "JSInterface: onMute", 14);
        PlayerController playerController = this.webControlsView.playerController;
        if (playerController != null) {
            playerController.dispatch(Command.Mute.INSTANCE);
        }
    }

    @Override @JavascriptInterface
    public String getChannelLogo() {
        Logger.log(this, "JSInterface: getChannelLogo", 14);
        String logoUrl = this.webControlsView.getChannelLogo();
        return logoUrl == null ? "" : logoUrl;
    }

    @Override @JavascriptInterface
    public int getVolumeValue() {
        Logger.log(this, "JSInterface: getVolumeValue", 14);
        return this.webControlsView.getVolumeValue();
    }

    @Override @JavascriptInterface
    public void setVolume(int volume) {
        Logger.log(this, "JSInterface: setVolume", 14);
        // Sets the volume on the view directly rather than through a controller Command.
        this.webControlsView.setVolume(volume);
    }

    @JavascriptInterface
    public void onUnMute() {
        Logger.log(this, "JSInterface: onUnMute", 14);
        PlayerController playerController = this.webControlsView.playerController;
        if (playerController != null) {
            playerController.dispatch(Command.UnMute.INSTANCE);
        }
    }

    @Override @JavascriptInterface
    public String getProgramName() {
        Logger.log(this, "JSInterface: getProgramName", 14);
        String programName = this.webControlsView.getProgramName();
        return programName == null ? "" : programName;
    }

    @Override @JavascriptInterface
    public String getProgramTime() {
        Logger.log(this, "JSInterface: getProgramTime", 14);
        String programTime = this.webControlsView.getProgramTime();
        return programTime == null ? "" : programTime;
    }

    @Override @JavascriptInterface
    public String getProgramDescription() {
        Logger.log(this, "JSInterface: getProgramDescription", 14);
        String programDescription = this.webControlsView.getProgramDescription();
        return programDescription == null ? "" : programDescription;
    }

    @Override @JavascriptInterface
    public String getSAPDataList() {
        Logger.log(this, "JSInterface: getSAPDataList", 14);
        String sapData = this.webControlsView.getSAPDataList();
        // Uses the same empty-array default as the captions list.
        return sapData == null ? "[]" : sapData;
    }

    @JavascriptInterface
    public void onSapSelected(String trackDescriptionJson) {
        Logger.log(this, "JSInterface: onSapSelected", 14);
        // Takes the same TrackDescription JSON as caption selection but dispatches an audio track
        // change.
        TrackDescription trackDescription = Json.Default.decodeFromString(TrackDescription.Companion.serializer(), trackDescriptionJson);
        PlayerController playerController = this.webControlsView.playerController;
        if (playerController != null) {
            playerController.dispatch(new Command.ChangeAudioTrack(trackDescription));
        }
    }

    @JavascriptInterface
    public void volumeDown() {
        Logger.log(this, "JSInterface: volumeDown", 14);
        PlayerController playerController = this.webControlsView.playerController;
        if (playerController != null) {
            playerController.dispatch(Command.VolumeDown.INSTANCE);
        }
    }

    @JavascriptInterface
    public void volumeUp() {
        Logger.log(this, "JSInterface: volumeUp", 14);
        PlayerController playerController = this.webControlsView.playerController;
        if (playerController != null) {
            playerController.dispatch(Command.VolumeUp.INSTANCE);
        }
    }

    @JavascriptInterface
    public void onHomeClick() {
        Logger.log(this, "JSInterface: onHomeClick", 14);
        // The home action is delivered as a back press, and nothing happens when no listener is
        // set.
        OnBackPressed backListener = this.webControlsView.backListener;
        if (backListener != null) {
            backListener.onBackPressed();
        }
    }
}
