/*
 * One call with no arguments: the implementer must read the current files again itself.
 */
package app.callbacks;

/**
 * The owner of a files HistoryAdapter; told when a file was deleted so it can reload the list.
 */
public interface DeleteCallback {
    void onFilesChanged();
}
