/*
 * Starts media-info logging in the background each time the player reports that it is playing;
 * other events are ignored.
 */
package mediainfo

import com.prilazo.alto.player.vlc.lib.impl.MediaInfoEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import org.videolan.libvlc.MediaPlayer

/**
 * Follows a player's events and, once a media plays, logs its info (MediaInfoEvent).
 */
class MediaInfoProcessor(val mediaPlayer: MediaPlayer, val logger: Logger?) {
    /**
     * SupervisorJob keeps one failed info task from cancelling the scope, so later Playing events
     * still start new ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun onEvent(event: MediaPlayer.Event) {
        if (event.type == MediaPlayer.Event.Playing) {
            scope.launch { MediaInfoEvent(this@MediaInfoProcessor).run() }
        }
    }
}
