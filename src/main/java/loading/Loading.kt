package loading

import android.widget.ImageView
import com.prilazo.alto.player.vlc.R
import com.prilazo.alto.player.vlc.ui.view.ext.loadGif

/**
 * Shows the loading image, animated when the image is an animation.
 */
fun ImageView.startLoadingAnimation() = loadGif(R.drawable.loading)
