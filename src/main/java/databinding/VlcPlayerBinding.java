/*
 * Abstract binding for the VLCLayout player screen. It holds the player frame, error layout, web
 * controls and two included child bindings, and its view model is reached through getViewData and
 * setViewData.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.prilazo.alto.player.vlc.lib.ui.VLCLayout;
import com.prilazo.alto.player.vlc.ui.player.VlcPlayerViewModel;
import com.prilazo.alto.player.vlc.ui.view.web.WebControlsView;

public abstract class VlcPlayerBinding extends ViewDataBinding {

    public VlcPlayerBinding(View view, FrameLayout playerFrame, RelativeLayout errorLayout, WebControlsView webControls, TextLayoutBinding titleBinding, ImageVisibilityBinding controlsBinding, VLCLayout vlcLayout) {
        // No binding component is used; the 3 local fields, ids 0 to 2, are the title binding, the
        // loading LiveData and the controls binding.
        super(null, view, 3);
        this.playerFrame = playerFrame;
        this.errorLayout = errorLayout;
        this.vlcLayout = vlcLayout;
        this.webControls = webControls;
        this.titleBinding = titleBinding;
        this.controlsBinding = controlsBinding;
    }

    public final FrameLayout playerFrame;
    public final RelativeLayout errorLayout;
    public final WebControlsView webControls;
    public final TextLayoutBinding titleBinding;
    public final ImageVisibilityBinding controlsBinding;
    public final VLCLayout vlcLayout;
    public VlcPlayerViewModel viewModel;

    public VlcPlayerViewModel getViewData() {
        return viewModel;
    }

    /**
     * The implementation marks the binding dirty and requests a rebind, so the new view model's
     * loading state is read on the next pass.
     */
    public abstract void setViewData(VlcPlayerViewModel viewData);
}
