/*
 * Writes a GIF drawable's original encoded bytes to a cache file. The SOURCE strategy tells the
 * loader to keep source data, and encode copies the drawable's buffer straight to the file.
 */
package magic;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

public class GifDrawableEncoder implements ResourceEncoder<com.bumptech.glide.load.resource.gif.GifDrawable> {
    private static final String TAG = "GifEncoder";

    @Override
    public @NonNull com.bumptech.glide.load.EncodeStrategy getEncodeStrategy(@NonNull KeyValueOptions options) {
        return com.bumptech.glide.load.EncodeStrategy.SOURCE;
    }

    @Override
    public boolean encode(
            @NonNull Resource<com.bumptech.glide.load.resource.gif.GifDrawable> resource, @NonNull File file, @NonNull KeyValueOptions options) {
        com.bumptech.glide.load.resource.gif.GifDrawable drawable = resource.get();
        boolean success = false;
        try {
            com.bumptech.glide.util.ByteBufferUtil.toFile(drawable.getBuffer(), file);
            success = true;
        } catch (IOException e) {
            // A failed write returns false instead of throwing, and the warning is logged only
            // when the tag is loggable at WARN.
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Failed to encode GIF drawable data", e);
            }
        }
        return success;
    }
}
