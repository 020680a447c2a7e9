/*
 * Supplies a streams Source through a single getter, with no other members.
 */
package app.tasks;

import streams.Source;

public interface SourceProvider {
    Source getSource();
}
