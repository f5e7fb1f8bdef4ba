package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingBase;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextLayoutBinding extends BindingBase {

    public TextLayoutBinding(View view, MaterialTextView titleView, ConstraintLayout rootLayout, MaterialTextView textView) {
        super(view, 0);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }

    public final MaterialTextView titleView;
    public final ConstraintLayout rootLayout;
}
