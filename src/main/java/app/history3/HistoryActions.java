package app.history3;

/**
 * Actions on single history rows, each addressed by its integer id: delete it, offer it for
 * renaming, open its batch in the result screen.
 */
public interface HistoryActions {
    void deleteHistoryById(int id);

    void showRenameDialog(int id, String fileName);

    void openBatchById(int id);
}
