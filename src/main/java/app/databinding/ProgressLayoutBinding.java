/*
 * Inflates a progress layout and returns its root and ProgressBar, after checking that two further
 * TextViews are present; a missing view aborts with NullPointerException naming its resource.
 */
package app.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ProgressLayoutBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;

    public ProgressLayoutBinding(ConstraintLayout constraintLayout, ProgressBar progressBar) {
        this.root = constraintLayout;
        this.progressBar = progressBar;
    }

    public static ProgressLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Starts as the ProgressBar's id so a failed first lookup reports that id without needing
        // an else branch.
        int i = 2131362033;
        View inflate = layoutInflater.inflate(2131558480, null, false);
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131362033);
        if (progressBar != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362668);
            if (textView != null) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362669);
                if (textView2 != null) {
                    // The two TextViews are only checked, not kept; the root cast assumes a
                    // ConstraintLayout root and throws ClassCastException otherwise.
                    return new ProgressLayoutBinding((ConstraintLayout) inflate, progressBar);
                }
                i = 2131362669;
            } else {
                i = 2131362668;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
