package settings

import vlcsetup.PlayerConfig

/**
 * Holds the configuration that the VLC controller builds libVLC's options from.
 */
class OptionsBuilder(val config: PlayerConfig)
