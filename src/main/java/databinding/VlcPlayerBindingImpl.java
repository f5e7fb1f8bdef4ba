/*
 * Ties the controls child's visibility to the view model's loading LiveData. setViewData, LiveData
 * changes and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits under the lock and rereads loading when bit 2, 8 or 16 is set. It hands the
 * value to controlsBinding.setVisible and then executes both included bindings in the same pass.
 */
package databinding;

import android.util.SparseIntArray;
import com.prilazo.alto.player.vlc.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.prilazo.alto.player.vlc.lib.ui.VLCLayout;
import com.prilazo.alto.player.vlc.ui.view.web.WebControlsView;
import com.jalvivio.presentation.component.controller.BaseViewModel;
import com.prilazo.alto.player.vlc.ui.player.VlcPlayerViewModel;

public final class VlcPlayerBindingImpl extends VlcPlayerBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit 1 means the title binding changed, 2 the loading value changed, 4 the controls binding
     * changed, 8 the view model was replaced, and 16 a full invalidation.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseViewModel viewModel = this.viewModel;
        // 26 = 16+8+2. For example, setViewData sets 8, and 8 & 26 = 8, so loading is reread. A
        // change reported by the title binding sets only 1, and 1 & 26 = 0, so visibility is left
        // alone.
        long bits = dirtyFlags & 26;
        MutableLiveData<Boolean> loading = null;
        Boolean isLoading = null;
        if (bits != 0) {
            if (viewModel != null) {
                loading = viewModel.getLoading();
            }
            // Local field id 1 ties this LiveData to case 1 of onFieldChange, so each new loading
            // value sets bit 2 and schedules another pass.
            updateLiveDataRegistration(1, loading);
            if (loading != null) {
                // A null view model, null LiveData or null value all reach setVisible as null,
                // which hides the controls.
                isLoading = loading.getValue();
            }
        }
        if (bits != 0) {
            controlsBinding.setVisible(isLoading);
        }
        // Runs after setVisible so the child applies the new visibility in this same pass.
        titleBinding.executePendingBindings();
        controlsBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked outside the lock; pending work in either one makes this binding
        // pending.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        if (controlsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 16, dropping the other bits, and the lines below invalidate both
            // children so every level rebinds.
            mDirtyFlags = 16L;
        }
        titleBinding.invalidateAll();
        controlsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler reacts only to field id 0 and returns true after setting its bit.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBinding((TextLayoutBinding)object, fieldId);
            case 1:
                return onChangeViewModelLoading((LiveData)object, fieldId);
            case 2:
                return onChangeControlsBinding((ImageVisibilityBinding)object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBinding(TextLayoutBinding titleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeControlsBinding(ImageVisibilityBinding controlsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewData(VlcPlayerViewModel viewData) {
        this.viewModel = viewData;
        synchronized (this) {
            // Bit 8 is inside mask 26, so the next pass rereads loading from the new view model
            // and updates the LiveData registration to match.
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Children get the same owner so their LiveData observation follows this binding's
        // lifecycle.
        super.setLifecycleOwner(owner);
        titleBinding.setLifecycleOwner(owner);
        controlsBinding.setLifecycleOwner(owner);
    }

    public VlcPlayerBindingImpl(View root, FrameLayout playerFrame, RelativeLayout errorLayout, WebControlsView webControls, TextLayoutBinding titleBinding, ImageVisibilityBinding controlsBinding, VLCLayout vlcLayout) {
        super(root, playerFrame, errorLayout, webControls, titleBinding, controlsBinding, vlcLayout);
    }

    static {
        // Included layouts take view indices 2 and 3 under index 1, and VIEWS_WITH_IDS uses 4 and
        // 5, so each view has its own index.
        IncludedLayouts includes = new IncludedLayouts(12);
        INCLUDES = includes;
        // Layouts included under the view at index 1
        includes.setIncludes(1, new String[] {"layout_player_error", "layout_progress"}, new int[] {2, 3},
                new int[] {R.layout.layout_player_error, R.layout.layout_progress});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.playerVideoView, 4);
        sparseIntArray.put(R.id.playerControlView, 5);
    }
}
