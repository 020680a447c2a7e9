/*
 * Wraps a context in an e_2 built from a wrapper style attribute, unless no such style is set or
 * base already is an e_2 with that style. A theme attribute, or failing that a second attribute,
 * is then applied on top of the wrapper.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import k.e_2;

public abstract class ThemeUtils {
    public static final int[] wrapperAttrs = {2130969420};
    public static final int[] themeAttrs = {android.R.attr.theme, 2130969828};

    
    public static Context createThemedContext(Context base, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray wta = base.obtainStyledAttributes(attrs, wrapperAttrs, defStyleAttr, defStyleRes);
        int wrappedStyle = wta.getResourceId(0, 0);
        // Each TypedArray is recycled before the next is obtained, since they come from a shared
        // pool.
        wta.recycle();
        boolean superThemeContext = base instanceof e_2 && ((e_2) base).a == wrappedStyle;

        if(wrappedStyle == 0 || superThemeContext)
            return base;

        final e_2 themedContext = new e_2(base, wrappedStyle);

        TypedArray ta = base.obtainStyledAttributes(attrs, themeAttrs);
        int themeId = ta.getResourceId(0, 0);
        int textAppearanceId = ta.getResourceId(1, 0);
        ta.recycle();

        // A zero theme falls back to the second attribute, e.g. theme 0 with a nonzero second id
        // applies that id; both zero leave only wrappedStyle.
        if(themeId == 0)
            themeId = textAppearanceId;

        if(themeId != 0)
            themedContext.getTheme().applyStyle(themeId, true);

        return themedContext;
    }
}
