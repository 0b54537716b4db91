/*
 * Single-method callback that receives one ChangeEvent result, which may be null.
 */
package magic;

import androidx.annotation.Nullable;

public interface ResultCallback {
    void onResult(@Nullable ChangeEvent event);
}
