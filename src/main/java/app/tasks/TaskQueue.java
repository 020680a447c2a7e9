/*
 * Joins indexed queue access with the Handle type in a single interface.
 */
package app.tasks;

import handles.Handle;

public interface TaskQueue extends IndexedQueue, Handle {
}
