/*
 * Builds the navigation actions that leave the splash screen, each an argument-free
 * ActionOnlyNavDirections around one generated action id; the private constructor leaves the
 * companion factories as the only entry points.
 */
package com.prilazo.alto.player.vlc.ui.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.prilazo.alto.player.vlc.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashFragmentToPlayerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_playerFragment)

    fun actionSplashFragmentToExoPlayerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_exoPlayerFragment)
  }
}
