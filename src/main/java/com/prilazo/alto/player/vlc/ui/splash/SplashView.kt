/*
 * Extends BaseView with one callback that displays an app version string.
 */
package com.prilazo.alto.player.vlc.ui.splash

import com.prilazo.alto.player.vlc.arch.ui.view.BaseView

interface SplashView: BaseView {
    fun displayAppVersion(version:String)

}
