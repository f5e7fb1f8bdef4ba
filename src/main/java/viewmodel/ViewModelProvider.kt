package viewmodel

import androidx.activity.ComponentActivity
import com.prilazo.alto.player.vlc.ui.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The activity's view model from Koin, made on first use (id 0: the main view model).
 */
class ViewModelProvider(private val id: Int, private val activity: ComponentActivity) : () -> MainViewModel {
    override fun invoke(): MainViewModel = activity.getViewModel()
}
