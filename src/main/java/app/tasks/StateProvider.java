/*
 * Supplies a streams State through a single getter, with no other members.
 */
package app.tasks;

import streams.State;

public interface StateProvider {
    State getState();
}
