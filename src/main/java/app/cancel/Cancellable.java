/*
 * Declares two operations: cancel, and request with a long count.
 */
package app.cancel;

public interface Cancellable {
    void cancel();

    void request(long count);
}
