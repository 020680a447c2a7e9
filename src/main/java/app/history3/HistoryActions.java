package app.history3;

/**
 * Actions on single rows, each addressed by its integer id.
 */
public interface HistoryActions {
    void deleteHistoryById(int id);

    void updateFileNameById(int id, String fileName);

    void deleteBatchById(int id);
}
