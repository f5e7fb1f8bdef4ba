/*
 * Binds the player fragment's layout. It maps a root container, a nested container holding an
 * error layout and a progress layout, a video view and a web controls view, then keeps the
 * progress view's visibility in step with the view model's loading LiveData. Each state change
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the same lock and applies only what they call for. Invalidation, pending-binding
 * checks and lifecycle owners are passed on to both included bindings, so they bind together with
 * this one.
 */
package com.prilazo.alto.player.vlc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prilazo.alto.player.vlc.R;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six binding slots; view slot 1 hosts the error and progress layouts, whose bindings are
        // placed in slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"layout_player_error", "layout_progress"},
                new int[]{2, 3},
                new int[]{R.layout.layout_player_error, R.layout.layout_progress});
        // Views found by id go to slot 4 (the video view) and slot 5 (the control view).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerVideoView, 4);
        sViewsWithIds.put(R.id.playerControlView, 5);
    }

    // runtime flag encoding constants
    private static final int INDEX_VIEWMODEL_ISLOADING = 1;
    /**
     * Bit set of pending work: 0x1 error binding, 0x2 loading LiveData, 0x4 progress binding, 0x8
     * view model, 0x10 full invalidation. It starts with every bit set until the constructor's
     * invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * Walks the root view into six slots using the include and id tables, then hands the array to
     * the private constructor.
     */
    public FragmentPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * The 3 is the number of observed local fields, ids 0 to 2 as dispatched in onFieldChange;
     * each slot is cast to the type the layout puts there.
     */
    private FragmentPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.prilazo.alto.player.vlc.ui.view.web.WebControlsView) bindings[5]
                , (databinding.TextLayoutBinding) bindings[2]
                , (databinding.ImageVisibilityBinding) bindings[3]
                , (com.prilazo.alto.player.vlc.lib.ui.VLCLayout) bindings[4]
        );
        // Clear the tags these views carried for mapping, now that they are held in fields.
        this.playerContainer.setTag(null);
        this.playerContainerController.setTag(null);
        setContainedBinding(this.playerError);
        setContainedBinding(this.playerProgress);
        setRootTag(root);
        // Schedules the first full pass, since nothing has been applied to the views yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone falls inside the 0x1a mask and makes the
            // next pass redo everything.
            mDirtyFlags = 0x10L;
        }
        // Included bindings are invalidated as well, so their content is also rebound.
        playerError.invalidateAll();
        playerProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playerError.hasPendingBindings()) {
            return true;
        }
        if (playerProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2, the view model, is accepted; any other id returns false so the
        // caller knows nothing was applied.
        if (2 == variableId) {
            setViewModel((com.prilazo.alto.player.vlc.arch.controller.BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prilazo.alto.player.vlc.arch.controller.BaseViewModel ViewModel) {
        // The field is written before the flag is set under the lock, and executeBindings reads
        // mViewModel after taking the flags, so the pass sees this value.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings get the same owner as this one.
        playerError.setLifecycleOwner(lifecycleOwner);
        playerProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePlayerError((databinding.TextLayoutBinding) object, fieldId);
            case 1:
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangePlayerProgress((databinding.ImageVisibilityBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePlayerError(databinding.TextLayoutBinding PlayerError, int fieldId) {
        // Only field id 0 counts as a change and sets 0x1; any other property id from the error
        // binding is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Sets 0x2 so the next pass re-reads the LiveData value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerProgress(databinding.ImageVisibilityBinding PlayerProgress, int fieldId) {
        // Sets 0x4, which is outside the 0x1a mask, so it only keeps the binding pending; the
        // included binding is still flushed through executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and resetting the flags in one locked step means a change arriving during the
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean androidxLifecycleLiveDataGetValueViewModelIsLoading = null;
        com.prilazo.alto.player.vlc.arch.controller.BaseViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;

        // 0x1a covers loading (0x2), view model (0x8) and full invalidation (0x10). For example,
        // after setViewModel the flags are 0x8, and 0x8 & 0x1a = 0x8, so the LiveData is fetched
        // again.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getLoading();
                }
                // Called even with no view model, so the object observed at local field 1 always
                // matches the current view model's LiveData or null.
                updateLiveDataRegistration(INDEX_VIEWMODEL_ISLOADING, viewModelIsLoading);

                // The value stays null when there is no view model or LiveData, and the LiveData
                // itself may hold null before its first value.
                if (viewModelIsLoading != null) {
                    // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue()
                    androidxLifecycleLiveDataGetValueViewModelIsLoading = viewModelIsLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // May pass null for the reasons above.
            this.playerProgress.setVisible(androidxLifecycleLiveDataGetValueViewModelIsLoading);
        }
        // Included bindings are flushed on every pass, whichever bits were set.
        executeBindingsOn(playerError);
        executeBindingsOn(playerProgress);
    }
    /* flag mapping
        flag 0 (0x1L): playerError
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): playerProgress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
