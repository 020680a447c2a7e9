/*
 * Text watcher for a ContentBinding that hides the error layout once its edit text holds any text;
 * both kinds behave the same. beforeTextChanged and afterTextChanged only write the text they
 * receive to the debug log. onTextChanged reads the bound edit text rather than the sequence
 * passed to it. The watcher never makes the error layout visible, and clearing the field leaves
 * the layout as it is.
 */
package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;


import app.databinding.ContentBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HintVisibilityTextWatcher implements TextWatcher {
    // Selects which of the merged watchers runs
    public final int kind;
    /**
     * Gives access to editText and errorLayout; it should be the binding whose edit text this
     * watcher is attached to, since that is the text it inspects.
     */
    public final ContentBinding binding;

    public HintVisibilityTextWatcher(ContentBinding contentBinding, int kind) {
        this.kind = kind;
        this.binding = contentBinding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                // Throws a NullPointerException naming "s" if the framework passes null.
                Intrinsics.checkNotNullParameter(editable, "s");
                Log.d("TAG", "afterTextChanged: " + editable);
                return;
            default:
                Intrinsics.checkNotNullParameter(editable, "s");
                Log.d("TAG", "afterTextChanged: " + editable);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                Log.d("TAG", "afterTextChanged: " + charSequence);
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                Log.d("TAG", "afterTextChanged: " + charSequence);
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                // Reads the edit text's current contents instead of charSequence; checkNotNull
                // throws if getText returns null.
                CharSequence text = this.binding.editText.getText();
                Intrinsics.checkNotNull(text);
                // Any non-empty text hides the error, even a single space: typing "a" gives length
                // 1 and the layout becomes GONE.
                if (text.length() > 0) {
                    this.binding.errorLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                CharSequence text2 = this.binding.editText.getText();
                Intrinsics.checkNotNull(text2);
                if (text2.length() > 0) {
                    this.binding.errorLayout.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
