/*
 * A corner size that ignores the shape's bounds and always reports the value it was built with.
 * Equality compares that float with ==, and hashCode boxes it into a one-element array.
 */
package magic;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/**
 * 绝对的角落圆角核心封装的尺寸
 */
public final class FixedCornerSize implements CornerSize {
  private final float cornerSize;

  public FixedCornerSize( float cornerSize ) {
    this.cornerSize = cornerSize;
  }

  @Override
  public float getCornerSize( @NonNull RectF bounds ) {
    return cornerSize;
  }

  public float getSizeValue() {
    return cornerSize;
  }

  @Override
  public boolean equals( Object o ) {
    if ( this == o ) {
      return true;
    }
    if ( !( o instanceof FixedCornerSize ) ) {
      return false;
    }
    FixedCornerSize that = (FixedCornerSize) o;
    return this.cornerSize == that.cornerSize;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode( new Object[] { cornerSize } );
  }
}
