/*
 * Callback contract with a cleared notification and a state change carrying an int.
 */
package app.lifecycle;

public interface StateListener {
    void onCleared();

    void onStateChanged(int i);
}
