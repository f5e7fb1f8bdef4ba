/*
 * Error dialog built on BaseDialog with its error layout. setMessage writes the given text into
 * the binding's message view.
 */
package com.prilazo.alto.player.vlc.arch.ui.view.error

import android.content.Context
import com.prilazo.alto.player.vlc.R
import com.prilazo.alto.player.vlc.arch.ui.dialog.BaseDialog
import com.prilazo.alto.player.vlc.databinding.DialogErrorBinding

class ErrorDialog(context: Context) : BaseDialog<DialogErrorBinding>(context, R.layout.dialog_error) {
    fun setMessage(message: String) {
        binding.errorDialogMessage.text = message
    }
}
