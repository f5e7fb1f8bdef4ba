/*
 * Text for display, carried as a resource id, a plain string, or both together.
 */
package com.prilazo.alto.player.vlc.arch.ui.view.model

import androidx.annotation.StringRes

sealed class TextProvider {

    data class ResText(val text: Int = 0): TextProvider()

    data class Text(val text: String = ""): TextProvider()

    data class FormatResText(@StringRes val res: Int = 0, val text: String): TextProvider()
}
