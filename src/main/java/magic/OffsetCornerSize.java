/*
 * Corner size that adds a fixed offset to another CornerSize's result and never returns less than
 * zero. Nesting is flattened at construction, so each instance wraps exactly one size that is not
 * an offset.
 */
package magic;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/**
 * A CornerSize that modifies the size of a delegate CornerSize by an absolute amount.
 *
 * <p>A new OffsetCornerSize created with a double wrapped OffsetCornerSize will just add the sizes
 * together.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OffsetCornerSize implements CornerSize {

    private final CornerSize wrapped;
    private final float offset;

    public OffsetCornerSize(float offset, @NonNull CornerSize other) {
        // Flattening example: new OffsetCornerSize(2, new OffsetCornerSize(3, base)) stores offset
        // 5 wrapping base, so equals and hashCode compare the flattened pair.
        while (other instanceof OffsetCornerSize) {
            offset += ((OffsetCornerSize) other).offset;
            other = ((OffsetCornerSize) other).wrapped;
        }
        this.wrapped = other;
        this.offset = offset;
    }

    @Override
    public float getCornerSize(@NonNull RectF rect) {
        // A wrapped size of 4 with an offset of -6 gives -2, which is clamped to 0.
        return Math.max(0f, wrapped.getCornerSize(rect) + offset);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OffsetCornerSize)) {
            return false;
        }

        OffsetCornerSize that = (OffsetCornerSize) o;
        return wrapped.equals(that.wrapped) && offset == that.offset;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new Object[]{
                        wrapped,
                        offset,
                });
    }
}
