package app.history3;

/**
 * The owner of a batch-text HistoryAdapter (mode 1), which its rows' text watchers reach.
 */
public interface HistoryItemListener {
}
