package com.prilazo.alto.player.domain.common.repository

/**
 * Marks the domain's repositories.
 */
interface Repository
