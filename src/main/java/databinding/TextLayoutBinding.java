/*
 * Abstract binding for an error panel: a ConstraintLayout container holding an error text and a
 * retry message text, exposed as final fields set in the constructor.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextLayoutBinding extends ViewDataBinding {

    public TextLayoutBinding(View view, MaterialTextView playerError, ConstraintLayout playerErrorContainer, MaterialTextView playerRetryMessage) {
        // Zero local fields, so the panel's texts are not driven by bound expressions.
        super(null, view, 0);
        this.playerError = playerError;
        this.playerErrorContainer = playerErrorContainer;
        this.playerRetryMessage = playerRetryMessage;
    }

    public final MaterialTextView playerError;
    public final ConstraintLayout playerErrorContainer;
    public final MaterialTextView playerRetryMessage;
}
