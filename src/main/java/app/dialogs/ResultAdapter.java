package app.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * View binding of the batch-scan progress dialog (the progress layout): its root and the
 * "(n/total)..." text.
 */
public final class ResultAdapter {
    public final View root;
    public final TextView progressText;

    public ResultAdapter(View root, TextView progressText) {
        this.root = root;
        this.progressText = progressText;
    }

    public static ResultAdapter inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558480, null, false);
        return new ResultAdapter(inflate, (TextView) inflate.findViewById(2131362668));
    }
}
