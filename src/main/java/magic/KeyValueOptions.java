package magic;

import java.security.MessageDigest;

public final class KeyValueOptions implements com.bumptech.glide.load.Key {

    private final androidx.collection.ArrayMap<com.bumptech.glide.load.Option<?>, Object> values = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

    private static <T> void updateDigest(@NonNull2 com.bumptech.glide.load.Option<T> key, @NonNull2 Object value, @NonNull2 MessageDigest messageDigest) {
        key.update((T) value, messageDigest);
    }

    @Override
    public void updateDiskCacheKey(@NonNull2 MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            com.bumptech.glide.load.Option<?> key = values.keyAt(i);
            Object value = values.valueAt(i);
            updateDigest(key, value, messageDigest);

        }
    }

    @Nullable2
    public <T> T getValue(@NonNull2 com.bumptech.glide.load.Option<T> key) {
        return values.containsKey(key) ? (T) values.get(key) : key.getDefaultValue();
    }

    public void putAll(@NonNull2 KeyValueOptions options) {
        values.putAll((androidx.collection.SimpleArrayMap<com.bumptech.glide.load.Option<?>, Object>) options.values);
    }

    @NonNull2
    public <T> KeyValueOptions set(@NonNull2 com.bumptech.glide.load.Option<T> key, @NonNull2 T value) {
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
