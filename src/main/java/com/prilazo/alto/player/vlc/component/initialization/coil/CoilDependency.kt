/*
 * Sets a process-wide default Coil image loader when constructed. Coil builds the loader lazily on
 * first use, and it decodes images with Android's ImageDecoder.
 */
package com.prilazo.alto.player.vlc.component.initialization.coil

import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.decode.ImageDecoderDecoder

class CoilDependency(context: Context) {

    init {
        initializeCoil(context)
    }

    private fun initializeCoil(context: Context) {
        Coil.setImageLoader {
            ImageLoader.Builder(context).components {
                add(ImageDecoderDecoder.Factory())
            }.build()
        }
    }
}
