/*
 * Base of the screens. onCreate inflates the layout given to the constructor into a binding, sets
 * it as the content, and then calls initView, initViewMode and initViews in that order. The view
 * model is created lazily on first access, through ViewModelProvider, from the second type
 * argument of the subclass's declared superclass, so it outlives configuration changes.
 */
package magic

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

/**
 * Base of the screens: inflates the layout into its binding, makes the screen's view model from
 * the second type argument, then calls the init hooks.
 */
abstract class BaseVmActivity<B : ViewDataBinding, VM : ViewModel>(@LayoutRes private val layoutId: Int) :
    AppCompatActivity() {

    /**
     * Assigned in onCreate before the init hooks run; reading binding earlier throws.
     */
    lateinit var contentViewBinding: B
    val binding: B get() = contentViewBinding

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy {
        // Needs the concrete activity to extend this class directly with concrete type arguments.
        // For example, in class X : BaseVmActivity<XBinding, XViewModel>, index 1 picks
        // XViewModel.
        val type = javaClass.genericSuperclass as ParameterizedType
        ViewModelProvider(this)[type.actualTypeArguments[1] as Class<VM>]
    }

    val context: Context get() = this
    val activityContext: Activity get() = this
    fun activityContext(): Activity = this
    /**
     * Creates a new WeakReference on each call, so the holder doesn't keep the activity alive.
     */
    fun weakActivity(): WeakReference<Activity> = WeakReference(this)

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentViewBinding = ViewDataBinding.inflateInternal(
            layoutInflater, layoutId, null, false, DataBindingUtil.getDefaultComponent()
        ) as B
        setContentView(contentViewBinding.root)
        initView()
        initViewMode()
        initViews()
    }

    /** The LaunchGuard callback for a cloned-app launch started from this screen. */
    var launchGuard: LaunchGuard.Callback? = null
        /**
         * Set only through setLaunchGuardCallback; it stays null until then.
         */
        private set

    fun setLaunchGuardCallback(callback: LaunchGuard.Callback) {
        launchGuard = callback
    }

    open fun initView() {}
    open fun initViewMode() {}
    open fun initViews() {}
}

/**
 * Lets code name the same base class as BaseActivity.
 */
typealias BaseActivity<B, VM> = BaseVmActivity<B, VM>
