package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingBase;

import com.google.android.material.textview.MaterialTextView;

public abstract class ConstraintTextBinding extends BindingBase {

    public ConstraintTextBinding(View root, ConstraintLayout constraintRoot, MaterialTextView textView) {
        super(root, 0);
        this.constraintRoot = constraintRoot;
        this.textView = textView;
    }

    public final ConstraintLayout constraintRoot;
    public final MaterialTextView textView;
}
