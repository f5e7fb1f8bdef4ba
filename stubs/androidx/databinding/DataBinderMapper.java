// Stand-in for androidx.databinding.DataBinderMapper (the data binding runtime, which no registry
// serves): the binding of a layout's views, or null when the layout is not the mapper's.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding of the views inflated from layoutId, with view as their root. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** The binding of a layout whose root is a merge: views are its top views. */
    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);

    /** The mappers of the modules whose layouts the mapper's own layouts use. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
