/*
 * Forwards to AppState.showKeyboard, which requests focus for the field and then asks the input
 * method to show the keyboard.
 */
package app.util;

import android.widget.EditText;

import app.state.AppState;

/**
 * The rename dialog's name for AppState.showKeyboard: focuses the field and shows the keyboard.
 */
public final class EditTextHelper {

    public static void requestActivityFocus(EditText editText) {
        AppState.showKeyboard(editText);
    }
}
