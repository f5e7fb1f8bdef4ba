package com.prilazo.alto.player.common.entities.player

/**
 * Media data that the player screen plays as it plays a video.
 */
interface AudioMedia
