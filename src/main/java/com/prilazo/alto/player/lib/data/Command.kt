/*
 * Defines the closed set of player commands, so a when over Command can be exhaustive; only the
 * track and volume variants carry data.
 */
package com.prilazo.alto.player.lib.data

sealed class Command {

    object Next : Command()
    object Prev : Command()

    data class ChangeSPUTrack(
        val trackDescription: TrackDescription
    ) : Command()

    data class ChangeAudioTrack(
        val trackDescription: TrackDescription
    ) : Command()

    /**
     * Size choices are carried as a TrackDescription too.
     */
    data class ChangeSPUSize(
        val trackDescription: TrackDescription
    ) : Command()

    object VolumeDown : Command()
    object VolumeUp : Command()
    object Mute : Command()
    object UnMute : Command()

    data class ChangeVolume(
        val value: Int
    ) : Command()
}
