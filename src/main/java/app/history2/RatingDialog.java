/*
 * Shows a rating dialog over a FragmentActivity. Its views are looked up once in the constructor,
 * and the ones RatingChangeListener rewrites are kept as public fields. Changes on the rating bar
 * go to a RatingChangeListener built from this dialog. Clicks on the clPlayStore layout go to a
 * MultiActionClickListener.
 */
package app.history2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.cc.ocr.scanner.image.text.scanner.photo.R;

import app.handlers.MultiActionClickListener;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDialog extends Dialog {
    public static final int UNSET = 0;
    public final Activity activity;
    public final TextView labelView;
    public final TextView messageView;
    public final RatingBar ratingBar;
    public final ImageView iconView;
    public final TextView titleView;

    /**
     * The activity is kept so RatingChangeListener can load string resources through it.
     */
    public RatingDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.activity = fragmentActivity;
        // The layout must be set before any findViewById call, or the lookups return null and the
        // checks below throw.
        setContentView(2131558503);
        String language = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
        View findViewById = findViewById(R.id.tv_message);
        // Each of these checks throws if the layout lacks the expected view, so a missing id fails
        // at construction.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.messageView = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.titleView = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.clPlayStore);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        View playStoreLayout = (ConstraintLayout) findViewById3;
        View findViewById4 = findViewById(R.id.ratingBar);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.ratingBar = (RatingBar) findViewById4;
        View findViewById5 = findViewById(R.id.like_dislike);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.labelView = (TextView) findViewById5;
        View findViewById6 = findViewById(R.id.iv_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.iconView = (ImageView) findViewById6;
        View findViewById7 = findViewById(R.id.leftarrow);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        View leftArrow = (ImageView) findViewById7;
        View findViewById8 = findViewById(R.id.rightarrow);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        View rightArrow = (ImageView) findViewById8;
        // Mirror the arrows for right-to-left languages
        if (Intrinsics.areEqual(language, "fa") || Intrinsics.areEqual(language, "ar") || Intrinsics.areEqual(language, "ur") || Intrinsics.areEqual(language, "iw")) {
            leftArrow.setScaleX(-1.0f);
            rightArrow.setScaleX(-1.0f);
        }
        // The listener is attached only after every view field is assigned, since it writes to
        // those fields when the rating changes.
        this.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        playStoreLayout.setOnClickListener(new MultiActionClickListener(6, this));
    }
}
