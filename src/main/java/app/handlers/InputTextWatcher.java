package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import app.state.AppState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mirrors the edited text into AppState on every change.
 */
public final class InputTextWatcher implements TextWatcher {

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");

        // Update the current input/result text
        String updatedText = editable.toString();

        // The whole current text is stored each time, so AppState.extractedText always holds the
        // latest full content.
        AppState.extractedText = updatedText;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
        // No-op
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
        // No-op
    }
}
