/*
 * Concrete error-panel binding whose rebind pass does no view work; its dirty state is one bit
 * that invalidateAll sets and executeBindings clears. The player bindings call its
 * executePendingBindings and invalidateAll as an included child.
 */
package databinding;

import android.util.SparseIntArray;
import com.prilazo.alto.player.vlc.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class TextLayoutBindingImpl extends TextLayoutBinding {
    /**
     * Maps the error and retry-message view ids to positions 1 and 2.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A parent's invalidateAll reaches here, so this child reports pending until the
            // parent's pass executes it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a change never marks this binding dirty.
        return false;
    }

    public TextLayoutBindingImpl(View view, MaterialTextView playerError, ConstraintLayout playerErrorContainer, MaterialTextView playerRetryMessage) {
        super(view, playerError, playerErrorContainer, playerRetryMessage);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.playerError, 1);
        sparseIntArray.put(R.id.playerRetryMessage, 2);
    }
}
