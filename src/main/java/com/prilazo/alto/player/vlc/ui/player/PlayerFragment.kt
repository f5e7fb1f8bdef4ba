/*
 * Hosts a LibVLC player in the fragment's layout, hands it the media the view model publishes, and
 * turns player state changes into loading, error, retry and web-control UI. The player is built
 * and attached to the video layout when the view is created. From then on the fragment, as the
 * player's listener, gets each state in onStateChanged. Controls URLs are stored on the controls
 * view and only loaded into its WebView after the first Playing state has configured it.
 * onDestroyView tears the player down and clears the reference, so media arriving later is
 * ignored.
 */
package com.prilazo.alto.player.vlc.ui.player

import android.content.Context
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings

import com.prilazo.alto.player.common.entities.player.AudioMedia
import com.prilazo.alto.player.common.entities.player.MultimediaData
import com.prilazo.alto.player.common.entities.player.VideoMedia
import com.prilazo.alto.player.vlc.R
import com.prilazo.alto.player.vlc.arch.controller.BaseViewModel
import com.jalvivio.presentation.ui.fragment.BaseFragment
import com.prilazo.alto.player.vlc.lib.impl.VLCPlayer as VlcPlayer
import com.prilazo.alto.player.vlc.ui.main.MainActivity
import web.jsbridge.WebControlsJsBridge as WebControlsInterface

import com.prilazo.alto.player.vlc.databinding.FragmentPlayerBinding
import databinding.WebViewBinding as ViewWebControlsBinding

import logging.LogLevel
import logging.log

import main.MainView

import com.prilazo.alto.player.vlc.ui.view.controls.OnBackPressed as BackListener

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.videolan.libvlc.util.VLCVideoLayout

import com.prilazo.alto.player.lib.PlayerStateListener as PlayerListener

import com.prilazo.alto.player.lib.data.PlayerState.Error as ErrorState
import destination.Back
import navigation.NavigationCommand
import com.prilazo.alto.player.lib.data.PlayerState.Buffering as ProgressState
import com.prilazo.alto.player.lib.data.PlayerState.RetryCountDown as RetryState

import com.prilazo.alto.player.lib.data.PlayerState

class PlayerFragment :
		BaseFragment(R.layout.fragment_player),
		PlayerListener, BackListener {
		
		/**
		 * Null until initPlayer runs and again after onDestroyView() releases the player; handleVideoData does
		 * nothing while it is null.
		 */
		private var vlcPlayer: VlcPlayer? = null
		
		private val playerViewModel: VlcPlayerViewModel by viewModel { parametersOf(true) }
		
		override fun onViewCreated(view: View, bundle: Bundle?) {
				super.onViewCreated(view, bundle)
				
				// Builds the player before anything else here, which needs the base fragment's
				// binding to exist already.
				initPlayer()
				
				val binding = this.binding as FragmentPlayerBinding
				binding.viewModel = playerViewModel
				
				// Animated loading indicator
				val loadingImage = binding.playerProgress.progressDialogBar
				val source = ImageDecoder.createSource(loadingImage.resources, R.drawable.loading)
				// decodeDrawable may return a plain or an animated drawable, so start() is called
				// only through the safe cast.
				val loading = ImageDecoder.decodeDrawable(source)
				loadingImage.setImageDrawable(loading)
				(loading as? AnimatedImageDrawable)?.start()
				
				// The controls call back into onBackPressed, which navigates Back.
				binding.playerControls.setBackListener(this@PlayerFragment)
		}

		override fun provideViewModel(): BaseViewModel = playerViewModel
		override fun setObservers() {
				// Media that arrives while no player exists is dropped by handleVideoData rather
				// than queued.
				playerViewModel.video.observe(viewLifecycleOwner, ::handleVideoData)
				playerViewModel.controlsUrl.observe(viewLifecycleOwner, ::showController)
		}

		override fun onStateChanged(state: PlayerState) {
				when(state) {
						is ProgressState ->
								handleProgress(state.progress)
						is ErrorState -> {
								var errorMsg = state.exception.message
								// A null or empty exception message becomes "", so the log line
								// ends in a trailing space instead of the text "null".
								if (errorMsg.isNullOrEmpty())
										errorMsg = ""
								
								(binding as FragmentPlayerBinding).playerError.playerError.text =
										context?.getString(R.string.media_stream_not_available)
								logger.log(
										LogLevel.ERROR,
										context?.getString(R.string.media_stream_not_available) + " " + errorMsg
								)
								(binding as FragmentPlayerBinding).playerError.playerError
										.visibility = View.VISIBLE
								// Clears the loading flag so the error text is not shown together
								// with the loading indicator.
								playerViewModel.loading.value = false
						}
						// The WebView is set up only here, so a controls URL that arrived earlier
						// is loaded below; later URLs are loaded by showController once
						// pageLoaded is set.
						PlayerState.Playing -> {
								val controls = (binding as FragmentPlayerBinding).playerControls
								val webView = (controls.binding as ViewWebControlsBinding).webView
								webView.visibility = View.VISIBLE
								val settings = webView.settings
								settings.javaScriptEnabled = true
								settings.useWideViewPort = true
								settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
								settings.javaScriptCanOpenWindowsAutomatically = true
								settings.setSupportMultipleWindows(true)
								settings.setSupportZoom(false)
								// With LOAD_NO_CACHE every load of the controls page is fetched
								// from the network.
								settings.cacheMode = WebSettings.LOAD_NO_CACHE
								webView.setBackgroundColor(Color.TRANSPARENT)
								webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
								// Page script reaches the bridge, which wraps the controls view,
								// as the global object "Android".
								webView.addJavascriptInterface(WebControlsInterface(controls), "Android")
								webView.webChromeClient = WebChromeClient()
								// A blank URL means showController has not run yet, so nothing is
								// loaded until it does.
								if (!controls.url.isBlank()) {
										webView.loadUrl(controls.url)
								}
								webView.requestFocus()
								controls.pageLoaded = true
						}
						PlayerState.Idle, is PlayerState.FeaturePlayerState -> {
						
						}
						PlayerState.Stopped -> {
						
						}
						is RetryState -> {
								// For example, maxTime 10 and current 3 show a retry in 7. With
								// current 12 the result is -2, which is handled as progress 0:
								// loading turns on, the error container is hidden, and the early
								// return skips the message.
								val duration = state.maxTime - state.current
								if (duration < 0) {
										handleProgress(0.0f)
										return
								}
								
								(binding as FragmentPlayerBinding).playerError.playerErrorContainer
										.visibility = View.VISIBLE
								(binding as FragmentPlayerBinding).playerError.playerRetryMessage.text =
										context?.getString(R.string.media_stream_retry_in, duration.toString())
						}
				}
		}
		
		
		private fun handleProgress(progress: Float) {
				// Loading stays on below 90. For example, 45.0 keeps the indicator on and 90.0
				// turns it off. The error container is hidden in both cases.
				playerViewModel.loading.value = progress < 90.0f
				(binding as FragmentPlayerBinding).playerError.playerErrorContainer
						.visibility = View.GONE
		}
		
		private fun initPlayer() {
				val player =
						VlcPlayer(
								requireContext(),
								playerViewModel.launcher,
								logger
						)
				(binding as FragmentPlayerBinding).apply {
						val vlcVideoLayout = this.playerVideoView
						// Video is attached only when the view really is a VLCVideoLayout, with no
						// display manager, with subtitles on and a SurfaceView instead of a
						// TextureView.
						if (vlcVideoLayout is VLCVideoLayout)
								player.mediaPlayer.attachViews(vlcVideoLayout, null, true, false)
				}
				// From here on the player reports its states to onStateChanged.
				player.listener = this@PlayerFragment
				vlcPlayer = player
		}

		private fun handleVideoData(data: MultimediaData) {
				vlcPlayer?.let { player ->
						(binding as FragmentPlayerBinding).playerControls.playerController = player
						when (data) {
								is VideoMedia,
								is AudioMedia -> player.onPlay(data)
								else -> { }
						}
				}
		}

		private fun showController(url: String) {
				(binding as FragmentPlayerBinding).playerControls.apply {
						this.url = url
						// pageLoaded is set only in the Playing branch. Before that the URL is
						// stored for that branch to load.
						if (pageLoaded) (binding as ViewWebControlsBinding).webView.loadUrl(url)
				}
		}

		override fun onAttach(context: Context) {
				super.onAttach(context)
				if (context is MainView) {
						val activity = context as MainActivity
						val viewModel = activity.viewModel
				}
		}

		override fun onBackPressed() {
				navigator.navigate(NavigationCommand(Back))
		}

		override fun onDestroyView() {
				super.onDestroyView()
				// Views are detached first, then the media player is paused, stopped and released,
				// and only after that is the LibVLC instance it came from released.
				vlcPlayer?.let { player ->
						player.mediaPlayer.detachViews()
						with(player.mediaPlayer) {
								pause()
								stop()
								release()
						}
						with(player.libVlc) {
								release()
						}
						// The player and LibVLC are released above; only the workers are left.
						player.resetState()
				}
				vlcPlayer = null
		}

		companion object {
				const val defaultIndex = 0
		}
}
