package magic;

import android.util.Log;

import java.io.File;
import java.io.IOException;

public class GifDrawableEncoder implements ResourceEncoder<com.bumptech.glide.load.resource.gif.GifDrawable> {
    private static final String TAG = "GifEncoder";

    @Override
    public @NonNull2 com.bumptech.glide.load.EncodeStrategy getEncodeStrategy(@NonNull2 KeyValueOptions options) {
        return com.bumptech.glide.load.EncodeStrategy.SOURCE;
    }

    @Override
    public boolean encode(
            @NonNull2 Resource<com.bumptech.glide.load.resource.gif.GifDrawable> resource, @NonNull2 File file, @NonNull2 KeyValueOptions options) {
        com.bumptech.glide.load.resource.gif.GifDrawable drawable = resource.get();
        boolean success = false;
        try {
            com.bumptech.glide.util.ByteBufferUtil.toFile(drawable.getBuffer(), file);
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Failed to encode GIF drawable data", e);
            }
        }
        return success;
    }
}
