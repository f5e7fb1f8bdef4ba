package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Wraps a context in a ThemedContext for the theme overlay given in the attributes,
 * then applies the view's own theme again on top of it.
 */
public abstract class ThemeContextHelper {

    public static final int[] THEME_ATTRS =
            new int[] {android.R.attr.theme, 2130904230};

    public static final int[] THEME_OVERLAY_ATTRS =
            new int[] {2130903839};

    public static Context resolveThemeContext(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Retrieve the theme overlay set for this view
        TypedArray overlayArray = context.obtainStyledAttributes(attrs, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int overlayResId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();

        // A context that already wraps this same overlay is returned unchanged, so nested views do
        // not stack identical wrappers.
        boolean alreadyApplied = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlayResId;

        // A resource id of 0 means no overlay was set, and the incoming context is returned as is.
        if (overlayResId != 0 && !alreadyApplied) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, overlayResId);
            TypedArray themeArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int androidThemeId = themeArray.getResourceId(0, 0);
            int appThemeId = themeArray.getResourceId(1, 0);
            themeArray.recycle();

            // android:theme wins. The second attribute is used only when android:theme is absent.
            if (androidThemeId == 0) {
                androidThemeId = appThemeId;
            }
            if (androidThemeId != 0) {
                // Forced on top of the overlay, so the view's own theme overrides any values the
                // overlay also sets.
                themedContext.getTheme().applyStyle(androidThemeId, true);
            }
            return themedContext;
        }

        return context;
    }
}
