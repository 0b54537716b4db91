/*
 * Extends NestedScrollingChild with overloads that take an extra int type. The stop and dispatch
 * methods repeat the base signatures with that type added, so nested scrolls can be reported per
 * type.
 */
package magic;

import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild;

public interface NestedScrollingChildCompat extends NestedScrollingChild {
    boolean hasNestedScrollingParent( int type );

    boolean isNestedScrollingActive( int axes, int type );

    void stopNestedScroll( int type );

    boolean dispatchNestedPreScroll( int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type );

    boolean dispatchNestedScroll( int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type );
}
