/*
 * Sealed set of failure values wrapping throwables; FeatureFailure stays abstract so other code
 * can extend it.
 */
package com.prilazo.alto.player.common.entities

sealed class Failure {
    data class Common(val throwable: Throwable? = null) : Failure()

    abstract class FeatureFailure : Failure()

    data class CoroutineException(val throwable: Throwable) : Failure()

    data class DataSourceException(val throwable: Throwable) : Failure()
}
