/*
 * Shows one guide page: it sets the given image and, for style 2, narrows it to 85 percent of its
 * constrained width. It starts its Lottie animation whenever onReceiveTag is called, whatever the
 * flag. When the animation finishes, it tells the hosting AppGuideActivity, if that is the host,
 * so the guide can advance.
 */
package magic

import android.animation.Animator
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cn.v8box.transparent.R
import com.example.droidplugindemo.page.splash.AppGuideActivity
import com.origin.baselibrary.fragment.BaseFragment
import com.origin.baselibrary.viewmodel.BaseViewModel
import com.origin.utils.log.Logger

class GuideFragment : BaseFragment<LottieBindingBase, BaseViewModel> {
    var imageResId: Int = 0
    var label: String = ""
    var style = 0

    constructor(imageResId: Int, style: Int) : super(R.layout.fragment_guide) {
        this.imageResId = imageResId
        this.style = style
    }

    override fun initData() {}
    override fun initView() {
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // The fragment may already be detached, so activity can be null here.
                val activity = activity
                if (activity != null && activity is AppGuideActivity) {
                    activity.onGuideAnimationEnd()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        binding.imageView.setImageResource(imageResId)
        // Only style 2 changes the layout; other styles keep the width defined in fragment_guide.
        if (style == 2) {
            val layoutParams: ViewGroup.LayoutParams =
                binding.imageView.layoutParams
            (layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = .85f
        }
    }

    override fun onReceiveTag(isSelected: Boolean) {
        Logger.log(Logger.DEFAULT_TAG, "GuideFragment===> $isSelected")
        // The animation plays for both true and false; the flag is only logged.
        binding.animationView.playAnimation()
    }
}
