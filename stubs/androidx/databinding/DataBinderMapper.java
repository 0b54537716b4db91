// Stand-in for androidx.databinding:databinding-runtime (not served): the mapper that the
// generated DataBinderMapperImpl extends, from a layout id to its binding.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
