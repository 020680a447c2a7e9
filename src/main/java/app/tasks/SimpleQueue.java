/*
 * Basic queue contract: offer adds, poll removes, plus clear and emptiness check.
 */
package app.tasks;

public interface SimpleQueue {
    void clear();

    boolean isEmpty();

    boolean offer(Object obj);

    Object poll();
}
