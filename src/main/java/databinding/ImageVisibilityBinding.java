package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingBase;

public abstract class ImageVisibilityBinding extends BindingBase {

    public ImageVisibilityBinding(View view, ImageView imageView, ConstraintLayout layoutRoot) {
        super(view, 0);
        this.imageView = imageView;
        this.layoutRoot = layoutRoot;
    }

    public abstract void setVisible(Boolean isVisible);

    public final ImageView imageView;
    public final ConstraintLayout layoutRoot;
    public Boolean visible;
}
