package app.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ContentBinding;
import com.cc.ocr.scanner.image.text.scanner.photo.R;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ScanResultActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.WebsiteScanActivity;
import kotlin.jvm.internal.Intrinsics;


public final class BindingClickListener implements View.OnClickListener {

    public final ContentBinding binding;
    public final int kind;

    public BindingClickListener(ContentBinding viewBinding, int kind) {
        this.kind = kind;
        this.binding = viewBinding;
    }

    @Override
    public final void onClick(View view) {
        ContentBinding contentBinding;
        int kind = this.kind;
        contentBinding = this.binding;
        // Kinds 0 and 3 select option one. Kinds 1 and 4 select option two. Kind 2 and any other
        // value clear the search input. The ScanResult and Website pairs differ only in the static
        // field they read.
        switch (kind) {
            case 0:
                // This checks that the binding is non-null before any view is touched.
                Intrinsics.checkNotNullParameter(contentBinding, "$view");
                ((ConstraintLayout) contentBinding.optionOne).setSelected(true);
                ((ImageView) contentBinding.optionOneIcon).setImageResource(R.drawable.save_as_image_white);
                ((ConstraintLayout) contentBinding.optionOne).setBackgroundResource(R.drawable.photo_bg);
                ((TextView) contentBinding.optionOneLabel).setTextColor(-1);
                ((ConstraintLayout) contentBinding.optionTwo).setSelected(false);
                ((ImageView) contentBinding.optionTwoIcon).setImageResource(R.drawable.save_as_pdf_black);
                ((ConstraintLayout) contentBinding.optionTwo).setBackgroundResource(R.drawable.pdf_bg);
                ((TextView) contentBinding.optionTwoLabel).setTextColor(-16777216);
                return;
            // The icons follow the selection, not the slot. Whichever option is selected shows
            // save_as_image_white on photo_bg, and the other shows save_as_pdf_black on pdf_bg.
            case 1:
                Intrinsics.checkNotNullParameter(contentBinding, "$view");
                ((ConstraintLayout) contentBinding.optionOne).setSelected(false);
                ((ImageView) contentBinding.optionOneIcon).setImageResource(R.drawable.save_as_pdf_black);
                ((ConstraintLayout) contentBinding.optionOne).setBackgroundResource(R.drawable.pdf_bg);
                ((TextView) contentBinding.optionOneLabel).setTextColor(-16777216);
                ((ConstraintLayout) contentBinding.optionTwo).setSelected(true);
                ((ImageView) contentBinding.optionTwoIcon).setImageResource(R.drawable.save_as_image_white);
                ((ConstraintLayout) contentBinding.optionTwo).setBackgroundResource(R.drawable.photo_bg);
                ((TextView) contentBinding.optionTwoLabel).setTextColor(-1);
                return;
            // Only clears the search text. Option selection is left unchanged.
            case 2:
                Intrinsics.checkNotNullParameter(contentBinding, "$view");
                ((EditText) contentBinding.searchInput).getText().clear();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(contentBinding, "$view");
                ((ConstraintLayout) contentBinding.optionOne).setSelected(true);
                ((ImageView) contentBinding.optionOneIcon).setImageResource(R.drawable.save_as_image_white);
                ((ConstraintLayout) contentBinding.optionOne).setBackgroundResource(R.drawable.photo_bg);
                ((TextView) contentBinding.optionOneLabel).setTextColor(-1);
                ((ConstraintLayout) contentBinding.optionTwo).setSelected(false);
                ((ImageView) contentBinding.optionTwoIcon).setImageResource(R.drawable.save_as_pdf_black);
                ((ConstraintLayout) contentBinding.optionTwo).setBackgroundResource(R.drawable.pdf_bg);
                ((TextView) contentBinding.optionTwoLabel).setTextColor(-16777216);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(contentBinding, "$view");
                ((ConstraintLayout) contentBinding.optionOne).setSelected(false);
                ((ImageView) contentBinding.optionOneIcon).setImageResource(R.drawable.save_as_pdf_black);
                ((ConstraintLayout) contentBinding.optionOne).setBackgroundResource(R.drawable.pdf_bg);
                ((TextView) contentBinding.optionOneLabel).setTextColor(-16777216);
                ((ConstraintLayout) contentBinding.optionTwo).setSelected(true);
                ((ImageView) contentBinding.optionTwoIcon).setImageResource(R.drawable.save_as_image_white);
                ((ConstraintLayout) contentBinding.optionTwo).setBackgroundResource(R.drawable.photo_bg);
                ((TextView) contentBinding.optionTwoLabel).setTextColor(-1);
                return;
            default:
                Intrinsics.checkNotNullParameter(contentBinding, "$view");
                ((EditText) contentBinding.searchInput).getText().clear();
                return;
        }
    }
}
