/*
 * Four fixed severity levels passed to Logger.log as its level.
 */
package com.prilazo.alto.player.common.logger

sealed class Level {
    object Debug : Level()
    object Info : Level()
    object Error : Level()
        object Warning : Level()
}
