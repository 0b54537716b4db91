/*
 * Unchecked exception whose constructors pass a message, a cause, or both straight to
 * RuntimeException.
 */
package magic;

public class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String s) {
        super(s);
    }
    public AppRuntimeException(Exception e) {
        super(e);
    }
    public AppRuntimeException(String s, Throwable throwable) {
        super(s,throwable);
    }
}
