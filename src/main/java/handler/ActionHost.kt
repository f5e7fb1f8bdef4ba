package handler

import com.prilazo.alto.player.vlc.arch.component.error.ErrorView
import logging.Logger
import navigation.Navigator
import service.ScreenService

/**
 * A screen whose view model's actions an ActionHandler carries out.
 */
interface ActionHost : ErrorView {
    val screenService: ScreenService
    val navigator: Navigator
    val logger: Logger
}
