/*
 * Unlike PictureSelector, where ImageEngine is an interface the app implements, this is one fixed
 * shared instance.
 */
package magic

import android.content.Context
import android.widget.ImageView

/** Stand-in for the picture selector's image engine (PictureSelector's ImageEngine): shows a picture file. */
class ImageEngine private constructor() {
    fun loadImage(context: Context, url: String, imageView: ImageView) = ImageLoader.load(context, url, 0, 0).into(imageView)

    companion object {
        private val engine = ImageEngine()

        @JvmStatic
        fun getInstance() = engine
    }
}
