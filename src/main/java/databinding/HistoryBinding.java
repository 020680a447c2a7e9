/*
 * Holds the main screen's root, bottom navigation and nav host container as final fields, set once
 * by the constructor.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of MainActivity's layout (2131558433): the bottom navigation and the nav host.
 */
public final class HistoryBinding {
    public final ConstraintLayout rootView;
    public final BottomNavigationView bottomNav;
    public final FragmentContainerView mainHostFragment;
    public final ConstraintLayout rootLayout;
    public final int kind;

    /**
     * rootView and rootLayout are separate parameters of the same type, so swapping them compiles
     * but binds each field to the other view.
     */
    public HistoryBinding(ConstraintLayout rootView, BottomNavigationView bottomNav, FragmentContainerView mainHostFragment, ConstraintLayout rootLayout, int kind) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.mainHostFragment = mainHostFragment;
        this.rootLayout = rootLayout;
        this.kind = kind;
    }
}
