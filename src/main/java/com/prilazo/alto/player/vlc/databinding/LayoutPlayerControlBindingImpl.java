/*
 * Concrete player-control binding. It maps seventeen views from layout_player_control, holds five
 * click listeners created in the constructor, and attaches them to the home, next, previous,
 * volume-down and volume-up buttons on a full pass. A click reaches _internalCallbackOnClick with
 * the listener's source id, which picks the presenter method to call. Because the presenter is
 * read at click time, setting a new one only marks a dirty bit and does not reattach listeners;
 * mDirtyFlags uses 0x1 for the presenter and 0x2 for full invalidation.
 */
package com.prilazo.alto.player.vlc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prilazo.alto.player.vlc.R;

public class LayoutPlayerControlBindingImpl extends LayoutPlayerControlBinding implements com.prilazo.alto.player.vlc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Ids map to slots 6 to 16; slots 0 to 5, the container and the five buttons, are not in
        // this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerControlTransparentContainer, 6);
        sViewsWithIds.put(R.id.playerControlChannelLogo, 7);
        sViewsWithIds.put(R.id.playerControlChannelTitle, 8);
        sViewsWithIds.put(R.id.playerControlCC, 9);
        sViewsWithIds.put(R.id.playerControlCCSize, 10);
        sViewsWithIds.put(R.id.playerControlSAP, 11);
        sViewsWithIds.put(R.id.playerControlDate, 12);
        sViewsWithIds.put(R.id.playerControlBarrier, 13);
        sViewsWithIds.put(R.id.playerControlSoundVolumeDown, 14);
        sViewsWithIds.put(R.id.playerControlSound, 15);
        sViewsWithIds.put(R.id.playerControlSoundVolumeUP, 16);
    }

    /**
     * Each listener is final and built once in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutPlayerControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root container at 0, buttons at 1 to 5, and the id-mapped views at
        // 6 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private LayoutPlayerControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed. Button slots: 1 volume down, 2 volume up, 3
        // home, 4 next, 5 previous.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[13]
                , (com.prilazo.alto.player.vlc.ui.view.spinner.ButtonSpinner) bindings[9]
                , (com.prilazo.alto.player.vlc.ui.view.spinner.ButtonSpinner) bindings[10]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.textview.MaterialTextView) bindings[12]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.prilazo.alto.player.vlc.ui.view.spinner.ButtonSpinner) bindings[11]
                , (com.google.android.material.slider.Slider) bindings[15]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
                , (android.view.View) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[2]
        );
        // Clear the tags of the six mapped views now that fields hold them.
        this.playerControlContainer.setTag(null);
        this.playerControlHome.setTag(null);
        this.playerControlNext.setTag(null);
        this.playerControlPrevious.setTag(null);
        this.playerControlVolumeDown.setTag(null);
        this.playerControlVolumeUp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.prilazo.alto.player.vlc.generated.callback.OnClickListener(this, 5);
        // Each listener takes this binding as its Listener and a source id equal to its button's
        // slot: 1 volume down, 2 volume up, 3 home, 4 next, 5 previous.
        mCallback3 = new com.prilazo.alto.player.vlc.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.prilazo.alto.player.vlc.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.prilazo.alto.player.vlc.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.prilazo.alto.player.vlc.generated.callback.OnClickListener(this, 2);
        // Must come after the listeners exist, since the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 triggers work in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own flags decide.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the presenter; any other id changes nothing and returns false.
        if (1 == variableId) {
            setPresenter((com.prilazo.alto.player.vlc.ui.view.controls.PlayerControlPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.prilazo.alto.player.vlc.ui.view.controls.PlayerControlPresenter Presenter) {
        // Example: flags go from 0 to 0x1, and 0x1 & 0x2 is 0, so the next pass changes no view.
        // Clicks still reach this presenter because the handler reads mPresenter each time.
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps any bit set during the pass for the next
            // one.
            mDirtyFlags = 0;
        }
        com.prilazo.alto.player.vlc.ui.view.controls.PlayerControlPresenter presenter = mPresenter;
        // Listeners are attached only on full invalidation; the presenter bit alone does nothing
        // here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.playerControlHome.setOnClickListener(mCallback3);
            this.playerControlNext.setOnClickListener(mCallback4);
            this.playerControlPrevious.setOnClickListener(mCallback5);
            this.playerControlVolumeDown.setOnClickListener(mCallback1);
            this.playerControlVolumeUp.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // presenter
                com.prilazo.alto.player.vlc.ui.view.controls.PlayerControlPresenter presenter1 = mPresenter;
                // presenter != null
                boolean presenterOnVolumeDownPressedAndroidDatabindingAddOn = (presenter1) != (null);
                // mPresenter is copied to a local once, so the null check and the call use the
                // same object; with no presenter the click is dropped.
                if (presenterOnVolumeDownPressedAndroidDatabindingAddOn) {
                    presenter1.onVolumeDownPressed();
                }
                break;
            }
            case 2: {
                // presenter
                com.prilazo.alto.player.vlc.ui.view.controls.PlayerControlPresenter presenter1 = mPresenter;
                // presenter != null
                boolean presenterOnVolumeUpPressedAndroidDatabindingAddOn = (presenter1) != (null);
                // Same pattern for the volume-up button.
                if (presenterOnVolumeUpPressedAndroidDatabindingAddOn) {
                    presenter1.onVolumeUpPressed();
                }
                break;
            }
            case 3: {
                // presenter
                com.prilazo.alto.player.vlc.ui.view.controls.PlayerControlPresenter presenter1 = mPresenter;
                // presenter != null
                boolean presenterOnHomePressedAndroidDatabindingAddOn = (presenter1) != (null);
                // Same pattern for the home button.
                if (presenterOnHomePressedAndroidDatabindingAddOn) {
                    presenter1.onHomePressed();
                }
                break;
            }
            case 4: {
                // presenter
                com.prilazo.alto.player.vlc.ui.view.controls.PlayerControlPresenter presenter1 = mPresenter;
                // presenter != null
                boolean presenterOnNextPressedAndroidDatabindingAddOn = (presenter1) != (null);
                // Same pattern for the next button.
                if (presenterOnNextPressedAndroidDatabindingAddOn) {
                    presenter1.onNextPressed();
                }
                break;
            }
            case 5: {
                // presenter
                com.prilazo.alto.player.vlc.ui.view.controls.PlayerControlPresenter presenter1 = mPresenter;
                // presenter != null
                boolean presenterOnPrevPressedAndroidDatabindingAddOn = (presenter1) != (null);
                // The previous button calls onPrevPressed, again only when a presenter is set.
                if (presenterOnPrevPressedAndroidDatabindingAddOn) {
                    presenter1.onPrevPressed();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
