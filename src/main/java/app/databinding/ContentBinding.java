/*
 * Inflates one dialog layout, checks that twenty-two child views exist, and keeps them in a holder
 * that gives many views two names: a generic Object field and one or more typed fields the callers
 * use. Each typed field points at the same view object as its generic twin, so listeners can reach
 * a view under either name. The set* methods later overwrite generic fields with plain values such
 * as text, numbers or a byte array, while the typed aliases keep pointing at the views. setPayload
 * is the one method with a rule: it writes a cloned byte array and an Integer type to the two
 * payload fields together.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import java.util.Objects;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


public final class ContentBinding {
    public Object title;
    public Object header;
    public Object footer;
    public Object body;
    public Object section;
    public Object payload;
    public Object payloadType;
    public Object firstNumber;
    public Object secondNumber;
    public Object firstImage;
    public Object secondImage;
    public Object thirdNumber;
    public Object fourthNumber;
    public Object fifthNumber;
    public Object sixthNumber;
    public Object seventhNumber;
    public Object eighthNumber;
    public Object subtitle;
    public Object caption;
    public Object description;
    public Object summary;
    public Object firstDivider;
    public Object secondDivider;
    // The views under the names the dialog's callers use (both save dialogs and their listeners).
    public ConstraintLayout rootView;
    /**
     * All three names refer to the single EditText that inflate also stores in sixthNumber, so
     * text entered in the field is visible through each of them.
     */
    public EditText edittextfileName, editText, searchInput;
    public ConstraintLayout editfilenamelayout, errorLayout, saveLayout, cancelLayout;
    public ConstraintLayout optionOne, txtOption, firstChoiceLayout, clearLayout;
    public ConstraintLayout optionTwo, pdfOption, secondChoiceLayout, copyLayout;
    public ConstraintLayout thirdChoiceLayout, shareLayout;
    public ImageView optionOneIcon, optionTwoIcon;
    public TextView optionOneLabel, optionTwoLabel;

    /**
     * Builds a binding from a fresh inflation, or throws NullPointerException naming the first
     * required view that is missing. The lookups run in a fixed order, each nested inside the
     * success branch of the one before, so one missing view stops every later search, and the else
     * branches, read from the inside out, set missingId to the id of the lookup that failed.
     */
    public static ContentBinding inflate(LayoutInflater layoutInflater) {
        // Holds the id of the first required view that could not be found
        int missingId = 2131361890;
        // With no parent and attachToRoot false, the layout's root comes back unattached; the
        // caller must add it to a window or dialog itself.
        View inflate = layoutInflater.inflate(2131558476, null, false);
        // The first lookup needs no else branch: missingId already holds this id, so a failure
        // here falls straight through to the throw with the right name.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131361890);
        if (constraintLayout != null) {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131361981);
            if (constraintLayout2 != null) {
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131361989);
                if (imageView != null) {
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131361991);
                    if (constraintLayout3 != null) {
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131361990);
                        if (imageView2 != null) {
                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362087);
                            if (constraintLayout4 != null) {
                                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, 2131362088);
                                if (editText != null) {
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362107);
                                    if (textView != null) {
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362108);
                                        if (imageView3 != null) {
                                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362109);
                                            if (constraintLayout5 != null) {
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362136);
                                                if (textView2 != null) {
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362409);
                                                    if (imageView4 != null) {
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362410);
                                                        if (textView3 != null) {
                                                            ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362481);
                                                            if (constraintLayout6 != null) {
                                                                ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362484);
                                                                if (constraintLayout7 != null) {
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131362485);
                                                                    if (textView4 != null) {
                                                                        ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362486);
                                                                        if (constraintLayout8 != null) {
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131362487);
                                                                            if (textView5 != null) {
                                                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362627);
                                                                                if (imageView5 != null) {
                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131362628);
                                                                                    if (textView6 != null) {
                                                                                        View firstDivider = ViewBindings.findChildViewById(inflate, 2131362686);
                                                                                        if (firstDivider != null) {
                                                                                            View secondDivider = ViewBindings.findChildViewById(inflate, 2131362687);
                                                                                            if (secondDivider != null) {
                                                                                                // The cast assumes the layout's root element is a
                                                                                                // ConstraintLayout; any other root type throws
                                                                                                // ClassCastException here, after all child checks
                                                                                                // have passed.
                                                                                                ConstraintLayout constraintLayout9 = (ConstraintLayout) inflate;
                                                                                                // Field names do not follow view types here.
                                                                                                // Numbered fields hold views (sixthNumber gets the
                                                                                                // EditText, thirdNumber an ImageView), and payload
                                                                                                // and payloadType hold ConstraintLayouts, which
                                                                                                // setPayload later replaces with a byte array and an
                                                                                                // Integer.
                                                                                                ContentBinding binding = new ContentBinding();
                                                                                                binding.title = constraintLayout9;
                                                                                                binding.header = constraintLayout;
                                                                                                binding.footer = constraintLayout2;
                                                                                                binding.firstImage = imageView;
                                                                                                binding.body = constraintLayout3;
                                                                                                binding.secondImage = imageView2;
                                                                                                binding.section = constraintLayout4;
                                                                                                binding.sixthNumber = editText;
                                                                                                binding.seventhNumber = textView;
                                                                                                binding.thirdNumber = imageView3;
                                                                                                binding.payload = constraintLayout5;
                                                                                                binding.eighthNumber = textView2;
                                                                                                binding.fourthNumber = imageView4;
                                                                                                binding.subtitle = textView3;
                                                                                                binding.payloadType = constraintLayout6;
                                                                                                binding.firstNumber = constraintLayout7;
                                                                                                binding.caption = textView4;
                                                                                                binding.secondNumber = constraintLayout8;
                                                                                                binding.description = textView5;
                                                                                                binding.fifthNumber = imageView5;
                                                                                                binding.summary = textView6;
                                                                                                binding.firstDivider = firstDivider;
                                                                                                binding.secondDivider = secondDivider;
                                                                                                // rootView and title share the inflated root, so
                                                                                                // setTitle later drops only the generic reference
                                                                                                // and rootView still reaches the view.
                                                                                                binding.rootView = constraintLayout9;
                                                                                                // Chained assignment: the three typed names and
                                                                                                // sixthNumber all point at one EditText.
                                                                                                binding.edittextfileName = binding.editText = binding.searchInput = editText;
                                                                                                binding.editfilenamelayout = constraintLayout4;
                                                                                                binding.errorLayout = constraintLayout5;
                                                                                                binding.saveLayout = constraintLayout7;
                                                                                                binding.cancelLayout = constraintLayout2;
                                                                                                // constraintLayout8 gets four typed names and is
                                                                                                // also secondNumber; constraintLayout6 on the next
                                                                                                // line is also payloadType, so setSecondNumber or
                                                                                                // setPayload replace the generic reference while
                                                                                                // these aliases keep the view.
                                                                                                binding.optionOne = binding.txtOption = binding.firstChoiceLayout = binding.clearLayout = constraintLayout8;
                                                                                                binding.optionTwo = binding.pdfOption = binding.secondChoiceLayout = binding.copyLayout = constraintLayout6;
                                                                                                binding.thirdChoiceLayout = binding.shareLayout = constraintLayout3;
                                                                                                binding.optionOneIcon = imageView5;
                                                                                                binding.optionTwoIcon = imageView4;
                                                                                                binding.optionOneLabel = textView6;
                                                                                                binding.optionTwoLabel = textView3;
                                                                                                return binding;
                                                                                            }
                                                                                            // Reached only when every lookup but the last
                                                                                            // succeeded, so the message names the second
                                                                                            // divider's id. Each else above works the same way:
                                                                                            // if only the EditText is absent, missingId becomes
                                                                                            // 2131362088 and nothing after it is searched.
                                                                                            missingId = 2131362687;
                                                                                        } else {
                                                                                            missingId = 2131362686;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = 2131362628;
                                                                                    }
                                                                                } else {
                                                                                    missingId = 2131362627;
                                                                                }
                                                                            } else {
                                                                                missingId = 2131362487;
                                                                            }
                                                                        } else {
                                                                            missingId = 2131362486;
                                                                        }
                                                                    } else {
                                                                        missingId = 2131362485;
                                                                    }
                                                                } else {
                                                                    missingId = 2131362484;
                                                                }
                                                            } else {
                                                                missingId = 2131362481;
                                                            }
                                                        } else {
                                                            missingId = 2131362410;
                                                        }
                                                    } else {
                                                        missingId = 2131362409;
                                                    }
                                                } else {
                                                    missingId = 2131362136;
                                                }
                                            } else {
                                                missingId = 2131362109;
                                            }
                                        } else {
                                            missingId = 2131362108;
                                        }
                                    } else {
                                        missingId = 2131362107;
                                    }
                                } else {
                                    missingId = 2131362088;
                                }
                            } else {
                                missingId = 2131362087;
                            }
                        } else {
                            missingId = 2131361990;
                        }
                    } else {
                        missingId = 2131361991;
                    }
                } else {
                    missingId = 2131361989;
                }
            } else {
                missingId = 2131361981;
            }
        }
        // Reached on every failure path and never on success, which returns earlier;
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Stores a copy of data together with its type. The copy is replaced when nothing is stored
     * yet, when Objects.equals holds for the new type against 3, or when it does not hold for the stored
     * type against 3; otherwise the call is ignored. This method always writes payload and
     * payloadType together.
     */
    public final void setPayload(int type, byte[] data) {
        // On an instance filled by inflate, payload holds a view, which counts as nothing stored
        // yet.
        byte[] currentData = this.payload instanceof byte[] ? (byte[]) this.payload : null;
        // Worked cases: nothing stored yet, so stored. Stored type 2, new type 5: replaced, since
        // the stored type is not 3. Stored type 3, new type 5: ignored. Stored type 3, new type 3:
        // replaced. Once type 3 is stored, only another type 3 can displace it.
        if (currentData == null || Objects.equals(Integer.valueOf(type), 3) || !Objects.equals((Integer) this.payloadType, 3)) {
            // The clone keeps later writes to the caller's array out of the stored copy; a null
            // data array throws NullPointerException here, before either field changes.
            this.payload = (byte[]) data.clone();
            this.payloadType = Integer.valueOf(type);
        }
    }

    /**
     * Replaces the layout inflate stored here; thirdChoiceLayout and shareLayout still reference
     * that layout afterwards. The CharSequence is kept by reference, and null is stored as given.
     */
    public final void setBody(CharSequence charSequence) {
        this.body = charSequence;
    }

    /**
     * Overwrites the layout also held as cancelLayout; that alias is not touched.
     */
    public final void setFooter(CharSequence charSequence) {
        this.footer = charSequence;
    }

    /**
     * Overwrites the view from the first lookup, which has no typed alias, so after this call no
     * field of the binding refers to that view.
     */
    public final void setHeader(CharSequence charSequence) {
        this.header = charSequence;
    }

    /**
     * caption's view has no typed alias, so this call drops the binding's only reference to it.
     */
    public final void setCaption(CharSequence charSequence) {
        this.caption = charSequence;
    }

    /**
     * description's view has no typed alias either; after this call only the stored text remains.
     */
    public final void setDescription(CharSequence charSequence) {
        this.description = charSequence;
    }

    /**
     * Overwrites the TextView also held as optionOneLabel, which keeps the view.
     */
    public final void setSummary(CharSequence charSequence) {
        this.summary = charSequence;
    }

    /**
     * Overwrites the ImageView also held as optionOneIcon; the icon alias keeps the view.
     */
    public final void setFifthNumber(Integer num) {
        this.fifthNumber = num;
    }

    /**
     * Overwrites the ImageView also held as optionTwoIcon; the alias keeps the view.
     */
    public final void setFourthNumber(Integer num) {
        this.fourthNumber = num;
    }

    /**
     * thirdNumber's ImageView has no typed alias, so after this call the binding no longer
     * references it.
     */
    public final void setThirdNumber(Integer num) {
        this.thirdNumber = num;
    }

    /**
     * Replaces the TextView inflate put in eighthNumber, which has no typed alias.
     */
    public final void setEighthNumber(Integer num) {
        this.eighthNumber = num;
    }

    /**
     * Replaces the TextView inflate put in seventhNumber, which has no typed alias.
     */
    public final void setSeventhNumber(Integer num) {
        this.seventhNumber = num;
    }

    /**
     * Replaces the EditText reference here only; edittextfileName, editText and searchInput still
     * point at the field.
     */
    public final void setSixthNumber(Integer num) {
        this.sixthNumber = num;
    }

    /**
     * Replaces the root layout reference in title; rootView still holds the root.
     */
    public final void setTitle(CharSequence charSequence) {
        this.title = charSequence;
    }

    /**
     * Replaces the layout also named optionOne, txtOption, firstChoiceLayout and clearLayout;
     * those four keep the view.
     */
    public final void setSecondNumber(Integer num) {
        this.secondNumber = num;
    }

    /**
     * Replaces the layout also held as saveLayout, which keeps the view.
     */
    public final void setFirstNumber(Integer num) {
        this.firstNumber = num;
    }

    /**
     * Replaces the TextView also held as optionTwoLabel, which keeps the view.
     */
    public final void setSubtitle(CharSequence charSequence) {
        this.subtitle = charSequence;
    }
}
