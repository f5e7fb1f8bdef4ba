package com.prilazo.alto.player.domain.common.entities

/**
 * The value of an operation that yields no data: Right(OperationStatus) means it was done.
 */
object OperationStatus
