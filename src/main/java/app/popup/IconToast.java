/*
 * The caller sets message, textColor and iconRes on the instance, then calls show. show builds a
 * TextView with the icon at its start and displays it as a short custom-view toast.
 */
package app.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Builds and shows a short toast: message in text colour textColor, with the drawable iconRes at its start.
 */
public final class IconToast {
    public final Context context;
    public String message;
    public int textColor;
    public int iconRes;

    public IconToast(Context context) {
        this.context = context;
    }

    public final void show() {
        TextView text = new TextView(this.context);
        text.setText(this.message);
        text.setTextColor(this.textColor);
        text.setGravity(Gravity.CENTER_VERTICAL);
        // An iconRes of 0 means no drawable, since this call treats 0 as no resource.
        text.setCompoundDrawablesWithIntrinsicBounds(this.iconRes, 0, 0, 0);
        Toast toast = new Toast(this.context);
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
