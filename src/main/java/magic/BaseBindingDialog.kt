/*
 * Base of the data-bound dialogs. When the dialog is first created, it inflates the subclass's
 * layout with the default binding component, sets it as the content and then calls initView.
 * Subclasses must not touch binding before onCreate has run.
 */
package magic

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.v8box.transparent.R

/** Base of the data-bound dialogs: inflates getLayoutId() into its binding, then calls initView. */
abstract class BaseBindingDialog<B : ViewDataBinding>(context: Context) : Dialog(context, R.style.rk) {
    val mContext: Context = context
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewDataBinding.inflateInternal(
            LayoutInflater.from(mContext), getLayoutId(), null, false, DataBindingUtil.getDefaultComponent()
        ) as B
        setContentView(binding.root)
        // Runs after setContentView, so initView can use binding and its views.
        initView()
    }

    fun showDialog() = show()

    /** Closes the dialog. */
    open fun onDismiss() = dismiss()
}
