// Stand-in for androidx.databinding:databinding-runtime (not served): the component type that
// bindings pass through.
package androidx.databinding;

public interface DataBindingComponent {
}
