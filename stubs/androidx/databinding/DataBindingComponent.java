// Stand-in for androidx.databinding.DataBindingComponent (generated per app by the data binding
// compiler, which does not run here): the app's layouts use no binding adapter instances.
package androidx.databinding;

public interface DataBindingComponent {
}
