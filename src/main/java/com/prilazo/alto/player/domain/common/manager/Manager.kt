package com.prilazo.alto.player.domain.common.manager

/**
 * Marks the domain's managers.
 */
interface Manager
