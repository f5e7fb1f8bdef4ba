/*
 * Closed set of navigation commands: three singleton actions plus open Route and FeatureCommand
 * bases for subclasses.
 */
package com.prilazo.alto.player.vlc.arch.router.command

sealed class Command {
    object Back : Command()
    object Root : Command()
    object Close : Command()
    abstract class Route : Command()
    abstract class FeatureCommand : Command()
}
