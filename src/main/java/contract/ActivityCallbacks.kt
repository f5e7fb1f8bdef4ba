package contract

import com.prilazo.alto.player.vlc.component.keyevent.KeyEventDispatcher
import services.ServicesProvider

/**
 * The activity as its screens see it: it holds their services (the key event dispatcher).
 */
interface ActivityCallbacks : ServicesProvider<KeyEventDispatcher>
