/*
 * Draws an emoji by delegating to its metadata, and when enabled paints a filled debug rectangle
 * behind it first. The rectangle spans the span's width from x and runs from the line's top to its
 * bottom. Both its color and its on/off switch come from calls into androidx.emoji2.text.d.
 */
package magic;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

/**
 * 绘制自身元数据的{@link EmojiSpan}；开启指示时先在背后画出调试底色。
 */
@RequiresApi(19)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TypefaceEmojiSpan extends EmojiSpan {
    /**
     * Shared by all instances and built on first use, so its color is fixed at that moment.
     */
    @Nullable
    private static Paint sDebugPaint;

    public TypefaceEmojiSpan(@NonNull EmojiMetadata metadata) {
        super(metadata);
    }

    @NonNull
    private static Paint getDebugPaint() {
        if (sDebugPaint == null) {
            sDebugPaint = new TextPaint();
            sDebugPaint.setColor(
                    androidx.emoji2.text.d.b().d());
            sDebugPaint.setStyle(Paint.Style.FILL);
        }
        return sDebugPaint;
    }

    @Override
    public void draw(@NonNull Canvas canvas, @SuppressLint("UnknownNullness") CharSequence text,
                     @IntRange(from = 0) int start,
                     @IntRange(from = 0) int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        if (androidx.emoji2.text.d.b().n()) {
            // Drawn before the glyph so the emoji paints over it.
            canvas.drawRect(x, top, x + getWidth(), bottom, getDebugPaint());
        }

        // y is the text baseline, passed through unchanged.
        getMetadata().draw(canvas, x, y, paint);
    }
}
