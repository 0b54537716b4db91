/*
 * Unchecked exception that also exposes its message as a non-null public field, holding the same
 * string passed to RuntimeException.
 */
package magic;

import androidx.annotation.NonNull;

public class MessageException extends RuntimeException {
    @NonNull
    public final String message;

    public MessageException(@NonNull String message) {
        super(message);
        this.message = message;
    }
}
