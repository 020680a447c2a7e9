/*
 * Plain holder filled by its caller: each kept view is stored exactly as passed, with no
 * inflation, lookup or null checks. The field names follow a search-screen naming, while the
 * constructor's parameter names follow the layout ids, so reading this binding means mapping one
 * set of names to the other.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView;
import layouts.NineViewBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the history screen, layout 2131558482, built by HistoryFragment.onCreateView. The
 * history search panel (constraintBottomView) holds editText, the icon back and the clear bar
 * clRoot; the file search panel (clHeader) holds searchByformatEditTxt, the icon clearTxt and the
 * clear bar rootLayout.
 */
public final class FragmentHistoryBinding {
    public final ConstraintLayout root;
    public final ImageView searchIcon;
    public final ConstraintLayout fileSearchLayout;
    public final ConstraintLayout searchBarLayout;
    public final ImageView fileSearchIcon;
    public final ConstraintLayout fileNoResultLayout;
    public final EditText searchEditText;
    public final TemplateView flAdplaceholder;
    public final TextView loadingtextsmall;
    public final RelativeLayout rlContainer;
    public final ConstraintLayout fileSearchBarLayout;
    public final EditText fileSearchEditText;
    public final TabLayout tabLayout;
    public final NineViewBinding toolbar;
    public final ViewPager2 viewPager;

    /**
     * The mapping, by code: searchIcon is back, fileSearchLayout is clHeader, searchBarLayout is
     * clRoot, fileSearchIcon is clearTxt, fileNoResultLayout is constraintBottomView,
     * searchEditText is editText, fileSearchBarLayout is rootLayout and fileSearchEditText is
     * searchByformatEditTxt. So the history panel is reached through fileNoResultLayout, and the
     * file panel through fileSearchLayout.
     */
    public FragmentHistoryBinding(ConstraintLayout root, FrameLayout adFrameLayout, ConstraintLayout adPlaceholder, ImageView back, ConstraintLayout clHeader, ConstraintLayout clRoot, ImageView clearTxt, ConstraintLayout constraintBottomView, EditText editText, TemplateView flAdplaceholder, TextView loadingtextsmall, RelativeLayout rlContainer, ConstraintLayout rootLayout, EditText searchByformatEditTxt, TabLayout tabLayout, NineViewBinding toolbar, ViewPager2 viewPager) {
        this.root = root;
        this.searchIcon = back;
        this.fileSearchLayout = clHeader;
        this.searchBarLayout = clRoot;
        this.fileSearchIcon = clearTxt;
        this.fileNoResultLayout = constraintBottomView;
        this.searchEditText = editText;
        this.flAdplaceholder = flAdplaceholder;
        this.loadingtextsmall = loadingtextsmall;
        this.rlContainer = rlContainer;
        this.fileSearchBarLayout = rootLayout;
        this.fileSearchEditText = searchByformatEditTxt;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
