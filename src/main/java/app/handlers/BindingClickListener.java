/*
 * Click handler that applies one of three fixed UI changes to a ContentBinding, chosen by kind:
 * marking option one as chosen, marking option two as chosen, or clearing the search input. Each
 * option branch sets the selected flag, icon, background and label color on both options together,
 * so exactly one option looks active after any option click.
 */
package app.handlers;

import android.graphics.Color;
import android.view.View;

import app.databinding.ContentBinding;
import com.cc.ocr.scanner.image.text.scanner.photo.R;
import kotlin.jvm.internal.Intrinsics;


public final class BindingClickListener implements View.OnClickListener {

    public final ContentBinding binding;
    /**
     * Set once at construction, so each instance always performs the same action when clicked.
     */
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
        // value clear the search input. Kinds 0 to 2 serve the result screen, the others the
        // website screen.
        switch (kind) {
            case 0:
                // Throws if the binding is null, before any view is touched.
                Intrinsics.checkNotNullParameter(contentBinding, "$view");
                // The selected option always gets the white image icon on the photo background
                // with white text, and the unselected one gets the black PDF icon on the PDF
                // background with black text. This holds whichever option is chosen, so the
                // drawables follow the selected state, not the option.
                contentBinding.optionOne.setSelected(true);
                contentBinding.optionOneIcon.setImageResource(R.drawable.save_as_image_white);
                contentBinding.optionOne.setBackgroundResource(R.drawable.photo_bg);
                contentBinding.optionOneLabel.setTextColor(Color.WHITE);
                contentBinding.optionTwo.setSelected(false);
                contentBinding.optionTwoIcon.setImageResource(R.drawable.save_as_pdf_black);
                contentBinding.optionTwo.setBackgroundResource(R.drawable.pdf_bg);
                contentBinding.optionTwoLabel.setTextColor(Color.BLACK);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(contentBinding, "$view");
                contentBinding.optionOne.setSelected(false);
                contentBinding.optionOneIcon.setImageResource(R.drawable.save_as_pdf_black);
                contentBinding.optionOne.setBackgroundResource(R.drawable.pdf_bg);
                contentBinding.optionOneLabel.setTextColor(Color.BLACK);
                contentBinding.optionTwo.setSelected(true);
                contentBinding.optionTwoIcon.setImageResource(R.drawable.save_as_image_white);
                contentBinding.optionTwo.setBackgroundResource(R.drawable.photo_bg);
                contentBinding.optionTwoLabel.setTextColor(Color.WHITE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(contentBinding, "$view");
                // The text is cleared in place through the existing Editable, so the same Editable
                // stays attached to the field and its text watchers see the change.
                contentBinding.searchInput.getText().clear();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(contentBinding, "$view");
                contentBinding.optionOne.setSelected(true);
                contentBinding.optionOneIcon.setImageResource(R.drawable.save_as_image_white);
                contentBinding.optionOne.setBackgroundResource(R.drawable.photo_bg);
                contentBinding.optionOneLabel.setTextColor(Color.WHITE);
                contentBinding.optionTwo.setSelected(false);
                contentBinding.optionTwoIcon.setImageResource(R.drawable.save_as_pdf_black);
                contentBinding.optionTwo.setBackgroundResource(R.drawable.pdf_bg);
                contentBinding.optionTwoLabel.setTextColor(Color.BLACK);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(contentBinding, "$view");
                contentBinding.optionOne.setSelected(false);
                contentBinding.optionOneIcon.setImageResource(R.drawable.save_as_pdf_black);
                contentBinding.optionOne.setBackgroundResource(R.drawable.pdf_bg);
                contentBinding.optionOneLabel.setTextColor(Color.BLACK);
                contentBinding.optionTwo.setSelected(true);
                contentBinding.optionTwoIcon.setImageResource(R.drawable.save_as_image_white);
                contentBinding.optionTwo.setBackgroundResource(R.drawable.photo_bg);
                contentBinding.optionTwoLabel.setTextColor(Color.WHITE);
                return;
            default:
                Intrinsics.checkNotNullParameter(contentBinding, "$view");
                contentBinding.searchInput.getText().clear();
                return;
        }
    }
}
