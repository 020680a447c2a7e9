package model;

/**
 * One feedback category chip: its label and whether it is picked.
 */
public final class FeedBackItem {
    public final String name;
    public boolean selected;

    public FeedBackItem(String name) {
        this.name = name;
    }
}
