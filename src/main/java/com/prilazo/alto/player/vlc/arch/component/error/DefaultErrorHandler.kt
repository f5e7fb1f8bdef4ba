/*
 * Routes each Failure to logging or an on-screen notice. Common failures with a message are logged
 * as warnings and shown in a Snackbar; coroutine and data-source failures are logged as errors
 * with their throwable. Feature failures, and Common failures without a message, are logged as
 * warnings. Any other failure is logged as an error using its string form.
 */
package com.prilazo.alto.player.vlc.arch.component.error

import android.content.Context
import com.prilazo.alto.player.common.entities.Failure
import com.prilazo.alto.player.common.entities.Failure.Common
import com.prilazo.alto.player.common.entities.Failure.CoroutineException
import com.prilazo.alto.player.common.entities.Failure.DataSourceException
import com.prilazo.alto.player.common.entities.Failure.FeatureFailure
import com.prilazo.alto.player.common.logger.Level
import com.prilazo.alto.player.common.logger.Logger
import com.prilazo.alto.player.vlc.arch.ui.view.error.ErrorDialog
import com.google.android.material.snackbar.Snackbar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import service.ScreenService

internal open class DefaultErrorHandler(
    private val context: Context?
) : KoinComponent, ScreenService {

    /**
     * Resolved lazily through Koin on first use, passing this handler as the definition parameter.
     */
    private val logger: Logger by inject { parametersOf(this) }

    private val errorDialog: ErrorDialog? by lazy {
        context?.let {
            ErrorDialog(context).apply {
                create()
            }
        }
    }

    /**
     * The caller's errorView is used only by the Common branch, for example a Common failure whose
     * throwable message is "Timeout" logs "Timeout" and shows it anchored to errorView.anchorView.
     */
    override fun parseFailure(failure: Failure, errorView: ErrorView?) {
        when (failure) {
            is Common -> showSnackBar(failure, errorView)
            is CoroutineException -> logError(failure.throwable)
            is DataSourceException -> logError(failure.throwable)
            is FeatureFailure -> featureFailure(failure)
            else -> {
                logger.log(Level.Error, failure.toString())
            }
        }
    }

    private fun showSnackBar(failure: Common, errorView: ErrorView? = null) {
        // Both the throwable and its message may be null, so error can be null here.
        val error = failure.throwable?.message

        // With no usable message the failure's own string is logged instead, and no Snackbar is
        // shown.
        if (error.isNullOrEmpty()) logWarning(failure.toString())
        else {
            logWarning(error)
            // The warning is already logged; a Snackbar appears only when both errorView and its
            // anchorView are non-null.
            errorView?.anchorView?.let { anchorView ->
                Snackbar.make(anchorView, error, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    private fun featureFailure(failure: FeatureFailure) {
        logWarning(failure.toString())
    }

    private fun logWarning(errorMessage: String) {
        logger.log(Level.Warning, errorMessage)
    }

    private fun logError(throwable: Throwable) {
        // The message may be null; the throwable still carries the stack trace.
        logger.log(Level.Error, throwable.message, throwable)
    }

    private fun showDialog(message: String) {
        errorDialog?.apply {
            setMessage(message)
            if (!isShowing) show()
        }
    }
}
