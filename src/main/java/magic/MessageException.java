package magic;

public class MessageException extends RuntimeException {
    @NonNull2
    public final String message;

    public MessageException(@NonNull2 String message) {
        super(message);
        this.message = message;
    }
}
