/*
 * Abstract binding for a layout with a progress image inside a ConstraintLayout root. It adds one
 * bindable Boolean, visible, which subclasses apply through setVisible.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageVisibilityBinding extends ViewDataBinding {

    public ImageVisibilityBinding(View view, ImageView imageView, ConstraintLayout layoutRoot) {
        super(null, view, 0);
        this.progressDialogBar = imageView;
        this.layoutRoot = layoutRoot;
    }

    public abstract void setVisible(Boolean isVisible);

    public final ImageView progressDialogBar;
    public final ConstraintLayout layoutRoot;
    /**
     * Null is allowed, and ImageVisibilityBindingImpl treats it as hidden.
     */
    public Boolean visible;
}
