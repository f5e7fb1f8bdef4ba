/*
 * Shows the splash layout and, as soon as its view exists, sends a forward navigation command to
 * the player screen through the view model's navigation events. Meanwhile it observes the app
 * version and formats it into the text view.
 */
package com.prilazo.alto.player.vlc.ui.splash

import android.os.Bundle
import android.view.View
import com.prilazo.alto.player.vlc.R
import com.jalvivio.presentation.component.controller.BaseViewModel
import com.jalvivio.presentation.ui.fragment.BaseFragment
import databinding.ConstraintTextBinding
import destination.Forward
import navigation.NavigationCommand
import kotlin.LazyThreadSafetyMode

class SplashFragment : BaseFragment(R.layout.vlc_splash) {

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        fragmentViewModel<SplashViewModel>()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        navigateToPlayer()
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun setObservers() {
        viewModel.appVersion.observe(viewLifecycleOwner) {
            displayAppVersion(it)
        }
    }

    private fun navigateToPlayer() {
        // Called from onViewCreated, so navigation is requested on every view creation without
        // waiting for any data.
        viewModel.navigationEvents.send(NavigationCommand(Forward(SplashFragmentDirections.actionSplashFragmentToPlayerFragment())))
    }

    /**
     * The version is inserted into the app_version string resource rather than shown as it is.
     */
    private fun displayAppVersion(version: String) {
        (binding as ConstraintTextBinding).textView.text = requireContext().resources.getString(R.string.app_version, version)
    }
}
