package service

import com.prilazo.alto.player.vlc.arch.component.error.ErrorHandler

/**
 * What a screen uses to show or log its failures.
 */
interface ScreenService : ErrorHandler
