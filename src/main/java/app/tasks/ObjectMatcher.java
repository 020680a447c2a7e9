/*
 * A Receiver that can also test whether a given object matches.
 */
package app.tasks;

import streams.Receiver;

public interface ObjectMatcher extends Receiver {
    boolean matches(Object obj);
}
