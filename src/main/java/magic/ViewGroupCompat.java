package magic;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.core.R;
import androidx.core.view.ViewCompat;

/**
 * {@link ViewGroup}的兼容帮助方法，按系统版本选择平台实现或回退实现。
 */

public final class ViewGroupCompat {
    /**
     * {@link #setLayoutMode(ViewGroup, int) 布局模式}：按剪切边界布局。
     */
    public static final int LAYOUT_MODE_CLIP_BOUNDS = 0;
    /**
     * {@link #setLayoutMode(ViewGroup, int) 布局模式}：按光学边界布局。
     */
    public static final int LAYOUT_MODE_OPTICAL_BOUNDS = 1;

    /**
     * Holds static helpers only and is never instantiated.
     */
    private ViewGroupCompat() {
    }

    /**
     * 返回视图组的布局模式；API 18以下始终返回0。
     *
     * @param viewGroup 要读取布局模式的{@link ViewGroup ViewGroup}
     * @return 当前布局模式
     */
    public static int getLayoutMode(@NonNull ViewGroup viewGroup) {
        if (Build.VERSION.SDK_INT >= 18) {
            return viewGroup.getLayoutMode();
        }
        // 0 equals LAYOUT_MODE_CLIP_BOUNDS, so older versions always report clip bounds.
        return 0;
    }

    /**
     * 返回视图组当前的嵌套滚动轴。API 21以下仅对实现了{@link NestedScrollingParent}的视图组有效，
     * 否则返回0。
     *
     * @return 当前嵌套滚动轴
     */
    public static int getNestedScrollAxes(@NonNull ViewGroup viewGroup) {
        if (Build.VERSION.SDK_INT >= 21) {
            return viewGroup.getNestedScrollAxes();
        } else if (viewGroup instanceof NestedScrollingParent) {
            return ((NestedScrollingParent) viewGroup).getNestedScrollAxes();
        } else {
            return 0;
        }
    }

    /**
     * 返回此ViewGroup是否为转换组。API 21以下依次看标记、背景和转换名。
     *
     * @return 如果这是转换组，则为true
     * @see #setTransitionGroup(ViewGroup, boolean)
     */
    public static boolean isTransitionGroup(@NonNull ViewGroup viewGroup) {
        if (Build.VERSION.SDK_INT >= 21) {
            return viewGroup.isTransitionGroup();
        }
        // This reads the tag written by setTransitionGroup. A missing tag counts as false, and a
        // non-Boolean value stored under this id throws ClassCastException.
        Boolean tag = (Boolean) viewGroup.getTag(R.id.q0);
        // An explicit true tag decides the result. Otherwise a background or a transition name
        // still makes the group count, even after setTransitionGroup(false).
        return (tag != null && tag)
                || viewGroup.getBackground() != null
                || ViewCompat.getTransitionName(viewGroup) != null;
    }

    /**
     * 直接调用{@code parent.onRequestSendAccessibilityEvent(child, event)}。
     *
     * @param parent 其中 {@code child}存在的ViewGroup
     * @param child 请求发送 {@code event}的视图
     * @param event 要发送的 {@link AccessibilityEvent}
     * @return 平台方法的结果
     */
    @Deprecated
    public static boolean onRequestSendAccessibilityEvent(ViewGroup parent, View child,
                                                          AccessibilityEvent event) {
        // There is no version check here; the platform method is called directly.
        return parent.onRequestSendAccessibilityEvent(child, event);
    }

    /**
     * 设置此ViewGroup的布局模式；API 18以下不做任何事。
     *
     * @param viewGroup  要更改布局模式的视图组
     * @param layoutMode {@link #LAYOUT_MODE_CLIP_BOUNDS} or {@link #LAYOUT_MODE_OPTICAL_BOUNDS}
     */
    public static void setLayoutMode(@NonNull ViewGroup viewGroup, int layoutMode) {
        if (Build.VERSION.SDK_INT >= 18) {
            // Below API 18 the value is dropped silently, and getLayoutMode keeps returning 0.
            viewGroup.setLayoutMode(layoutMode);
        }
    }

    /**
     * 启用或禁用拆分MotionEvent对象。
     *
     * @param viewGroup          要配置的ViewGroup
     * @param motionEventSplittingEnabled 是否启用拆分
     */
    @Deprecated
    public static void setMotionEventSplittingEnabled(ViewGroup viewGroup,
                                                      boolean motionEventSplittingEnabled) {
        // There is no version check here; the platform method is called directly.
        viewGroup.setMotionEventSplittingEnabled(motionEventSplittingEnabled);
    }

    /**
     * 设置此ViewGroup是否为转换组。API 21以下把值存为视图标记，供{@link #isTransitionGroup(ViewGroup)}读取。
     *
     * @param viewGroup   要更改的视图组
     * @param isTransitionGroup 此ViewGroup 是否应视为转换组
     * @see #isTransitionGroup(ViewGroup)
     */
    public static void setTransitionGroup(@NonNull ViewGroup viewGroup, boolean isTransitionGroup) {
        if (Build.VERSION.SDK_INT >= 21) {
            viewGroup.setTransitionGroup(isTransitionGroup);
        } else {
            // Only the tag changes, and only isTransitionGroup in this class reads it back.
            viewGroup.setTag(R.id.q0, isTransitionGroup);
        }
    }
}
