/*
 * Abstract binding for a player screen built on ExoLayout. It holds the player frame, error
 * layout, web controls and two included child bindings, one of them an ImageVisibilityBinding,
 * plus a mutable viewModel that the subclass reads during binding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import binding.BindingBase;

import com.prilazo.alto.player.exo.lib.ui.ExoLayout;
import com.prilazo.alto.player.vlc.ui.player.ExoPlayerViewModel;
import com.prilazo.alto.player.vlc.ui.view.web.WebControlsView;

public abstract class ExoPlayerBinding extends BindingBase {

    public ExoPlayerBinding(View view, FrameLayout playerFrame, RelativeLayout errorLayout, WebControlsView webControls, TextLayoutBinding titleBinding, ImageVisibilityBinding controlsBinding, ExoLayout exoLayout) {
        // The 3 matches the three local field ids, 0 to 2, that ExoPlayerBindingImpl.onFieldChange
        // dispatches on.
        super(view, 3);
        this.playerFrame = playerFrame;
        this.errorLayout = errorLayout;
        this.exoLayout = exoLayout;
        this.webControls = webControls;
        this.titleBinding = titleBinding;
        this.controlsBinding = controlsBinding;
    }

    public final FrameLayout playerFrame;
    public final RelativeLayout errorLayout;
    public final WebControlsView webControls;
    public final TextLayoutBinding titleBinding;
    public final ImageVisibilityBinding controlsBinding;
    public final ExoLayout exoLayout;
    /**
     * A null value here leaves the controls child hidden after the next pass.
     */
    public ExoPlayerViewModel viewModel;
}
