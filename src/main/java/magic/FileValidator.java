/*
 * Checks a file for a given key under KeyValueOptions and returns a boolean verdict.
 */
package magic;

import androidx.annotation.NonNull;

import java.io.File;

public interface FileValidator<T> {
    boolean validate(@NonNull T key, @NonNull File file, @NonNull KeyValueOptions options);
}
