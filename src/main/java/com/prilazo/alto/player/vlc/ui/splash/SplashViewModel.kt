/*
 * Holds the splash screen's state. On construction it tags Crashlytics reports with the MAC
 * address from ConnectionInfo, then at once asks BaseViewModel.navigate to open the player screen.
 * The version string is exposed read-only as LiveData.
 */
package com.prilazo.alto.player.vlc.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prilazo.alto.player.vlc.arch.controller.BaseViewModel
import com.prilazo.alto.player.vlc.component.connection.ConnectionInfo
import com.prilazo.alto.player.vlc.component.manager.PlayerApplication
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class SplashViewModel(
    private val application: PlayerApplication
) : BaseViewModel() {

    /**
     * Lazy, so application.getVersion() runs only when appVersion is first read.
     */
    private val _appVersion by lazy{MutableLiveData<String>(application.getVersion())}

    val appVersion: LiveData<String>
        get() = _appVersion

    init {
        // This runs before navigation is requested, so the user id is already set when the splash
        // screen is left.
        Firebase.crashlytics.setUserId(ConnectionInfo().getMACAddress())

        // The false argument picks the player fragment route, not the ExoPlayer one.
        navigateToPlayer(false)
    }

    private fun navigateToPlayer(isExo: Boolean) {
        val action = if (isExo) {
            SplashFragmentDirections.actionSplashFragmentToExoPlayerFragment()
        } else SplashFragmentDirections.actionSplashFragmentToPlayerFragment()
        navigate(action)
    }

}
