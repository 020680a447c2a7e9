/*
 * Marks a raw java.util.concurrent.Callable as a task type, adding nothing.
 */
package app.tasks;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {
}
