/*
 * Scroll handler for a pull layout that moves the content through the ActionCallback, driven by
 * raw touch moves and by nested scrolling from a child. A mostly vertical move claims the gesture
 * and stops ancestors from intercepting. While the content is offset, a move that would cross zero
 * snaps it back to zero, and a move away from zero is damped by the current offset relative to
 * getMaxDistance. An offset past the maximum is clamped to it. A nested pre-scroll goes up whole
 * to a nested parent only when the offset is zero or no pullable exists. A fling is consumed when
 * the callback can pull in the fling's direction.
 */
package magic;

import android.view.MotionEvent;
import android.view.View;

import com.origin.uilibrary.pullrefreshview.layout.FlingLayout;
import com.origin.uilibrary.pullrefreshview.support.utils.PullableUtils;

/**
 * 一个支持Fling操作的滑动处理器.
 */
public class FlingScrollHandler extends BaseScrollHandler {
    /** 构造滑动处理器, 需要提供动作监听器 */
    public FlingScrollHandler(FlingLayout.ActionCallback actionCallback) {
        super(actionCallback);
    }

    @Override
    public void computeVelocity(MotionEvent event) {
        // Velocity is measured in pixels per second. A mostly horizontal fling records zero
        // vertical velocity, so only vertical flings carry on.
        velocityTracker.computeCurrentVelocity(1000);
        float yVelocity = velocityTracker.getYVelocity();
        float xVelocity = velocityTracker.getXVelocity();
        if (Math.abs(xVelocity) > Math.abs(yVelocity)) {
            velocityY = 0;
        } else {
            velocityY = yVelocity;
        }
    }

    @Override
    public boolean handleMove(MotionEvent ev, float lastX, float lastY, float x, float y) {
        // Deltas are truncated to whole pixels; for example, a 3.7 px move gives 3.
        int totalDy = (int)(y - lastY);
        int totalDx = (int)(x - lastX);
        // Once isMoving is true, later steps skip the direction test and stay vertical.
        if (isMoving || Math.abs(totalDy) > Math.abs(totalDx)) {
            isMoving = true;
            callback.getView().getParent().requestDisallowInterceptTouchEvent(true);
            float currentYOffset = callback.getMoveY();
            // At rest the move is applied only if the callback allows pulling that way. This is
            // the only path that returns true.
            if (currentYOffset == 0) {
                if ((totalDy > 0 && callback.canPullDown()) || (totalDy < 0 && callback.canPullUp())) {
                    callback.moveBy(totalDy);
                    return true;
                }
            } else {
                // While the content is offset, the event is turned into a cancel. If the move
                // would cross zero, it becomes a down instead and the offset snaps to zero, so the
                // content sees the start of a new gesture.
                ev.setAction(MotionEvent.ACTION_CANCEL);
                if ((currentYOffset < 0 && (currentYOffset + totalDy) >= 0) || (currentYOffset > 0 && (currentYOffset + totalDy) <= 0)) {
                    ev.setAction(MotionEvent.ACTION_DOWN);
                    callback.moveTo(0);
                } else if ((currentYOffset > 0 && totalDy > 0) || (currentYOffset < 0 && totalDy < 0)) {
                    int maxY = callback.getMaxDistance();
                    if (Math.abs(currentYOffset) < maxY) {
                        // Damping gives a step of totalDy + delta, where delta is
                        // -half*|offset|/max - half. For example, totalDy 20, offset 50 and max
                        // 200 give half 10, delta -2 - 10 = -12, and a step of 8. The step falls
                        // toward zero as the offset nears max.
                        int half = totalDy / 2;
                        int delta = (int)(-half * Math.abs(currentYOffset) / maxY) - half;
                        callback.moveBy(totalDy + delta);
                    } else if (currentYOffset > maxY) {
                        callback.moveTo(maxY);
                    } else if (currentYOffset < -maxY) {
                        callback.moveTo(-maxY);
                    }
                } else {
                    // A move back toward zero that does not cross it is applied undamped.
                    callback.moveBy(totalDy);
                }
            }
        } else {
            // Before the gesture is claimed, a mostly horizontal move keeps its x but has y pinned
            // to the down position.
            ev.setLocation(x, downY);
        }
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // A nested parent gets the fling first. Otherwise the fling is taken here if its direction
        // can still be pulled, so the child does not fling.
        if (dispatchNestedPreFling(velocityX, velocityY)) {
            return true;
        }
        if (callback.canPullDown() && velocityY > 0) {
            return true;
        } else if (callback.canPullUp() && velocityY < 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        float currentYOffset = callback.getMoveY();
        // A child's scroll delta has the opposite sign of an offset move, hence -dy throughout.
        // While offset, all of dx is marked consumed and the nested scroll to the parent is
        // stopped.
        if (callback.getPullable() != null && currentYOffset != 0) {
            callback.getView().getParent().requestDisallowInterceptTouchEvent(true);
            consumed[0] = dx;
            stopNestedScroll();
            // Crossing zero: for example, offset 30 and dy 50 reset the offset to 0, report 30
            // consumed, and offer the remaining 20 to the parent, adding whatever it consumes.
            if ((currentYOffset < 0 && (currentYOffset + (-dy)) >= 0) || (currentYOffset > 0 && (currentYOffset + (-dy)) <= 0)) {
                callback.moveTo(0);
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                consumed[1] = (int)(currentYOffset - 0);
                int[] selfConsumed = new int[2];
                dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], selfConsumed, null);
                consumed[1] += selfConsumed[1];
            } else if ((currentYOffset > 0 && -dy > 0) || (currentYOffset < 0 && -dy < 0)) {
                // Same damping and clamping as handleMove, applied to -dy. All of dy is reported
                // consumed, even at exactly ±maxY where nothing moves.
                int maxY = callback.getMaxDistance();
                if (Math.abs(currentYOffset) < maxY) {
                    int half = (-dy) / 2;
                    int delta = (int)(-half * Math.abs(currentYOffset) / maxY) - half;
                    callback.moveBy((-dy) + delta);
                } else if (currentYOffset > maxY) {
                    callback.moveTo(maxY);
                } else if (currentYOffset < -maxY) {
                    callback.moveTo(-maxY);
                }
                consumed[1] = dy;
            } else {
                callback.moveBy(-dy);
                consumed[1] = dy;
            }
        } else {
            // With no offset or no pullable, the whole pre-scroll is offered to the nested parent.
            dispatchNestedPreScroll(dx, dy, consumed, null);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // The child's leftover goes to the nested parent first, then the rest moves the offset
        // with its sign flipped. For example, dyUnconsumed -40 with lastConsumed[1] of -10 moves
        // by 30.
        callback.getView().getParent().requestDisallowInterceptTouchEvent(true);
        int[] lastConsumed = new int[2];
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, lastConsumed);
        callback.moveBy(-(dyUnconsumed - lastConsumed[1]));
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        // Registers the scroll with the parent helper, then starts a vertical nested scroll of its
        // own so movement can be passed further up.
        parentHelper.onNestedScrollAccepted(child, target, axes);
        startNestedScroll(View.SCROLL_AXIS_VERTICAL);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Turns nested scrolling on here if it is off, and accepts only scrolls that include the
        // vertical axis.
        if (!isNestedScrollingEnabled()) {
            setNestedScrollingEnabled(true);
        }
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public Pullable wrapPullable(Pullable parallexParent) {
        boolean nested = parallexParent instanceof NestedPullable;
        return null;
    }

    @Override
    public Pullable createPullable(View header) {
        return PullableUtils.getPullable(header);
    }

    @Override
    public void applyTranslation(View child, float yAmount) {
        // A null child is ignored.
        if (child == null) {
            return;
        }
        com.nineoldandroids.view.a.z(child, yAmount);
    }
}
