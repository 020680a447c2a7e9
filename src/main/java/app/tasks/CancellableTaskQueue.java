/*
 * Joins indexed queue access with cancel and request in one type.
 */
package app.tasks;

import app.cancel.Cancellable;

public interface CancellableTaskQueue extends IndexedQueue, Cancellable {
}
