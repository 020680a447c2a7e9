/*
 * Inflates one list row and finds its child views by id, keeping them as final fields. Each lookup
 * happens once, when the row is inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.R;

/**
 * View binding of one row of the saved-files and history lists (HistoryAdapter modes 0 and 2):
 * the menu button, date, name, icon and menus, the popup anchor.
 */
public final class HistoryItemBinding {
    public final ConstraintLayout root;
    /**
     * Child views are typed as plain View, so callers cast them to the concrete widget they need.
     * findViewById returns null for an id the layout lacks.
     */
    public final View menuButton;
    public final View date;
    public final View name;
    public final View icon;
    public final ConstraintLayout menus;

    public HistoryItemBinding(ConstraintLayout root, View menuButton, View date, View name, View icon, ConstraintLayout menus) {
        this.root = root;
        this.menuButton = menuButton;
        this.date = date;
        this.name = name;
        this.icon = icon;
        this.menus = menus;
    }

    public static HistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout parameters, and the list
        // attaches the row itself. The cast throws ClassCastException unless item_history's root
        // is a ConstraintLayout.
        View root = inflater.inflate(R.layout.item_history, parent, false);
        return new HistoryItemBinding((ConstraintLayout) root, root.findViewById(R.id.itemMenu), root.findViewById(R.id.itemDate), root.findViewById(R.id.itemName), root.findViewById(R.id.itemIcon), root.findViewById(R.id.menus));
    }

    public final View getRoot() {
        return this.root;
    }
}
