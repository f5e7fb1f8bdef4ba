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
     * Lazy, so application.getVersion() runs only when versionLauncher is first read.
     */
    private val _versionLauncher by lazy{MutableLiveData<String>(application.getVersion())}

    val versionLauncher: LiveData<String>
        get() = _versionLauncher

    init {
        Firebase.crashlytics.setUserId(ConnectionInfo().getMACAddress())

        // Runs from init, so it fires once per ViewModel instance and always picks the non-Exo
        // player.
        navigateToPlayer(false)
    }

    private fun navigateToPlayer(isExo: Boolean) {
        val action = if (isExo) {
            SplashFragmentDirections.actionSplashFragmentToExoPlayerFragment()
        } else SplashFragmentDirections.actionSplashFragmentToPlayerFragment()
        navigate(action)
    }

}
