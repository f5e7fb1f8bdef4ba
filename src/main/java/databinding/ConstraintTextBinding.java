/*
 * Abstract binding that exposes a ConstraintLayout root and a MaterialTextView as final fields,
 * both set once in the constructor.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ConstraintTextBinding extends ViewDataBinding {

    public ConstraintTextBinding(View root, ConstraintLayout constraintRoot, MaterialTextView textView) {
        // Passes no binding component and zero local fields, so there is nothing for onFieldChange
        // to track.
        super(null, root, 0);
        this.constraintRoot = constraintRoot;
        this.textView = textView;
    }

    public final ConstraintLayout constraintRoot;
    public final MaterialTextView textView;
}
