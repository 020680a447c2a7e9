/*
 * Supplies tab titles for a TabLayoutMediator by giving the tab at each position
 * strings[position], so the array needs an entry for every tab or onConfigureTab throws
 * ArrayIndexOutOfBoundsException; index is stored but never read.
 */
package app.handlers;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class IndexedStrings implements TabLayoutMediator.TabConfigurationStrategy {

    public final int index;
    public final String[] strings;

    public IndexedStrings(int index, String[] strings) {
        this.index = index;
        this.strings = strings;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(this.strings[position]);
    }
}
