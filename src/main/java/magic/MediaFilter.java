/*
 * Decides whether a possibly null LocalMedia item passes, given a context, a ConfigSource and a
 * result code.
 */
package magic;

import android.content.Context;

import androidx.annotation.Nullable;

/** 媒体过滤器 */
public interface MediaFilter {
    boolean filter( Context context, @Nullable com.luck.picture.lib.entity.LocalMedia media, ConfigSource config, int resultCode );
}
