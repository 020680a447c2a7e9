/*
 * Plain holder: the constructor takes the settings layout's views from its caller and stores them
 * with no inflation, lookup or null checks. getRoot returns the stored RelativeLayout root.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView;
import layouts.NineViewBinding;

/**
 * Binding of the settings screen, layout R.layout.setting, built by SettingFragment.onCreateView.
 * The rows: toChangeOne, toChangeTwo and toChngeThree are options 1 to 3, option5Layout is
 * option 5 and tvRmAds (the free-scan counter row) option 6.
 */
public final class SettingBinding {
    public final RelativeLayout root;
    public final TextView counterText;
    public final TextView loadingtextsmall;
    public final TemplateView flAdplaceholder;
    public final ConstraintLayout option6Layout;
    public final RelativeLayout adContainer;
    public final ConstraintLayout option1Layout;
    public final ConstraintLayout option2Layout;
    public final ConstraintLayout option3Layout;
    public final TabLayoutBinding contentBinding;
    public final ConstraintLayout option5Layout;
    public final NineViewBinding promotionOptionLayout;

    /**
     * Fields are renamed on the way in, so go by this mapping: flAdplaceholder is templateView,
     * option6Layout is tvRmAds, adContainer is adLayout, option1Layout is toChangeOne,
     * option2Layout is toChangeTwo, option3Layout is toChngeThree, and contentBinding is the
     * included toolOption binding. counterText, loadingtextsmall, option5Layout and
     * promotionOptionLayout keep their parameter names.
     */
    public SettingBinding(RelativeLayout root, FrameLayout adFrame, ImageView backBtn, ImageView btnShare, ConstraintLayout clTopMainView, TextView counterText, TextView loadingtextsmall, TemplateView templateView, TextView thereare, ConstraintLayout tvRmAds, RelativeLayout adLayout, ImageView iconCanceled, ImageView iconEntitle, ConstraintLayout toChangeOne, TextView toChangeOneText, ImageView toChangeThree, ConstraintLayout toChangeTwo, TextView toChangeTwoText, ConstraintLayout toChngeThree, TextView toChngeThreeText, TextView toChngeFourText, TabLayoutBinding toolOption, ImageView iconFive, ConstraintLayout option5Layout, TextView tvFive, NineViewBinding promotionOptionLayout) {
        this.root = root;
        this.counterText = counterText;
        this.loadingtextsmall = loadingtextsmall;
        this.flAdplaceholder = templateView;
        this.option6Layout = tvRmAds;
        this.adContainer = adLayout;
        this.option1Layout = toChangeOne;
        this.option2Layout = toChangeTwo;
        this.option3Layout = toChngeThree;
        this.contentBinding = toolOption;
        this.option5Layout = option5Layout;
        this.promotionOptionLayout = promotionOptionLayout;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
