package c1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.R;

/**
 * View binding of one row of the saved-files and history lists (HistoryAdapter modes 0 and 2):
 * b is the menu button, d the date, e the name, g the icon and menus the popup anchor.
 */
public final class a_2 {
    public final ConstraintLayout a;
    public final View b;
    public final View d;
    public final View e;
    public final View g;
    public final ConstraintLayout menus;

    public a_2(ConstraintLayout root, View b, View d, View e, View g, ConstraintLayout menus) {
        this.a = root;
        this.b = b;
        this.d = d;
        this.e = e;
        this.g = g;
        this.menus = menus;
    }

    public static a_2 i(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_history, parent, false);
        return new a_2((ConstraintLayout) root, root.findViewById(R.id.itemMenu), root.findViewById(R.id.itemDate), root.findViewById(R.id.itemName), root.findViewById(R.id.itemIcon), root.findViewById(R.id.menus));
    }

    public final View f() {
        return this.a;
    }
}
