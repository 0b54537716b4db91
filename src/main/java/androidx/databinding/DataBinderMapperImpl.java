/*
 * Resolves a layout resource id to the binding object for that layout. getDataBinder compares the
 * id with each known layout in turn and builds the matching binding from the component and the
 * inflated view. The first match wins. Several checks accept two layout ids and hand both to one
 * binding class, so those layouts share a single binding type. An id that matches none of the
 * checks ends in an IllegalArgumentException that names the resource.
 */
package androidx.databinding;

import android.view.View;

import cn.v8box.transparent.R;

/** Maps each layout id to its binding, as the generated mapper does. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each check compares plain int resource ids, so the branch depends only on which layout
        // was inflated and not on the view's contents.
        if (layoutId == R.layout.activity_calculator) return new magic.CalculatorBindingImpl(component, view);
        // Both fragment_home and e2 are bound by the same class, so either layout yields that
        // binding type.
        if (layoutId == R.layout.fragment_home || layoutId == R.layout.e2) return new magic.FragmentHomeBindingImpl(component, view);
        if (layoutId == R.layout.item_import_app_grid) return new magic.AppItemBindingImpl(component, view);
        if (layoutId == R.layout.dialog_active) return new magic.ActiveDialogBindingImpl(component, view);
        if (layoutId == R.layout.dialog_tools) return new magic.DialogToolsBindingImpl(component, view);
        if (layoutId == R.layout.item_tool) return new magic.ToolItemBinding(component, view);
        if (layoutId == R.layout.dialog_week_end_and_lucky) return new magic.DialogWeekEndAndLuckyBindingImpl(component, view);
        if (layoutId == R.layout.item_week_end_and_lucky) return new magic.WeekEndAndLuckyItemBindingImpl(component, view);
        if (layoutId == R.layout.item_app_icon) return new magic.AppIconBindingImpl(component, view);
        // The change-icon screen's layout is bound by AppIconItemBinding, which is the binding
        // type ChangeIconActivity declares for that layout.
        if (layoutId == R.layout.activity_change_icon) return new magic.AppIconItemBinding(component, view);
        if (layoutId == R.layout.activity_private_file_list) return new magic.FileManagerBinding(component, view);
        if (layoutId == R.layout.activity_album_list) return new magic.AlbumListActivityBindingImpl(component, view);
        if (layoutId == R.layout.item_private_file) return new magic.PrivateFileItemBinding(component, view);
        // Paired ids (here R and the doc-file-select layout) share one binding class, as on the
        // other two-id lines.
        if (layoutId == R.layout.activity_doc_file_select || layoutId == R.layout.R) return new magic.ActivityDocFileSelectBinding(component, view);
        if (layoutId == R.layout.activity_edit_note || layoutId == R.layout.U) return new magic.ActivityEditNoteBindingImpl(component, view);
        if (layoutId == R.layout.item_doc_file || layoutId == R.layout.item_note_image) return new magic.ItemViewBinding(component, view);
        if (layoutId == R.layout.fragment_guide) return new magic.LottieBinding(component, view);
        if (layoutId == R.layout.activity_account || layoutId == R.layout.D) return new magic.ActivityAccountBindingImpl(component, view);
        if (layoutId == R.layout.activity_invitation_code) return new magic.ActivityInvitationCodeBindingImpl(component, view);
        if (layoutId == R.layout.activity_about || layoutId == R.layout.C) return new magic.ActivityAboutBindingImpl(component, view);
        if (layoutId == R.layout.activity_login) return new magic.OneKeyLoginBinding(component, view);
        if (layoutId == R.layout.activity_dp_list || layoutId == R.layout.S) return new magic.ActivityDpListBindingImpl(component, view);
        if (layoutId == R.layout.item_dp_app) return new magic.ItemDpAppBindingImpl(component, view);
        if (layoutId == R.layout.activity_app_detail) return new magic.ActivityAppDetailBindingImpl(component, view);
        if (layoutId == R.layout.item_vip_detail) return new magic.ItemVipDetailBindingImpl(component, view);
        if (layoutId == R.layout.activity_deep_hide) return new magic.SwitchViewBinding(component, view);
        if (layoutId == R.layout.activity_plugin_app_launcher) return new magic.PluginAppLauncherActivityBindingImpl(component, view);
        if (layoutId == R.layout.activity_pay) return new magic.ActivityPayBindingImpl(component, view);
        // Reached only when no check above matched. getResourceName turns the id into its full
        // resource name for the message. It throws Resources.NotFoundException instead if the id
        // is not a resource at all.
        throw new IllegalArgumentException("no binding for layout " + view.getResources().getResourceName(layoutId));
    }
}
