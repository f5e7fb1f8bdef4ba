/*
 * Data binding adapter mapping a boolean to visibility, where false uses GONE and frees the layout
 * space.
 */
package com.prilazo.alto.player.vlc.ui.view.ext

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("viewVisible")
fun View.viewVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
