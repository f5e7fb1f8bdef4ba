/*
 * Runs a libVLC player screen. onViewCreated builds a VlcMediaPlayerController, attaches it to the
 * layout's video surface and registers the fragment as its state listener; onDestroyView detaches
 * and releases it. Video data from the view model goes to the controller for playback, and a
 * controls URL goes to the web-based controls. Player state callbacks drive the loading indicator
 * and the error views, and set up the web view once playback starts.
 */
package com.prilazo.alto.player.vlc.ui.player

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.prilazo.alto.player.vlc.ui.view.controls.OnBackPressed as BackListener
import com.prilazo.alto.player.common.entities.player.MultimediaData
import com.prilazo.alto.player.common.entities.player.StreamMedia
import com.prilazo.alto.player.common.entities.player.VideoMedia
import com.prilazo.alto.player.vlc.R
import com.prilazo.alto.player.vlc.lib.impl.VlcMediaPlayerController
import com.prilazo.alto.player.vlc.ui.main.MainActivity
import com.jalvivio.presentation.ui.fragment.BaseFragment
import databinding.VlcPlayerBinding
import databinding.WebViewBinding
import destination.Back
import loading.startLoadingAnimation
import messages.showMessage
import navigation.NavigationCommand
import com.prilazo.alto.player.lib.PlayerStateListener
import com.prilazo.alto.player.lib.data.PlayerState.Buffering as BufferingState
import com.prilazo.alto.player.lib.data.PlayerState.Error as ErrorState
import services.ServicesProvider
import com.prilazo.alto.player.lib.data.PlayerState
import kotlin.LazyThreadSafetyMode
import org.videolan.libvlc.util.VLCVideoLayout

class VlcPlayerFragment : BaseFragment(R.layout.vlc_player), PlayerStateListener, BackListener {

    /**
     * Null before onViewCreated and after onDestroyView; handleVideoData skips its work while it
     * is null.
     */
    private var vlcPlayer: VlcMediaPlayerController? = null
    /**
     * Built on first access without locking, so provideViewModel, the observers and the state
     * handler all share one instance.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        fragmentViewModel<VlcPlayerViewModel>()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Copied to a local so the null check, the detach and the release all act on the same
        // controller.
        val vlcController = vlcPlayer
        if (vlcController != null) {
            with((binding as VlcPlayerBinding).vlcLayout) {
                vlcController.mediaPlayer?.detachViews()
                vlcController.release()
            }
        }
        // Cleared so that video data arriving later is not sent to a released controller.
        vlcPlayer = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val controller = VlcMediaPlayerController(requireContext(), logger, emptyList())
        with((binding as VlcPlayerBinding)) {
            // Attaches only when vlcLayout is actually a VLCVideoLayout; otherwise the controller
            // gets no layout and no views are attached.
            arrayOf(vlcLayout)
                .filterIsInstance<VLCVideoLayout>()
                .forEach {
                    controller.videoLayout = it
                    controller.mediaPlayer?.attachViews(it, null, true, false)
                }
            // Registering the listener routes player states into onStateChanged.
            controller.listener = this@VlcPlayerFragment
            vlcPlayer = controller
            viewData = this@VlcPlayerFragment.viewModel
            controlsBinding.progressDialogBar.startLoadingAnimation()
            webControls.setBackListener(this@VlcPlayerFragment)
        }
    }

    override fun provideViewModel() = viewModel

    override fun setObservers() {
        with(viewModel) {
            video.observe(viewLifecycleOwner) { handleVideoData(it) }
            controlsUrl.observe(viewLifecycleOwner) { showController(it) }
        }
    }

    override fun onAttachActivity(context: AppCompatActivity) {
        super.onAttachActivity(context)
        if (context is ServicesProvider<*>) {
            // Reading the lazy value initializes the activity's services
            (context as MainActivity).lazyServices.value
        }
    }

    override fun onBackPressed() {
        navigator.navigate(NavigationCommand(Back))
    }

    override fun onStateChanged(state: PlayerState) {
        // Buffering also hides any earlier error container, and Error shows the error views and
        // ends loading. Playing sets up the web controls, and every other state is ignored.
        when (state) {
            is BufferingState -> {
                // Loading stays visible until buffering reaches 90
                viewModel.showLoading(state.progress < 90f)
                (binding as VlcPlayerBinding).titleBinding.playerErrorContainer.visibility = View.GONE
            }

            is ErrorState -> {
                // A null exception message becomes empty, so the shown message is then the error
                // text followed by a trailing space.
                val errorMsg = state.exception.message ?: ""
                with((binding as VlcPlayerBinding)) {
                    titleBinding.playerError.text = context?.getString(R.string.msg_error_player)
                    this@VlcPlayerFragment.showMessage("${context?.getString(R.string.msg_error_player)} $errorMsg")
                    titleBinding.playerError.visibility = View.VISIBLE
                    titleBinding.playerErrorContainer.visibility = View.VISIBLE
                }
                viewModel.showLoading(false)
            }

            PlayerState.Playing -> (binding as VlcPlayerBinding).let {
                it.webControls.setupWebView()
            }

            else -> Unit
        }
    }

    private fun handleVideoData(video: MultimediaData) {
        vlcPlayer?.also {
            with((binding as VlcPlayerBinding)) {
                // The controller is handed to the web controls before play is called on it.
                webControls.playerController = it
                // Only VideoMedia and StreamMedia are played; any other MultimediaData type passes
                // through with no effect.
                when (video) {
                    is VideoMedia -> it.play(video)
                    is StreamMedia -> it.play(video)
                }
            }
        }
    }

    private fun showController(url: String) {
        val webControls = (binding as VlcPlayerBinding).webControls
        // The URL is always stored on the control, but the web view loads it right away only once
        // pageLoaded is true.
        webControls.url = url
        if (webControls.pageLoaded) {
            (webControls.binding as WebViewBinding).webView.loadUrl(url)
        }
    }
}
