// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served): the
// component interface the generated bindings take; the app declares no binding adapters on it.
package androidx.databinding;

public interface DataBindingComponent {
}
