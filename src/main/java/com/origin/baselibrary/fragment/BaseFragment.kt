/*
 * Follows the fragment lifecycle in order. onAttach stores the context, onCreateView inflates
 * layoutId into binding, onViewCreated runs initData and then initView, and onResume and onPause
 * report visibility through onVisibleChanged. The view model is made lazily and is scoped to this
 * fragment.
 */
package com.origin.baselibrary.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * Base of the fragments: inflates the layout into its binding, makes the view model from the
 * second type argument, calls initData and initView, and tells when it shows or hides.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel>(@LayoutRes private val layoutId: Int) : Fragment() {
    lateinit var binding: B
    /**
     * This is the same object as binding. Reading either one before onCreateView throws, because
     * the lateinit has not been set.
     */
    val mBinding: B get() = binding
    lateinit var mContext: Context

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy {
        // The runtime class must extend BaseFragment directly, with concrete type arguments.
        // Otherwise the superclass is not a ParameterizedType carrying the view model at index 1,
        // and the cast throws. The first read must come after the fragment is attached.
        val type = javaClass.genericSuperclass as ParameterizedType
        ViewModelProvider(this)[type.actualTypeArguments[1] as Class<VM>]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ViewDataBinding.inflateInternal(
            inflater, layoutId, container, false, DataBindingUtil.getDefaultComponent()
        ) as B
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    override fun onResume() {
        super.onResume()
        onVisibleChanged(true)
    }

    override fun onPause() {
        super.onPause()
        onVisibleChanged(false)
    }

    open fun initData() {}
    open fun initView() {}

    /** Called by the host when this page is selected (true) or left (false). */
    open fun onReceiveTag(isSelected: Boolean) {}

    open fun onVisibleChanged(visible: Boolean) {}
}
