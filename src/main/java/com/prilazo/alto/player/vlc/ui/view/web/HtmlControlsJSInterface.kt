/*
 * Bridges scripts in a WebView page to a native JSListener. Each method is exposed to JavaScript
 * by @JavascriptInterface, logs the call, then forwards it to the optional listener. When the
 * listener is null or returns null, getters fall back to fixed defaults so the page never receives
 * null: empty strings for program and channel text, "[]" for track lists, 0 for volume values and
 * "disabled" for caption status. Commands with no return value are dropped when no listener is
 * set.
 */
package com.prilazo.alto.player.vlc.ui.view.web

import android.webkit.JavascriptInterface
import com.prilazo.alto.player.common.logger.Logger
import com.prilazo.alto.player.vlc.arch.component.logger.LoggerFactory
import java.io.IOException

/**
 * Implements JSListener itself, so it wraps a listener while still satisfying the same interface.
 */
class HtmlControlsJSInterface(private val listener: JSListener?) :
    JSListener {

    /**
     * Created on first use, so the logger is built only once a script actually calls in.
     */
    private val logger by lazy { LoggerFactory.getLogger("HtmlControlsJSInterface") }

    /**
     * WebView runs bridge calls on its own background thread rather than the UI thread, so
     * listener code that touches views must switch threads.
     */
    @JavascriptInterface
    override fun onHomeClick() {
        logger.log(message = "JSInterface: onHomeClick")
        listener?.onHomeClick()
    }

    @JavascriptInterface
    override fun onNextChannel() {
        logger.log(message = "JSInterface: onNextChannel")
        listener?.onNextChannel()
    }

    @JavascriptInterface
    override fun onPrevChannel() {
        logger.log(message = "JSInterface: onPrevChannel")
        listener?.onPrevChannel()
    }

    @JavascriptInterface
    override fun getProgramName() = run {
        logger.log(message = "JSInterface: getProgramName")
        listener?.getProgramName() ?: ""
    }

    @JavascriptInterface
    override fun getProgramTime() = run {
        logger.log(message = "JSInterface: getProgramTime")
        listener?.getProgramTime() ?: ""
    }

    @JavascriptInterface
    override fun getProgramDescription() = run {
        logger.log(message = "JSInterface: getProgramDescription")
        listener?.getProgramDescription() ?: ""
    }

    @JavascriptInterface
    override fun getChannelLogo() = run {
        logger.log(message = "JSInterface: getChannelLogo")
        listener?.getChannelLogo() ?: ""
    }

    @JavascriptInterface
    override fun getChannelScheme() = run {
        logger.log(message = "JSInterface: getChannelScheme")
        listener?.getChannelScheme() ?: ""
    }

    @JavascriptInterface
    override fun getChannelMode() = run {
        logger.log(message = "JSInterface: getChannelMode")
        listener?.getChannelMode() ?: ""
    }

    @Throws(IOException::class)
    @JavascriptInterface
    override fun getSAPDataList() = run {
        logger.log(message = "JSInterface: getSAPDataList")
        // Track lists default to an empty JSON array rather than an empty string.
        listener?.getSAPDataList() ?: "[]"
    }

    @JavascriptInterface
    override fun onSapSelected(trackDescriptionJson: String) {
        logger.log(message = "JSInterface: onSapSelected")
        listener?.onSapSelected(trackDescriptionJson)
    }

    @Throws(IOException::class)
    @JavascriptInterface
    override fun getCaptionsDataList() = run {
        logger.log(message = "JSInterface: getCaptionsDataList")
        listener?.getCaptionsDataList() ?: "[]"
    }

    @JavascriptInterface
    override fun onCaptionSelected(trackDescriptionJson: String) {
        logger.log(message = "JSInterface: onCaptionSelected")
        listener?.onCaptionSelected(trackDescriptionJson)
    }

    /**
     * With no listener both the maximum and the current volume read as 0.
     */
    @JavascriptInterface
    override fun getMaxVolume(): Int {
        logger.log(message = "JSInterface: getMaxVolume")
        return listener?.getMaxVolume() ?: 0
    }

    @JavascriptInterface
    override fun getVolumeValue(): Int {
        logger.log(message = "JSInterface: getVolumeValue")
        return listener?.getVolumeValue() ?: 0
    }

    @JavascriptInterface
    override fun setVolume(value: Int) {
        logger.log(message = "JSInterface: setVolume")
        listener?.setVolume(value)
    }

    @JavascriptInterface
    override fun volumeUp() {
        logger.log(message = "JSInterface: volumeUp")
        listener?.volumeUp()
    }

    @JavascriptInterface
    override fun volumeDown() {
        logger.log(message = "JSInterface: volumeDown")
        listener?.volumeDown()
    }

    @JavascriptInterface
    override fun onMute() {
        logger.log(message = "JSInterface: onMute")
        listener?.onMute()
    }

    @JavascriptInterface
    override fun onUnMute() {
        logger.log(message = "JSInterface: onUnMute")
        listener?.onUnMute()
    }

    @JavascriptInterface
    override fun onCaptionFontSizeSelected(size: String) {
        logger.log(message = "JSInterface: onCaptionFontSizeSelected")
        listener?.onCaptionFontSizeSelected(size)
    }

    @JavascriptInterface
    override fun getCCStatus(): String {
        logger.log(message = "JSInterface: getCCStatus")
        // Caption status falls back to CC_DISABLED, so a missing listener reports captions as off.
        return listener?.getCCStatus() ?: CC_DISABLED
    }

    companion object {
        /**
         * Public so other code can compare against the same caption-off value.
         */
        const val CC_DISABLED = "disabled"
    }
}
