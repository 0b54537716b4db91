package androidx.databinding;

import android.view.View;

import cn.v8box.transparent.R;

/** Maps each layout id to its binding, as the generated mapper does. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        magic.DataBindingComponent c = (magic.DataBindingComponent) component;
        if (layoutId == R.layout.activity_calculator) return new magic.CalculatorBindingImpl(c, view);
        if (layoutId == R.layout.fragment_home || layoutId == R.layout.e2) return new magic.FragmentHomeBindingImpl(c, view);
        if (layoutId == R.layout.item_import_app_grid) return new magic.AppItemBindingImpl(c, view);
        if (layoutId == R.layout.dialog_active) return new magic.ActiveDialogBindingImpl(c, view);
        if (layoutId == R.layout.dialog_tools) return new magic.DialogToolsBindingImpl(c, view);
        if (layoutId == R.layout.item_tool) return new magic.ToolItemBinding((magic.BindingComponent) c, view);
        if (layoutId == R.layout.dialog_week_end_and_lucky) return new magic.DialogWeekEndAndLuckyBindingImpl(c, view);
        if (layoutId == R.layout.item_week_end_and_lucky) return new magic.WeekEndAndLuckyItemBindingImpl(c, view);
        if (layoutId == R.layout.item_app_icon) return new magic.AppIconBindingImpl(c, view);
        if (layoutId == R.layout.activity_change_icon) return new magic.AppIconItemBinding(c, view);
        throw new IllegalArgumentException("no binding for layout " + view.getResources().getResourceName(layoutId));
    }
}
