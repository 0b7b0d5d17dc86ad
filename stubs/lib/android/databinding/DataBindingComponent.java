// Stand-in for the Android data binding library's DataBindingComponent (not served by any
// registry): the per-call component handed to bindings; the project's bindings use no adapters,
// so it declares nothing.
package android.databinding;

public interface DataBindingComponent {
}
