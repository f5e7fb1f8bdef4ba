/*
 * Abstract binding that exposes a single ViewGroup container and observes no local fields; the
 * panel, progress and toolbar group bindings build on it.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class GroupViewBinding extends ViewDataBinding {

    public GroupViewBinding(View root, ViewGroup container) {
        super(null, root, 0);
        this.container = container;
    }

    public final ViewGroup container;
}
