/*
 * Builds Glide requests with an optional placeholder, error image and cache key. The caller still
 * has to call into on the returned builder to start loading.
 */
package magic

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.signature.ObjectKey
import android.graphics.drawable.Drawable

/** Loads a picture (URL, path, resource, bitmap ...) into an image view through Glide. */
object ImageLoader {
    /**
     * A load of [model] with [placeholder] and [error] resources (0 for none); [key], when given,
     * tells the cache apart from other loads of the same model.
     */
    @JvmStatic
    fun load(context: Context, model: Any?, placeholder: Int, error: Int, key: Any? = null): RequestBuilder<Drawable> {
        var request = Glide.with(context).load(model)
        if (placeholder != 0) request = request.placeholder(placeholder)
        if (error != 0) request = request.error(error)
        // A different key makes Glide treat the same model as a new cache entry, so changed
        // content at an unchanged URL or path is loaded again.
        if (key != null) request = request.signature(ObjectKey(key))
        return request
    }

    @JvmStatic
    fun loadImage(context: Context, model: Any?, placeholder: Int, error: Int, key: Any? = null) =
        load(context, model, placeholder, error, key)
}
