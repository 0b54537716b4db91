/*
 * Keeps two views of a data-binding layout as public fields, set once through a subclass's
 * constructor.
 */
package magic;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/** Binding for R.layout.fragment_guide: the guide image and its Lottie animation. */
public abstract class LottieBindingBase extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView imageView;

    /**
     * The image comes before the animation here, the reverse of the field order, so a subclass
     * must pass them in this order.
     */
    protected LottieBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView imageView, LottieAnimationView animationView) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.imageView = imageView;
    }
}
