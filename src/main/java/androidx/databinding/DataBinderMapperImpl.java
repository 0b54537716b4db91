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
        if (layoutId == R.layout.activity_private_file_list) return new magic.FileManagerBinding(c, view);
        if (layoutId == R.layout.activity_album_list) return new magic.AlbumListActivityBindingImpl(c, view);
        if (layoutId == R.layout.item_private_file) return new magic.PrivateFileItemBinding((magic.BindingComponent) c, view);
        if (layoutId == R.layout.activity_doc_file_select || layoutId == R.layout.R) return new magic.ActivityDocFileSelectBinding(c, view);
        if (layoutId == R.layout.activity_edit_note || layoutId == R.layout.U) return new magic.ActivityEditNoteBindingImpl(c, view);
        if (layoutId == R.layout.item_doc_file || layoutId == R.layout.item_note_image) return new magic.ItemViewBinding(c, view);
        if (layoutId == R.layout.fragment_guide) return new magic.LottieBinding(c, view);
        if (layoutId == R.layout.activity_account || layoutId == R.layout.D) return new magic.ActivityAccountBindingImpl(c, view);
        if (layoutId == R.layout.activity_invitation_code) return new magic.ActivityInvitationCodeBindingImpl(c, view);
        if (layoutId == R.layout.activity_about || layoutId == R.layout.C) return new magic.ActivityAboutBindingImpl(c, view);
        if (layoutId == R.layout.activity_login) return new magic.OneKeyLoginBinding(c, view);
        if (layoutId == R.layout.activity_dp_list || layoutId == R.layout.S) return new magic.ActivityDpListBindingImpl(c, view);
        if (layoutId == R.layout.item_dp_app) return new magic.ItemDpAppBindingImpl(c, view);
        if (layoutId == R.layout.activity_app_detail) return new magic.ActivityAppDetailBindingImpl(c, view);
        if (layoutId == R.layout.item_vip_detail) return new magic.ItemVipDetailBindingImpl(c, view);
        if (layoutId == R.layout.activity_deep_hide) return new magic.SwitchViewBinding(c, view);
        if (layoutId == R.layout.activity_plugin_app_launcher) return new magic.PluginAppLauncherActivityBindingImpl(c, view);
        if (layoutId == R.layout.activity_pay) return new magic.ActivityPayBindingImpl(c, view);
        throw new IllegalArgumentException("no binding for layout " + view.getResources().getResourceName(layoutId));
    }
}
