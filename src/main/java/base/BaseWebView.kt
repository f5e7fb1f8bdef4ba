package base

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import com.prilazo.alto.player.vlc.R
import com.prilazo.alto.player.vlc.ui.view.BaseCustomView

/**
 * The web controls' base: a custom view holding the controls page's WebView.
 */
abstract class BaseWebView(context: Context, attrs: AttributeSet?) :
    BaseCustomView<ViewDataBinding>(context, attrs, 0, R.layout.view_web_controls)
