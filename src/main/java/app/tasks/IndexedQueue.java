/*
 * Extends the simple queue contract with reading an int item by index.
 */
package app.tasks;

public interface IndexedQueue extends SimpleQueue {
    int getItem(int index);
}
