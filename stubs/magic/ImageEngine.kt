package magic

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import java.io.File

/** Stand-in for the picture selector's image engine (PictureSelector's ImageEngine): shows a picture file. */
class ImageEngine private constructor() {
    fun loadImage(context: Context, url: String, imageView: ImageView) = imageView.setImageURI(Uri.fromFile(File(url)))

    companion object {
        private val engine = ImageEngine()

        @JvmStatic
        fun getInstance() = engine
    }
}
