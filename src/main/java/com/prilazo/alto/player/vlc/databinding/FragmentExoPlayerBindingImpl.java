/*
 * Implements FragmentExoPlayerBinding. It finds the layout's views, keeps a bitmask of pending
 * changes, and on executeBindings reads viewModel.isLoading and copies its value into the progress
 * include's visible variable. Setters, field-change callbacks and invalidateAll set bits under a
 * lock on this object. executeBindings takes all bits at once, clears them, and recomputes only
 * when a relevant bit was set. The two included bindings receive the same lifecycle owner and
 * invalidation, and they are executed after this binding's own work.
 */
package com.prilazo.alto.player.vlc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.prilazo.alto.player.exo.lib.ui.ExoLayout;
import com.prilazo.alto.player.vlc.BR;
import com.prilazo.alto.player.vlc.R;
import com.prilazo.alto.player.vlc.arch.controller.BaseViewModel;
import com.prilazo.alto.player.vlc.ui.view.web.WebControlsView;

public class FragmentExoPlayerBindingImpl extends FragmentExoPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Reserves 6 binding slots. The view in slot 1, the controller RelativeLayout, contains
        // the two included layouts, which occupy slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"layout_player_error", "layout_progress"},
                new int[]{2, 3},
                new int[]{R.layout.layout_player_error, R.layout.layout_progress});
        // Gives the views that have ids but no expressions slots 4 and 5, which the constructor
        // casts to ExoLayout and WebControlsView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerVideoView, 4);
        sViewsWithIds.put(R.id.playerControlView, 5);
    }

    /* flag mapping
        flag 0 (0x1L): playerError
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): playerProgress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentExoPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree from root and fills a 6-element array according to the
        // include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentExoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of observable local fields, ids 0 to 2, which
        // onFieldChange handles.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (WebControlsView) bindings[5]
            , (LayoutPlayerErrorBinding) bindings[2]
            , (LayoutProgressBinding) bindings[3]
            , (ExoLayout) bindings[4]
        );
        // Clears the tags on the two views so that their mapping markers are removed once they
        // have been bound.
        this.playerContainer.setTag(null);
        this.playerContainerController.setTag(null);
        setContainedBinding(this.playerError);
        setContainedBinding(this.playerProgress);
        setRootTag(root);
        // Marks everything dirty at construction, so the first executeBindings reads the view
        // model even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x10, which the mask 0x1a covers, so a full invalidate still makes
            // executeBindings re-read isLoading. The nested bindings are invalidated separately
            // just below.
            mDirtyFlags = 0x10L;
        }
        playerError.invalidateAll();
        playerProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if any bit of this binding is set or if either included binding
            // has pending work of its own.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same id that setViewModel notifies. Any other id is rejected with false
        // rather than an exception.
        if (2 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 falls inside the mask 0x1a, so the next executeBindings looks up isLoading
            // on the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playerError.setLifecycleOwner(lifecycleOwner);
        playerProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field ids 0 to 2 match the flag mapping, and unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerError((LayoutPlayerErrorBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangePlayerProgress((LayoutProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerError(LayoutPlayerErrorBinding PlayerError, int fieldId) {
        // Sets bit 0x1 only when the included error binding reports a change to all its properties
        // (BR._all), and ignores single-property changes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // The LiveData registered at slot 1 reports through here. Bit 0x2 then causes its new
        // value to be read on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerProgress(LayoutProgressBinding PlayerProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the bits and clears them under the lock, so any change that arrives while
            // bindings run sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelIsLoadingGetValue = null;
        LiveData<Boolean> viewModelIsLoading = null;
        BaseViewModel viewModel = mViewModel;

        // 0x1a is 0x10, 0x8 and 0x2 combined: a full invalidate, a new view model or an isLoading
        // change. For example, after setViewModel alone the bits are 0x8, and 0x8 & 0x1a is
        // nonzero, so this block runs. A dirty error include alone gives 0x1 & 0x1a = 0, so it is
        // skipped.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Runs even when viewModelIsLoading is null, so the observed LiveData always
                // follows the current view model.
                updateLiveDataRegistration(1, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // May pass null when there is no view model, no LiveData or no value yet, so the
            // progress include must accept a null Boolean.
            this.playerProgress.setVisible(viewModelIsLoadingGetValue);
        }
        // Runs the included bindings after visible has been set, so the progress include picks up
        // the new value in the same pass.
        executeBindingsOn(playerError);
        executeBindingsOn(playerProgress);
    }
}
