/*
 * Shows or hides layoutRoot based on the visible value. setVisible stores the value, sets dirty
 * bit 1 and requests a rebind. executeBindings then sets the root to VISIBLE for true and to GONE
 * for false or null.
 */
package databinding;

import kotlin.jvm.internal.Intrinsics;

import android.util.SparseIntArray;
import com.prilazo.alto.player.vlc.R;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageVisibilityBindingImpl extends ImageVisibilityBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit 1 means visible changed and bit 2 means a full invalidation; executeBindings acts when
     * either one is set (mask 3).
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isLoading = visible;
        long bits = dirtyFlags & 3;
        boolean loadingValue = false;
        if (bits != 0) {
            // A null value stays false, so setVisible(null) hides the root.
            if (isLoading != null) {
                loadingValue = isLoading.booleanValue();
            }
        }
        if (bits != 0) {
            View root = layoutRoot;
            // Throws if layoutRoot is null instead of calling setVisibility on null.
            Intrinsics.checkNotNullParameter(root, "<this>");
            root.setVisibility(!loadingValue ? View.GONE : View.VISIBLE);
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
            // Bit 2 is inside mask 3, so a full invalidation reapplies the current value. If
            // setVisible was never called, visible is null and the root is hidden.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    public ImageVisibilityBindingImpl(View view, ImageView imageView, ConstraintLayout layoutRoot) {
        super(view, imageView, layoutRoot);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.progressDialogBar, 1);
    }
}
