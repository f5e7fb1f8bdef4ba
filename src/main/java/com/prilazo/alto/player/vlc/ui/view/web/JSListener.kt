/*
 * Contract for the native side of the web controls, covering navigation, volume and mute commands,
 * nullable text getters for program and channel data, and track selection.
 */
package com.prilazo.alto.player.vlc.ui.view.web

import java.io.IOException

interface JSListener {
    fun onHomeClick()
    fun onNextChannel()
    fun onPrevChannel()
    fun getProgramName(): String?
    fun getProgramTime(): String?
    fun getProgramDescription(): String?
    fun getChannelLogo(): String?
    fun getChannelScheme(): String?
    fun getChannelMode(): String?
    @Throws(IOException::class)
    fun getSAPDataList(): String?
    fun onSapSelected(trackDescriptionJson: String)
    /**
     * Track lists and selections travel as JSON strings, and the list getters may throw
     * IOException.
     */
    @Throws(IOException::class)
    fun getCaptionsDataList(): String?
    fun onCaptionSelected(trackDescriptionJson: String)
    fun getMaxVolume(): Int
    fun getVolumeValue(): Int
    fun setVolume(value: Int)
    fun volumeUp()
    fun volumeDown()
    fun onMute()
    fun onUnMute()
    fun onCaptionFontSizeSelected(size: String)
    fun getCCStatus(): String?
}
