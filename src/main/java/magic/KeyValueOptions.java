/*
 * Holds typed option values keyed by Option and serves as a cache key for them. set and putAll
 * fill the map, getValue reads a value with the option's default as fallback, and
 * updateDiskCacheKey feeds every entry into a digest. equals and hashCode depend only on the map
 * contents, so two instances with the same entries match.
 */
package magic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

public final class KeyValueOptions implements com.bumptech.glide.load.Key {

    private final androidx.collection.ArrayMap<com.bumptech.glide.load.Option<?>, Object> values = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

    private static <T> void updateDigest(@NonNull com.bumptech.glide.load.Option<T> key, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        // The unchecked cast holds for entries added through set, whose signature ties the value
        // type to the option's type; putAll copies entries that were added the same way.
        key.update((T) value, messageDigest);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            com.bumptech.glide.load.Option<?> key = values.keyAt(i);
            Object value = values.valueAt(i);
            updateDigest(key, value, messageDigest);

        }
    }

    @Nullable
    public <T> T getValue(@NonNull com.bumptech.glide.load.Option<T> key) {
        // An option that was never set returns its default value, which may be null.
        return values.containsKey(key) ? (T) values.get(key) : key.getDefaultValue();
    }

    public void putAll(@NonNull KeyValueOptions options) {
        values.putAll((androidx.collection.SimpleArrayMap<com.bumptech.glide.load.Option<?>, Object>) options.values);
    }

    @NonNull
    public <T> KeyValueOptions set(@NonNull com.bumptech.glide.load.Option<T> key, @NonNull T value) {
        values.put(key, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof KeyValueOptions) {
            KeyValueOptions other = (KeyValueOptions) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{"
                + "values=" + values
                + '}';
    }
}
