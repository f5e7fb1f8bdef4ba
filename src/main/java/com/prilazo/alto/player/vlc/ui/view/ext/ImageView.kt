/*
 * Loads an image resource into an ImageView and starts playback when the decoded result is
 * animated.
 */
package com.prilazo.alto.player.vlc.ui.view.ext

import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

fun ImageView.loadGif(gif: Int) {
    val drawable =
        ImageDecoder.decodeDrawable(
            ImageDecoder.createSource(this.resources, gif)
        )
    this.setImageDrawable(drawable)
    // Non-animated resources decode to a plain Drawable, which has no start call.
    if (drawable is AnimatedImageDrawable) {
        drawable.start()
    }
}
