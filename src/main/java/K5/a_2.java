package K5;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Builds and shows a short toast: message c in text colour b, with the drawable a at its start.
 */
public final class a_2 {
    public final Context context;
    public String c;
    public int b;
    public int a;

    public a_2(Context context) {
        this.context = context;
    }

    public final void a() {
        TextView text = new TextView(this.context);
        text.setText(this.c);
        text.setTextColor(this.b);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setCompoundDrawablesWithIntrinsicBounds(this.a, 0, 0, 0);
        Toast toast = new Toast(this.context);
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
