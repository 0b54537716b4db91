/*
 * Tracks which nested-scroll axes a parent has accepted, keeping touch and non-touch scrolls in
 * separate fields so ending one does not clear the other. Record and reset calls update one field
 * chosen by type, and getNestedScrollAxes reports the union of both.
 */
package magic;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

/**
 * 记录嵌套滚动父视图当前接受的滚动轴，触摸与非触摸滚动分开记录。
 */

public class NestedScrollingParentHelper {
    private int touchAxes;
    private int nonTouchAxes;

    /**
     * 构造一个新的助手；传入的视图组不会被保存。
     *
     * @param viewGroup 使用此助手的视图组
     */
    public NestedScrollingParentHelper(@NonNull ViewGroup viewGroup) {

    }

    /**
     * 返回当前滚动轴，即触摸与非触摸滚动轴的并集。
     *
     * @return 当前滚动轴
     */
    public int getNestedScrollAxes() {
        // Example: touch axes 2 (vertical) and non-touch axes 1 (horizontal) give 3.
        return this.touchAxes | this.nonTouchAxes;
    }

    /**
     * The child and target views play no part in what is recorded.
     */
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
        recordNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    /**
     * 记录接受的滚动轴；type为1时记作非触摸滚动，否则记作触摸滚动。
     */
    public void recordNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // A new accept overwrites the earlier axes of that type rather than adding to them.
            this.nonTouchAxes = axes;
        } else {
            this.touchAxes = axes;
        }
    }

    /**
     * 清除触摸滚动的滚动轴。
     */
    public void onStopNestedScroll(@NonNull View target) {
        resetNestedScrollAxes(target, ViewCompat.TYPE_TOUCH);
    }

    /**
     * 清除滚动轴；type为1时清除非触摸滚动轴，否则清除触摸滚动轴。
     */
    public void resetNestedScrollAxes(@NonNull View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            this.nonTouchAxes = 0;
        } else {
            this.touchAxes = 0;
        }
    }
}
