/*
 * A FrameLayout overlay of playback controls. It inflates a data-bound layout and forwards button
 * presses and spinner choices to an attached MediaPlayerController as Command objects. Whenever
 * the controller pushes PlayerInfoProvider data through onPlayerDataChanged, it redraws the
 * audio-track, subtitle-track, subtitle-size, volume and channel views. Until
 * attachMediaPlayerController supplies a controller, every command is dropped by a null-safe call.
 * Touch, key and spinner events drive visibility, and a posted fade-out Runnable hides the
 * container after a timeout unless a spinner is open; a once-a-second timer keeps a clock label
 * current.
 */
package com.prilazo.alto.player.vlc.ui.view.controls

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import coil.load
import com.prilazo.alto.player.common.entities.player.ChannelInfo
import com.prilazo.alto.player.lib.MediaChangeListener
import com.prilazo.alto.player.lib.MediaPlayerController
import com.prilazo.alto.player.lib.MediaPlayerControllerView
import com.prilazo.alto.player.lib.data.Command
import com.prilazo.alto.player.lib.data.PlayerInfoProvider
import com.prilazo.alto.player.lib.data.TrackDescription
import com.prilazo.alto.player.vlc.R
import com.prilazo.alto.player.vlc.databinding.LayoutPlayerControlBinding
import com.prilazo.alto.player.vlc.ui.view.controls.adapter.TrackDescriptionAdapter
import com.prilazo.alto.player.vlc.ui.view.spinner.ButtonSpinner
import java.util.Date
import java.util.Locale

/**
 * One instance serves as the layout's presenter, the controller's view and change listener, and
 * the spinners' open/close listener.
 */
class PlayerControlView : FrameLayout, MediaPlayerControllerView,
	PlayerControlPresenter, MediaChangeListener, ButtonSpinner.OnSpinnerEventsListener {

	private lateinit var binding: LayoutPlayerControlBinding

	/**
	 * Null until attachMediaPlayerController; every command call goes through a safe call, so
	 * presses made before then do nothing.
	 */
	private var mPlayer: MediaPlayerController? = null

	private var accessibilityManager: AccessibilityManager? = null
	private var countDownTimer: CountDownTimer? = null
	private var onBackPressed: OnBackPressed? = null
	/**
	 * Latest data from the controller. The selection listeners index its lists by spinner
	 * position, so it must match the lists last given to the adapters, which configureViews
	 * ensures.
	 */
	private var playerInfoProvider: PlayerInfoProvider? = null
	/**
	 * Tracks whether the container is visible, so show and hide only change the view on a
	 * transition.
	 */
	private var showing = false

	/**
	 * False while a ButtonSpinner dropdown is open; hide() does nothing then, so a fade-out firing
	 * mid-selection cannot close the controls.
	 */
	private var spinnerIsHide = true

	/**
	 * Created on first use, which is attachClosedCaptureList during construction; each adapter is
	 * labelled with its own string resource.
	 */
	private val closedCaptureAdapter: TrackDescriptionAdapter by lazy {
		TrackDescriptionAdapter(
			context,
			context.getString(R.string.player_control_cc)
		)
	}

	private val closedCaptureSizeAdapter: TrackDescriptionAdapter by lazy {
		TrackDescriptionAdapter(
			context,
			context.getString(R.string.player_control_size)
		)
	}

	private val secondaryAudioProgramAdapter: TrackDescriptionAdapter by lazy {
		TrackDescriptionAdapter(
			context,
			context.getString(R.string.player_control_sap)
		)
	}

	/**
	 * If the AccessibilityManager lookup yields null, show() compares null with false, so no
	 * fade-out is ever scheduled and the controls stay up until hide() is called.
	 */
	constructor(context: Context) : super(context) {
		accessibilityManager = ContextCompat.getSystemService(
			getContext(),
			AccessibilityManager::class.java
		)
		init()
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		accessibilityManager = ContextCompat.getSystemService(
			getContext(),
			AccessibilityManager::class.java
		)
		init()
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	) {
		accessibilityManager = ContextCompat.getSystemService(
			getContext(),
			AccessibilityManager::class.java
		)
		init()
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
			: super(context, attrs, defStyleAttr, defStyleRes) {
		accessibilityManager = ContextCompat.getSystemService(
			getContext(),
			AccessibilityManager::class.java
		)
		init()
	}

	private fun init() {
		makeControllerView()
	}

	private fun makeControllerView(): View {
		// attachToRoot is true, so the inflated layout becomes this view's child and binding.root
		// is that same hierarchy.
		binding = LayoutPlayerControlBinding.inflate(
			LayoutInflater.from(context),
			this,
			true
		)
		binding.presenter = this
		// The timer starts as soon as the view is built and, until the view is detached, keeps
		// updating the date text whether or not the controls are visible.
		countDownTimer = createTimer()
		// The selection listeners check playerInfoProvider first, so selections before any data
		// arrives are ignored.
		attachClosedCaptureList()
		return binding.root
	}

	override fun attachMediaPlayerController(playerController: MediaPlayerController?) {
		// A null controller clears the reference without subscribing to anything.
		mPlayer = playerController
		playerController?.attachChangeListener(this)
	}

	private fun showCurrentTime() {
		// The pattern gives 12-hour time with seconds and an AM/PM marker, then a second line with
		// short weekday, month and day; it is rebuilt on every tick.
		val format = SimpleDateFormat("hh:mm:ss a\nEEE, MMM d", Locale.getDefault())
		binding.playerControlDate.text = format.format(Date())
	}

	private fun attachClosedCaptureList() {
		binding.playerControlCC.adapter = closedCaptureAdapter
		binding.playerControlCC.setSpinnerEventsListener(this)
		binding.playerControlCCSize.adapter = closedCaptureSizeAdapter
		binding.playerControlCCSize.setSpinnerEventsListener(this)
		binding.playerControlSAP.adapter = secondaryAudioProgramAdapter
		binding.playerControlSAP.setSpinnerEventsListener(this)
		setAdapterListener()
	}

	private fun setAdapterListener() {
		binding.playerControlCC.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onNothingSelected(p0: AdapterView<*>?) {}

			override fun onItemSelected(
				adapterView: AdapterView<*>?,
				view: View?,
				position: Int,
				id: Long
			) {

				// showSPUList calls setSelection, which can fire this listener; comparing against
				// selectedSPU keeps a data refresh from sending the current track back as a new
				// command.
				playerInfoProvider?.let {
					if (it.spuTracks[position].id != it.selectedSPU) {
						onClosedCaptionPressed(it.spuTracks[position])
					}
				}
			}
		}
		binding.playerControlSAP.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onNothingSelected(p0: AdapterView<*>?) {}

			override fun onItemSelected(
				adapterView: AdapterView<*>?,
				view: View?,
				position: Int,
				id: Long
			) {
				playerInfoProvider?.let {
					// Same guard as the subtitle list, against selectedSAP.
					if (it.audioTracks[position].id != it.selectedSAP) {
						onSAPPressed(it.audioTracks[position])
					}
				}
			}
		}

		binding.playerControlCCSize.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onNothingSelected(p0: AdapterView<*>?) {}

			override fun onItemSelected(
				adapterView: AdapterView<*>?,
				view: View?,
				position: Int,
				id: Long
			) {
				// There is no comparison with a selected size, so each selection event sends
				// ChangeSPUSize.
				playerInfoProvider?.let {
					onClosedCaptionSizePressed(it.availableSizes[position])
				}
			}
		}
	}

	private fun onClosedCaptionPressed(trackDescription: TrackDescription) {
		mPlayer?.call(Command.ChangeSPUTrack(trackDescription))
	}

	private fun onSAPPressed(trackDescription: TrackDescription) {
		mPlayer?.call(Command.ChangeAudioTrack(trackDescription))
	}

	private fun onClosedCaptionSizePressed(trackDescription: TrackDescription) {
		mPlayer?.call(Command.ChangeSPUSize(trackDescription))
	}

	fun setBackListener(listener: OnBackPressed?) {
		onBackPressed = listener
	}

	override fun onVolumeDownPressed() {
		mPlayer?.call(Command.VolumeDown)
	}

	override fun onVolumeUpPressed() {
		mPlayer?.call(Command.VolumeUp)
	}

	/**
	 * The home action goes to the back listener; with none set it does nothing.
	 */
	override fun onHomePressed() {
		onBackPressed?.onBackPressed()
	}

	override fun onNextPressed() {
		mPlayer?.call(Command.Next)
	}

	override fun onPrevPressed() {
		mPlayer?.call(Command.Prev)
	}

	override fun onPlayerDataChanged(playerInfoProvider: PlayerInfoProvider) {
		this.playerInfoProvider = playerInfoProvider
		configureViews(playerInfoProvider)
	}

	/**
	 * Track lists are refreshed before the volume and channel views.
	 */
	private fun configureViews(provider: PlayerInfoProvider) {
		showSAPControls(provider.audioTracks, provider.selectedSAP)
		showSPUControls(provider.spuTracks, provider.selectedSPU)
		showSizesControls(provider.availableSizes)
		binding.playerControlSound.value = provider.volume
		showChannelInfo(provider.channel?.currentChannelInfo)
	}

	private fun showChannelInfo(channelInfo: ChannelInfo?) {
		// Without channel info, both the title and the logo are hidden and the title is cleared.
		if (channelInfo == null) {
			binding.playerControlChannelTitle.visibility = GONE
			binding.playerControlChannelLogo.visibility = GONE
			binding.playerControlChannelTitle.text = ""
		} else {
			// A non-blank logo URL shows the logo, otherwise the title is shown; the other one is
			// hidden. The title text is set in both cases.
			if (channelInfo.logoUrl.isNotBlank()) {
				binding.playerControlChannelTitle.visibility = GONE
				binding.playerControlChannelLogo.visibility = VISIBLE
				binding.playerControlChannelLogo.load(channelInfo.logoUrl) {
					crossfade(true)
				}
			} else {
				binding.playerControlChannelLogo.visibility = GONE
				binding.playerControlChannelTitle.visibility = VISIBLE
			}
			binding.playerControlChannelTitle.text = channelInfo.name
		}
	}

	private fun showSAPControls(trackDescriptionList: List<TrackDescription>, selectedID: Int) {
		binding.playerControlSAP.visibility = if (trackDescriptionList.isNotEmpty()) VISIBLE else GONE
		showSAPList(trackDescriptionList, selectedID)
	}

	private fun showSAPList(trackDescriptionList: List<TrackDescription>, selectedID: Int) {
		// Items are replaced before the selection is restored, so the index refers to the new
		// list.
		secondaryAudioProgramAdapter.setItems(trackDescriptionList)
		// indexOfFirst maps the selected id to a position, for example ids [7, 3, 5] with
		// selectedID 5 give 2; an id not in the list gives -1.
		binding.playerControlSAP.setSelection(trackDescriptionList.indexOfFirst {
			it.id == selectedID
		})
		secondaryAudioProgramAdapter.notifyDataSetChanged()
	}

	private fun showSPUControls(trackDescriptionList: List<TrackDescription>, selectedID: Int) {
		binding.playerControlCC.visibility = if (trackDescriptionList.isNotEmpty()) VISIBLE else GONE
		showSPUList(trackDescriptionList, selectedID)
	}

	private fun showSPUList(trackDescriptionList: List<TrackDescription>, selectedID: Int) {
		closedCaptureAdapter.setItems(trackDescriptionList)
		binding.playerControlCC.setSelection(trackDescriptionList.indexOfFirst {
			it.id == selectedID
		})
		closedCaptureAdapter.notifyDataSetChanged()
	}

	private fun showSizesControls(trackDescriptionList: List<TrackDescription>) {
		binding.playerControlCCSize.visibility = if (trackDescriptionList.isNotEmpty()) VISIBLE else GONE
		showSizesList(trackDescriptionList)
	}

	/**
	 * Unlike the track lists, no selection is restored for sizes.
	 */
	private fun showSizesList(trackDescriptionList: List<TrackDescription>) {
		closedCaptureSizeAdapter.setItems(trackDescriptionList)
		closedCaptureSizeAdapter.notifyDataSetChanged()
	}

	private fun createTimer() : CountDownTimer {
		// With a Long.MAX_VALUE duration and a 1000 ms interval, the timer ticks every second and
		// practically never finishes; onFinish would start a replacement anyway.
		return object : CountDownTimer(Long.MAX_VALUE, 1000) {
			override fun onTick(millisUntilFinished: Long) {
				showCurrentTime()
			}

			override fun onFinish() {
				onTimerFinished()
			}
		}.apply {
			start()
		}
	}

	/**
	 * The old timer is cancelled before a new one is made, so only one timer updates the label at
	 * a time.
	 */
	private fun onTimerFinished() {
		countDownTimer?.cancel()
		countDownTimer = createTimer()
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// Detaching stopped the clock; attaching starts a fresh one.
		onTimerFinished()
	}

	override fun onDetachedFromWindow() {
		// The timer is stopped before the view leaves the window, so ticks stop touching a
		// detached view.
		countDownTimer?.cancel()
		super.onDetachedFromWindow()
	}

	fun show() {
		show(sDefaultTimeout)
	}

	/**
	 * Show the controller on screen. It will go away
	 * automatically after 'timeout' milliseconds of inactivity.
	 *
	 * @param timeout The timeout in milliseconds. Use 0 to show
	 * the controller until hide() is called.
	 */
	fun show(timeout: Int) {
		// Focus is requested only on the hidden-to-visible transition, so key events start
		// reaching the container.
		if (!showing) {
			binding.playerControlContainer.requestFocus()
			binding.playerControlContainer.visibility = VISIBLE
			showing = true
		}

		// A timeout of 0 keeps the controls up until hide() is called, so a pending fade-out is
		// dropped.
		if (timeout != 0) {
			// Removing before posting restarts the countdown, e.g. show at 0 ms and again at 2000
			// ms hides at 5000 ms. With touch exploration on, no fade-out is posted.
			if (accessibilityManager?.isTouchExplorationEnabled == false) {
				removeCallbacks(mFadeOut)
				postDelayed(mFadeOut, timeout.toLong())
			}
		} else {
			removeCallbacks(mFadeOut)
		}
	}

	fun hide() {
		// A fade-out that runs while a spinner is open is lost; onSpinnerClosed calls show() to
		// post a new one.
		if (showing && spinnerIsHide) {
			try {
				// An IllegalArgumentException here is only logged, and showing is still set to
				// false.
				binding.playerControlContainer.visibility = GONE
			} catch (ex: IllegalArgumentException) {
				Log.w("MediaController", "already removed")
			}
			showing = false
		}
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		// A press holds the controls open, release starts the default countdown, and a cancel
		// hides them at once; every event is consumed.
		when (event.action) {
			MotionEvent.ACTION_DOWN -> {
				show(0) // show until hide is called
			}
			MotionEvent.ACTION_UP -> {
				show(sDefaultTimeout) // start timeout
			}
			MotionEvent.ACTION_CANCEL -> {
				hide()
			}
			else -> {
				// no-op
			}
		}
		return true
	}

	override fun dispatchKeyEvent(event: KeyEvent): Boolean {
		// Every key event, down and up alike, restarts the fade-out countdown. KEYCODE_SOFT_LEFT
		// is consumed here and never reaches the children.
		show(sDefaultTimeout)
		if (event.keyCode == KeyEvent.KEYCODE_SOFT_LEFT) {
			return true
		}
		return super.dispatchKeyEvent(event)
	}

	override fun onSpinnerOpened(spinner: ButtonSpinner) {
		spinnerIsHide = false
	}

	override fun onSpinnerClosed(spinner: ButtonSpinner) {
		spinnerIsHide = true
		// Closing a dropdown posts a fresh default fade-out, because one that fired while it was
		// open was ignored.
		show()
	}

	/**
	 * Posted and removed by identity, so the same Runnable instance must be used for both.
	 */
	private val mFadeOut = Runnable {
		hide()
	}

	companion object {
		/**
		 * Default timeout in milliseconds, used by show(), touch release and key events.
		 */
		private const val sDefaultTimeout = 3000
	}
}
