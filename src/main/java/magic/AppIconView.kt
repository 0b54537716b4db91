/*
 * Shows a grid tile's icon and lets the caller fade the tile's background plate by a fraction that
 * is clamped to 0..1.
 */
package magic

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The icon of a grid tile. setAlphaValue sets how much of the tile's plate (the background)
 * shows: 0 for the add tile, which has none, and 1 or more (full) for an app.
 */
class AppIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun setAlphaValue(value: Float) {
        // mutate() keeps this alpha off other views that share the drawable's state; 0.5 gives
        // 127, 2 gives 255, and with no background nothing happens.
        background?.mutate()?.alpha = (value.coerceIn(0f, 1f) * 255).toInt()
    }
}
