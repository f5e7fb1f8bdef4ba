/*
 * Follows launch extras from the data repository to the player screen's view model, under
 * Robolectric with the launcher's DataProvider registered. Extras go in through
 * SetMediaParamsUseCase and come out through the SubscribeMediaDataUseCase that VlcPlayerViewModel
 * is built with. The controls page URL is read by GetControlUrlUseCase from the device row of the
 * provider, which is reached through SharedDatabase. One test runs the whole app start through
 * AppRun and takes the view model from Koin; the others build the view model by hand on the shared
 * repository.
 */
package com.prilazo.alto.player

import action.FailureAction
import android.content.ContentValues
import android.net.Uri
import com.prilazo.alto.launcher.db.DataProvider
import com.prilazo.alto.player.common.entities.player.MultimediaData
import com.prilazo.alto.player.component.local.SharedDatabase
import com.prilazo.alto.player.data.local.entities.device.DeviceInfo
import com.prilazo.alto.player.data.local.entities.device.dao.ImplDeviceDao
import com.prilazo.alto.player.data.local.source.configuration.ImplConfigurationSource
import com.prilazo.alto.player.data.local.source.extra.ImplMediaDataSource
import com.prilazo.alto.player.data.repository.ImplMediaDataRepository
import com.prilazo.alto.player.domain.common.entities.Either
import com.prilazo.alto.player.domain.entities.extra.MediaExtraEntity
import com.prilazo.alto.player.domain.entities.extra.PlayerParam
import com.prilazo.alto.player.domain.entities.failure.ExtraDataFailure
import com.prilazo.alto.player.domain.usecase.extra.SetMediaParamsUseCase
import com.prilazo.alto.player.domain.usecase.extra.SubscribeMediaDataUseCase
import com.prilazo.alto.player.domain.usecase.player.GetControlUrlUseCase
import com.prilazo.alto.player.vlc.AppRun
import com.prilazo.alto.player.vlc.ui.player.VlcPlayerViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExtrasPipelineTest {
    private val authority = "com.prilazo.alto.launcher.db.DataProvider"
    /**
     * A real DataProvider created under the launcher's authority, so inserts through it land where
     * SharedDatabase reads the device row.
     */
    private val provider = Robolectric.buildContentProvider(DataProvider::class.java).create(authority).get()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A single repository backs both the use case that stores the extras and the ones the view
     * model reads from, and that is how the stored params reach it.
     */
    private val repository = ImplMediaDataRepository(
        ImplMediaDataSource(),
        ImplConfigurationSource(ImplDeviceDao(SharedDatabase(context))),
    )
    /**
     * What GetControlUrlUseCase returns when the row holds no usable URL.
     */
    private val builtInPage = "https://player.example/react-media-player/index.html"

    private fun setPlayerUrl(url: String) {
        // Writes the device row under DeviceInfo.DEFAULT_ID, holding the given controls URL.
        provider.insert(Uri.parse("content://$authority/${DeviceInfo.TABLE_NAME}"), ContentValues().apply {
            put(DeviceInfo.COLUMN_ID, DeviceInfo.DEFAULT_ID)
            put(DeviceInfo.COLUMN_PLAYER_URL, url)
        })
    }

    /** The extras as the main view model hands them on, then the player screen's view model. */
    private fun playerViewModel(url: String, json: String): VlcPlayerViewModel {
        // The extras are stored before the view model is built, and the tests read its video value
        // right after construction.
        runBlocking { SetMediaParamsUseCase(repository).execute(PlayerParam(MediaExtraEntity(url, json))) }
        return VlcPlayerViewModel(SubscribeMediaDataUseCase(repository), GetControlUrlUseCase(repository))
    }

    /**
     * The use case is run with a null parameter, and its result is an Either.
     */
    private fun controlsUrl() = runBlocking { GetControlUrlUseCase(repository).execute(null) }

    @Test
    fun launcherExtrasReachThePlayerScreensViewModelWithTheLaunchersControlsUrl() {
        // Puts a device row in place, so the controls URL comes from it and not from the built-in
        // page.
        AppRun.launcherProvider("http://127.0.0.1:8080/controls")
        // Entry "2" is selected, so it becomes the current channel; programMode is left to its
        // default.
        val json = """{"type":"com.prilazo.alto.iptv.domain.entities.iptv.Channel.Channels","scheme":"dark",
            "closedCaption":{"enabled":true},"list":[{"id":"1","name":"One","logoUrl":"l1","url":"http://s/1"},
            {"id":"2","name":"Two","logoUrl":"l2","url":"http://s/2","select":true}]}"""
        // created with the launcher's extras; the player screen asks Koin for its view model
        AppRun.launch("http://s/ignored", json).create()
        // Koin, started by the app's initializers during the launch, supplies the view model.
        val viewModel = GlobalContext.get().get<VlcPlayerViewModel>()
        val playlist = viewModel.video.value as MultimediaData.Playlist
        assertEquals("http://s/2", playlist.channel.currentChannelInfo.url)
        assertEquals("MultiCast", playlist.channel.programMode)
        assertEquals("http://127.0.0.1:8080/controls", viewModel.controlsUrl.value)
    }

    @Test
    fun undecodableJsonFallsBackToTheUrlElseReachesTheFailurePath() {
        // JSON that fails to decode still plays when a URL is given: the URL becomes a single
        // Video.
        assertEquals(MultimediaData.Video("http://s/1"), playerViewModel("http://s/1", "{not json").video.value)
        // With a blank URL as well there is nothing to play, so video stays null and a
        // FailureAction carrying ExtraDataFailure goes on the event bus.
        val viewModel = playerViewModel(" ", "{not json")
        assertNull(viewModel.video.value)
        assertEquals(FailureAction(ExtraDataFailure), viewModel.eventBus.value)
    }

    @Test
    fun unsetOrBlankControlsUrlGivesTheBuiltInPage() {
        assertEquals(Either.Right(builtInPage), controlsUrl())
        // "-1" and a blank string are each answered like an empty table, with the built-in page.
        setPlayerUrl("-1")
        assertEquals(Either.Right(builtInPage), controlsUrl())
        setPlayerUrl(" ")
        assertEquals(Either.Right(builtInPage), controlsUrl())
    }
}
