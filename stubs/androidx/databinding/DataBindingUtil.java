// Stand-in for androidx.databinding:databinding-runtime (not served): the default component that
// bindings are made with; the app sets none.
package androidx.databinding;

public class DataBindingUtil {
    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        // Always null here, whereas the library returns whatever setDefaultComponent last set.
        return null;
    }
}
