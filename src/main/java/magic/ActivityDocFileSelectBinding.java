/*
 * Finds the nineteen views of the document-picker layout once, when the binding is built, and
 * exposes them as final fields; it binds no data. The public constructor has mapBindings walk the
 * root and fill a twenty-slot array using the static id-to-slot map, then the private constructor
 * casts each slot into its field. Every data-binding hook is a no-op, so nothing is ever pending
 * and a rebind changes no view.
 */
package magic;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.v8box.transparent.R;

import com.example.droidplugindemo.view.TitleTopView;

/** Binding of activity_doc_file_select: the title bar, five tabs, the file grid, the count and confirm. */
public class ActivityDocFileSelectBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills; slots run 1 to 19 and slot 0
     * is never assigned or read here, so the array size passed below must stay 20, the largest
     * slot plus one.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.file_list, 2);
        sViewsWithIds.put(R.id.selected_count_text, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
        // Each tab takes three consecutive slots: its clickable row, its label, then its
        // indicator; tab 2, for example, takes 11, 12 and 13.
        sViewsWithIds.put(R.id.tab0_button, 5);
        sViewsWithIds.put(R.id.tab0_text, 6);
        sViewsWithIds.put(R.id.indicator0, 7);
        sViewsWithIds.put(R.id.tab1_button, 8);
        sViewsWithIds.put(R.id.tab1_text, 9);
        sViewsWithIds.put(R.id.indicator1, 10);
        sViewsWithIds.put(R.id.tab2_button, 11);
        sViewsWithIds.put(R.id.tab2_text, 12);
        sViewsWithIds.put(R.id.indicator2, 13);
        sViewsWithIds.put(R.id.tab3_button, 14);
        sViewsWithIds.put(R.id.tab3_text, 15);
        sViewsWithIds.put(R.id.indicator3, 16);
        sViewsWithIds.put(R.id.tab4_button, 17);
        sViewsWithIds.put(R.id.tab4_text, 18);
        sViewsWithIds.put(R.id.indicator4, 19);
    }

    public final TitleTopView titleBar;
    public final RecyclerView fileList;
    public final TextView selectedCountText;
    public final TextView confirmButton;
    public final LinearLayout tab0Button;
    public final TextView tab0Text;
    public final View indicator0;
    public final LinearLayout tab1Button;
    public final TextView tab1Text;
    public final View indicator1;
    public final LinearLayout tab2Button;
    public final TextView tab2Text;
    public final View indicator2;
    public final LinearLayout tab3Button;
    public final TextView tab3Text;
    public final View indicator3;
    public final LinearLayout tab4Button;
    public final TextView tab4Text;
    public final View indicator4;

    public ActivityDocFileSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A view missing from the layout leaves its slot null, and the matching field then stays
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ActivityDocFileSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding watches no observable, so onFieldChange never has work.
        super(bindingComponent, root, 0);
        titleBar = (TitleTopView) bindings[1];
        fileList = (RecyclerView) bindings[2];
        selectedCountText = (TextView) bindings[3];
        confirmButton = (TextView) bindings[4];
        tab0Button = (LinearLayout) bindings[5];
        tab0Text = (TextView) bindings[6];
        indicator0 = (View) bindings[7];
        tab1Button = (LinearLayout) bindings[8];
        tab1Text = (TextView) bindings[9];
        indicator1 = (View) bindings[10];
        tab2Button = (LinearLayout) bindings[11];
        tab2Text = (TextView) bindings[12];
        indicator2 = (View) bindings[13];
        tab3Button = (LinearLayout) bindings[14];
        tab3Text = (TextView) bindings[15];
        indicator3 = (View) bindings[16];
        tab4Button = (LinearLayout) bindings[17];
        tab4Text = (TextView) bindings[18];
        indicator4 = (View) bindings[19];
        // Stores this binding on the root view so it can be fetched again from that view.
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no variable or observable can mark anything dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
