/*
 * Callback for a pressed track, given with its list position.
 */
package com.prilazo.alto.player.vlc.ui.view.controls.adapter

import com.prilazo.alto.player.lib.data.TrackDescription

interface TrackListener {
    fun onTrackPressed(trackDescription: TrackDescription, position: Int)
}
