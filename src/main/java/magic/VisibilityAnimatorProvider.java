package magic;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 提供在视图出现或消失时显示动画的对象的接口。
 */
public interface VisibilityAnimatorProvider {
    /**
     * 创建视图出现时的动画。
     *
     * @param sceneRoot 根视图
     * @param view      正在出现的视图
     * @return 要运行的{@link Animator}，可为null
     */
    @Nullable
    Animator createAppearAnimator(@NonNull ViewGroup sceneRoot, @NonNull View view);

    /**
     * 创建视图消失时的动画。
     *
     * @param sceneRoot 根视图
     * @param view      正在消失的视图
     * @return 要运行的{@link Animator}，可为null
     */
    @Nullable
    Animator createDisappearAnimator(@NonNull ViewGroup sceneRoot, @NonNull View view);
}
