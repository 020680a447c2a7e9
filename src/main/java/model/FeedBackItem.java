/*
 * Pairs a fixed label with a changeable picked flag, which starts false.
 */
package model;

/**
 * One feedback category chip: its label and whether the user picked it.
 */
public final class FeedBackItem {
    public final String name;
    public boolean selected;

    public FeedBackItem(String name) {
        this.name = name;
    }
}
