/*
 * Holds a tool row's icon and label views. setTool is left to a subclass, and mTool is where that
 * subclass can keep the tool.
 */
package magic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.droidplugindemo.data.ToolsBean;

/** Binding for R.layout.item_tool: one tool of the tools dialog (implemented by ToolItemBinding). */
public abstract class ToolBindingBase extends ViewDataBinding {
    @NonNull public final ImageView toolIcon;
    @NonNull public final TextView toolLabel;

    protected ToolsBean mTool;

    protected ToolBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView toolIcon, TextView toolLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolIcon = toolIcon;
        this.toolLabel = toolLabel;
    }

    /**
     * ToolsListAdapter calls this on every bind, with the row's ToolsBean.
     */
    public abstract void setTool(ToolsBean tool);
}
