/*
 * Binding that only exposes a WebView and binds no values. invalidateAll sets a dirty bit and
 * requests a rebind, executeBindings clears it, and no field changes are observed.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public final class WebViewBinding extends ViewDataBinding {
    /**
     * One bit, guarded by the instance lock; nonzero only between invalidateAll and the next pass.
     */
    public long mDirtyFlags;
    public final WebView webView;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so there is never a change to react to.
        return false;
    }

    public WebViewBinding(View view, WebView webView) {
        // Passes no binding component and zero observed local fields.
        super(null, view, 0);
        this.webView = webView;
    }
}
