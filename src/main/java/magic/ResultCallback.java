package magic;

public interface ResultCallback {
    /**
     * The event may be null, so implementations must check it before use.
     */
    void onResult(@Nullable2 ChangeEvent event);
}
