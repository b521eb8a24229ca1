/*
 * Unchecked exception for initializer failures, built from either a message or a cause.
 */
package app.startup;

public final class InitializationException extends RuntimeException {

    public InitializationException(String message) {
        super(message);
    }
    public InitializationException(Throwable throwable) {
        super(throwable);
    }
}
