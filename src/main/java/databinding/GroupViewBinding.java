package databinding;

import android.view.View;
import android.view.ViewGroup;

import binding.BindingBase;

public abstract class GroupViewBinding extends BindingBase {

    public GroupViewBinding(View root, ViewGroup container) {
        super(root, 0);
        this.container = container;
    }

    public final ViewGroup container;
}
