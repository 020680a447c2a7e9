/*
 * Turns the settings layout into a SettingBinding and keeps its views in step with a saved counter
 * and the ad state. onCreateView resolves each required view of the root layout, the included tab
 * layout and the promotion section in a fixed order, and throws a NullPointerException naming the
 * first ID it cannot find. On success it stores the preferences in ImagePreviewActivity.prefs,
 * shows the counter as "state"/AdState.total, and then attaches, requests or hides a native ad.
 * onViewCreated and onResume work only through the public binding field, so both need onCreateView
 * to have returned normally. The five tab layouts cycle through animateLayouts, which starts one
 * animator and passes the array, the index and this fragment on to ChainedAnimatorListener and
 * LayoutSwapListener for the rest of the sequence.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.fragments;

import androidx.viewbinding.ViewBindings;
import app.anim.ChainedAnimatorListener;
import app.databinding.SettingBinding;
import app.databinding.TabLayoutBinding;
import app.handlers.MultiClickListener;
import app.history2.LayoutSwapListener;
import app.history2.SettingClickListener;
import app.state.AppState;
import ads.NativeAdBinder;

import subscription.AdState;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import internal.coroutines.NetworkChecker;

import com.cc.ocr.scanner.image.text.scanner.photo.R;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import layouts.NineViewBinding;

/**
 * Settings screen fragment. onCreateView builds its binding by hand. onViewCreated wires the option rows and starts the
 * tab slide animation. onResume re-applies the ad-related visibility and, when ads are disabled,
 * refreshes the counter.
 */
public final class SettingFragment  extends Fragment {
    /**
     * Written once, at the end of a successful onCreateView, and read by onViewCreated, onResume,
     * getBinding and any other code that reaches this public field.
     */
    public SettingBinding binding;
    public static final int INITIAL_INDEX = 0;

    /**
     * Builds the binding by walking a nested chain of lookups. Each level records the ID it is
     * about to look up, calls ViewBindings.findChildViewById, and goes one level deeper only on a
     * non-null result. The innermost level builds both bindings, sets up the counter, the ad and
     * two click listeners, and returns the root. Any null stops the descent, and control falls
     * through to one of two throws whose message names the ID last recorded. The view reported is
     * therefore the first missing one in lookup order.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view to container itself; container is passed only so the layout's root parameters are
        // resolved against it.
        View rootView = inflater.inflate(R.layout.setting, container, false);

        // i always holds the ID of the view currently being looked up. Example: if adFrame and
        // backBtn are found but btnShare is not, i is R.id.btnShare when the nesting unwinds, and
        // the final throw reports the resource name of btnShare.
        int i = R.id.adFrame;
        FrameLayout adFrame = ViewBindings.findChildViewById(rootView, R.id.adFrame);
        // The label lets a failure after the tab chain leave this whole block with break lookup.
        // That skips the tab-specific throw, so the error is built from i and rootView instead of
        // from tabId.
        lookup:
        if (adFrame != null) {
            // Each following level repeats the same pattern: record the ID in i, look it up, and
            // nest everything else inside the non-null check.
            i = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, R.id.backBtn);
            if (backBtn != null) {
                i = R.id.btnShare;
                ImageView btnShare = ViewBindings.findChildViewById(rootView, R.id.btnShare);
                if (btnShare != null) {
                    i = R.id.clTopMainView;
                    ConstraintLayout clTopMainView = ViewBindings.findChildViewById(rootView, R.id.clTopMainView);
                    if (clTopMainView != null) {
                        i = R.id.counterText;
                        TextView counterText = ViewBindings.findChildViewById(rootView, R.id.counterText);
                        if (counterText != null) {
                            i = R.id.loadingtextsmall;
                            TextView loadingtextsmall = ViewBindings.findChildViewById(rootView, R.id.loadingtextsmall);
                            if (loadingtextsmall != null) {
                                i = R.id.templateView;
                                TemplateView templateView = ViewBindings.findChildViewById(rootView, R.id.templateView);
                                if (templateView != null) {
                                    i = R.id.thereare;
                                    TextView thereare = ViewBindings.findChildViewById(rootView, R.id.thereare);
                                    if (thereare != null) {
                                        i = R.id.tvRmAds;
                                        ConstraintLayout tvRmAds = ViewBindings.findChildViewById(rootView, R.id.tvRmAds);
                                        if (tvRmAds != null) {
                                            i = R.id.adLayout;
                                            RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, R.id.adLayout);
                                            if (adLayout != null) {
                                                i = R.id.iconCanceled;
                                                ImageView iconCanceled = ViewBindings.findChildViewById(rootView, R.id.iconCanceled);
                                                if (iconCanceled != null) {
                                                    i = R.id.iconEntitle;
                                                    ImageView iconEntitle = ViewBindings.findChildViewById(rootView, R.id.iconEntitle);
                                                    if (iconEntitle != null) {
                                                        i = R.id.toChangeOne;
                                                        ConstraintLayout toChangeOne = ViewBindings.findChildViewById(rootView, R.id.toChangeOne);
                                                        if (toChangeOne != null) {
                                                            i = R.id.toChangeOneText;
                                                            TextView toChangeOneText = ViewBindings.findChildViewById(rootView, R.id.toChangeOneText);
                                                            if (toChangeOneText != null) {
                                                                i = R.id.toChangeThree;
                                                                ImageView toChangeThree = ViewBindings.findChildViewById(rootView, R.id.toChangeThree);
                                                                if (toChangeThree != null) {
                                                                    i = R.id.toChangeTwo;
                                                                    ConstraintLayout toChangeTwo = ViewBindings.findChildViewById(rootView, R.id.toChangeTwo);
                                                                    if (toChangeTwo != null) {
                                                                        i = R.id.toChangeTwoText;
                                                                        TextView toChangeTwoText = ViewBindings.findChildViewById(rootView, R.id.toChangeTwoText);
                                                                        if (toChangeTwoText != null) {
                                                                            i = R.id.toChngeThree;
                                                                            ConstraintLayout toChngeThree = ViewBindings.findChildViewById(rootView, R.id.toChngeThree);
                                                                            if (toChngeThree != null) {
                                                                                i = R.id.toChngeThreeText;
                                                                                TextView toChngeThreeText = ViewBindings.findChildViewById(rootView, R.id.toChngeThreeText);
                                                                                if (toChngeThreeText != null) {
                                                                                    i = R.id.toChngeFourText;
                                                                                    TextView toChngeFourText = ViewBindings.findChildViewById(rootView, R.id.toChngeFourText);
                                                                                    if (toChngeFourText != null) {
                                                                                        i = R.id.toolOption;
                                                                                        // Found as a plain View and cast to ConstraintLayout
                                                                                        // just below, so an included root of another type
                                                                                        // fails with ClassCastException instead of the
                                                                                        // missing-view message.
                                                                                        View toolOption = ViewBindings.findChildViewById(rootView, R.id.toolOption);
                                                                                        if (toolOption != null) {
                                                                                            // Views of the included tab layout report their own missing ID
                                                                                            ConstraintLayout tabRoot = (ConstraintLayout) toolOption;
                                                                                            // tabId tracks lookups inside toolOption separately
                                                                                            // from i, which stays at R.id.toolOption here.
                                                                                            // Several of these views are only checked for
                                                                                            // presence and not kept, but each must still exist,
                                                                                            // or onCreateView throws.
                                                                                            int tabId = 2131362183;
                                                                                            // The tab IDs appear here as numeric literals rather
                                                                                            // than R.id names. Each literal is written to tabId
                                                                                            // and then looked up, in the same record-then-check
                                                                                            // pattern used for i, so the two copies of each
                                                                                            // literal must stay equal or a failure would name
                                                                                            // the wrong view.
                                                                                            if (ViewBindings.findChildViewById(toolOption, 2131362183) != null) {
                                                                                            tabId = 2131362403;
                                                                                            if (ViewBindings.findChildViewById(toolOption, 2131362403) != null) {
                                                                                            tabId = 2131362439;
                                                                                            ConstraintLayout tabOptionOne = ViewBindings.findChildViewById(toolOption, 2131362439);
                                                                                            if (tabOptionOne != null) {
                                                                                            tabId = 2131362440;
                                                                                            ConstraintLayout tabOptionTwo = ViewBindings.findChildViewById(toolOption, 2131362440);
                                                                                            if (tabOptionTwo != null) {
                                                                                            tabId = 2131362441;
                                                                                            if (ViewBindings.findChildViewById(toolOption, 2131362441) != null) {
                                                                                            tabId = 2131362457;
                                                                                            if (ViewBindings.findChildViewById(toolOption, 2131362457) != null) {
                                                                                            tabId = 2131362458;
                                                                                            ConstraintLayout tabOptionThree = ViewBindings.findChildViewById(toolOption, 2131362458);
                                                                                            if (tabOptionThree != null) {
                                                                                            tabId = 2131362459;
                                                                                            if (ViewBindings.findChildViewById(toolOption, 2131362459) != null) {
                                                                                            tabId = 2131362482;
                                                                                            ConstraintLayout tabOptionFour = ViewBindings.findChildViewById(toolOption, 2131362482);
                                                                                            if (tabOptionFour != null) {
                                                                                            tabId = 2131362483;
                                                                                            ConstraintLayout tabOptionFive = ViewBindings.findChildViewById(toolOption, 2131362483);
                                                                                            if (tabOptionFive != null) {
                                                                                            tabId = 2131362485;
                                                                                            if (ViewBindings.findChildViewById(toolOption, 2131362485) != null) {
                                                                                            tabId = 2131362664;
                                                                                            if (ViewBindings.findChildViewById(toolOption, 2131362664) != null) {
                                                                                            tabId = 2131362673;
                                                                                            if (ViewBindings.findChildViewById(toolOption, 2131362673) != null) {
                                                                                            tabId = 2131362674;
                                                                                            ConstraintLayout tabOptionSix = ViewBindings.findChildViewById(toolOption, 2131362674);
                                                                                            if (tabOptionSix != null) {
                                                                                            tabId = 2131362675;
                                                                                            TextView tabOptionText = ViewBindings.findChildViewById(toolOption, 2131362675);
                                                                                            if (tabOptionText != null) {
                                                                                            tabId = 2131362686;
                                                                                            View tabView = ViewBindings.findChildViewById(toolOption, 2131362686);
                                                                                            if (tabView != null) {
                                                                                            tabId = 2131362701;
                                                                                            ConstraintLayout tabOptionSeven = ViewBindings.findChildViewById(toolOption, 2131362701);
                                                                                            if (tabOptionSeven != null) {
                                                                                            tabId = 2131362702;
                                                                                            ConstraintLayout tabOptionEight = ViewBindings.findChildViewById(toolOption, 2131362702);
                                                                                            if (tabOptionEight != null) {
                                                                                            tabId = 2131362703;
                                                                                            TextView tabOptionTextTwo = ViewBindings.findChildViewById(toolOption, 2131362703);
                                                                                            if (tabOptionTextTwo != null) {
                                                                                            // Reached only when every tab lookup has succeeded.
                                                                                            // tabRoot fills the first two constructor slots, and
                                                                                            // only the views kept in locals are passed, not the
                                                                                            // ones that were merely checked for presence.
                                                                                            TabLayoutBinding bindingTab = new TabLayoutBinding(tabRoot, tabRoot, tabOptionOne, tabOptionTwo, tabOptionThree, tabOptionFour, tabOptionFive, tabOptionSix, tabOptionText, tabView, tabOptionSeven, tabOptionEight, tabOptionTextTwo);
                                                                                            // From here on, failures are recorded in i again. If
                                                                                            // any of the next four lookups fails, the nesting
                                                                                            // unwinds to break lookup and the final throw
                                                                                            // reports that ID through rootView.
                                                                                            i = R.id.iconFive;
                                                                                            ImageView iconFive = ViewBindings.findChildViewById(rootView, R.id.iconFive);
                                                                                            if (iconFive != null) {
                                                                                                i = R.id.option5Layout;
                                                                                                ConstraintLayout option5Layout = ViewBindings.findChildViewById(rootView, R.id.option5Layout);
                                                                                                if (option5Layout != null) {
                                                                                                    i = R.id.tvFive;
                                                                                                    TextView tvFive = ViewBindings.findChildViewById(rootView, R.id.tvFive);
                                                                                                    if (tvFive != null) {
                                                                                                        i = R.id.promotionOptionLayout;
                                                                                                        // Kept as a plain View because it is handed to
                                                                                                        // NineViewBinding.a rather than stored directly.
                                                                                                        View promotionOptionLayout = ViewBindings.findChildViewById(rootView, R.id.promotionOptionLayout);
                                                                                                        if (promotionOptionLayout != null) {
                                                                                                            // The promotion section is wrapped through NineViewBinding.a
                                                                                                            // before it goes into the binding. Later code casts
                                                                                                            // binding.promotionOptionLayout back to NineViewBinding to reach
                                                                                                            // its views.
                                                                                                            NineViewBinding mainPromoBinding = NineViewBinding.a(promotionOptionLayout);
                                                                                                            // binding is assigned only after every lookup above
                                                                                                            // has succeeded. If any view is missing, onCreateView throws
                                                                                                            // before this line and binding keeps its previous
                                                                                                            // value.
                                                                                                            binding = new SettingBinding((RelativeLayout) rootView, adFrame, backBtn, btnShare, clTopMainView, counterText, loadingtextsmall, templateView, thereare, tvRmAds, adLayout, iconCanceled, iconEntitle, toChangeOne, toChangeOneText, toChangeThree, toChangeTwo, toChangeTwoText, toChngeThree, toChngeThreeText, toChngeFourText, bindingTab, iconFive, option5Layout, tvFive, mainPromoBinding);


                                                                                                            // getContext returns null only while the fragment is
                                                                                                            // detached; in that case sharedPreferences and
                                                                                                            // ImagePreviewActivity.prefs both become null.
                                                                                                            Context context = getContext();
                                                                                                            // The preferences are also stored in the static
                                                                                                            // ImagePreviewActivity.prefs. onResume reads "state"
                                                                                                            // from there, so onResume relies on onCreateView having run first in
                                                                                                            // this process.
                                                                                                            SharedPreferences sharedPreferences = context != null ? context.getSharedPreferences("Apathy", Context.MODE_PRIVATE) : null;
                                                                                                            ImagePreviewActivity.prefs = sharedPreferences;
                                                                                                            // A missing "state" key yields 0, so a fresh install
                                                                                                            // shows "0/" followed by AdState.total; with state 3
                                                                                                            // and a total of 10 the counter reads "3/10". The
                                                                                                            // same int is captured by the MultiClickListener
                                                                                                            // created near the end of this method. Because Java
                                                                                                            // passes it by value, later writes to "state" do not
                                                                                                            // reach that listener.
                                                                                                            int index = sharedPreferences.getInt("state", 0);
                                                                                                            ((TextView) binding.counterText).setText(index + "/" + AdState.total);
                                                                                                            ((RelativeLayout) binding.adContainer).setVisibility(View.VISIBLE);

                                                                                                            // The ad path runs only when a network is reported
                                                                                                            // and ads are not disabled. In every other case the
                                                                                                            // placeholder is hidden and no request is made.
                                                                                                            if (NetworkChecker.isConnected(requireContext()) && !AdState.isAdDisabled()) {
                                                                                                                Context adContext = requireContext();
                                                                                                                TextView loadingText = (TextView) binding.loadingtextsmall;
                                                                                                                // nativeContainer and nativeTemplate name the same
                                                                                                                // view, binding.flAdplaceholder, so NativeAdBinder
                                                                                                                // receives that one view in two argument positions.
                                                                                                                TemplateView nativeContainer = (TemplateView) binding.flAdplaceholder;
                                                                                                                TemplateView nativeTemplate = (TemplateView) binding.flAdplaceholder;
                                                                                                                if (NetworkChecker.isConnected(adContext) && !AdState.isAdDisabled()) {
                                                                                                                    // Both views are shown before any ad exists, so the
                                                                                                                    // loading text is on screen while a request is
                                                                                                                    // pending. Within this method, only the cached
                                                                                                                    // branch below hides it.
                                                                                                                    nativeContainer.setVisibility(View.VISIBLE);
                                                                                                                    loadingText.setVisibility(View.VISIBLE);
                                                                                                                    Log.d("SamNativeTest", "showNativeNew: loading native");
                                                                                                                    // A native ad already held in AppState.thirdNativeAd is
                                                                                                                    // reused instead of making a new request. In that
                                                                                                                    // case the loading text is hidden at once, because
                                                                                                                    // nothing is pending.
                                                                                                                    if (AppState.thirdNativeAd == null) {
                                                                                                                        Log.d("SamNativeTest", "showNativeNew: native is requested");
                                                                                                                        // Built only when no ad is held in AppState. The
                                                                                                                        // native ad callback goes to NativeAdBinder, which
                                                                                                                        // is given the placeholder, the loading text and the
                                                                                                                        // number 3.
                                                                                                                        AdLoader adLoader = new AdLoader.Builder(adContext, "ca-app-pub-0000000000000000/0000000000")
                                                                                                                                .forNativeAd(new NativeAdBinder(nativeContainer, loadingText, nativeTemplate, 3))
                                                                                                                                .build();
                                                                                                                        // loadAd returns at once and the ad arrives later
                                                                                                                        // through the callback, so onCreateView carries on
                                                                                                                        // and returns its view before any ad is shown.
                                                                                                                        adLoader.loadAd(new AdRequest.Builder().build());
                                                                                                                    } else {
                                                                                                                        Log.d("SamNativeTest", "showNativeNew: native is not null");
                                                                                                                        // The held ad is attached to the template directly,
                                                                                                                        // and AppState.thirdNativeAd is left as it is.
                                                                                                                        nativeTemplate.setNativeAd(AppState.thirdNativeAd);
                                                                                                                        loadingText.setVisibility(View.GONE);
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    nativeContainer.setVisibility(View.GONE);
                                                                                                                    loadingText.setVisibility(View.GONE);
                                                                                                                }
                                                                                                            } else {
                                                                                                                ((TemplateView) binding.flAdplaceholder).setVisibility(View.GONE);
                                                                                                            }

                                                                                                            ((ConstraintLayout) binding.option5Layout).setOnClickListener(new SettingClickListener(this, 5));


                                                                                                            ((ConstraintLayout) binding.option6Layout).setOnClickListener(new MultiClickListener(this, index, 4));

                                                                                                            // The returned view becomes the fragment's view and
                                                                                                            // is the one passed to onViewCreated, which runs
                                                                                                            // after this method returns.
                                                                                                            RelativeLayout root = binding.getRoot();
                                                                                                            return root;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                            // Reached when the tab binding was built but
                                                                                            // iconFive, option5Layout, tvFive or
                                                                                            // promotionOptionLayout is missing. Leaving the
                                                                                            // labeled block here sends control to the final
                                                                                            // throw, which uses i rather than tabId.
                                                                                            break lookup;
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            // Reached only from a failed tab lookup. The name is
                                                                                            // resolved through toolOption's resources, and
                                                                                            // getResourceName would itself throw
                                                                                            // Resources.NotFoundException if tabId matched no
                                                                                            // resource.
                                                                                            String missingTabId = toolOption.getResources().getResourceName(tabId);
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(missingTabId));
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when a root-level lookup fails, either by the nesting unwinding directly or
        // through break lookup. i then holds the first ID that was not found, and this call does
        // not assign binding.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Assumes onCreateView has completed, because every line dereferences binding. The SettingClickListener
     * codes 0 to 4 set here, plus 5 set in onCreateView, tell the rows apart, so each row needs its own code.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {


        ((TextView) ((NineViewBinding) binding.promotionOptionLayout).i).setText(R.string.log_out);
        ((ConstraintLayout) ((NineViewBinding) binding.promotionOptionLayout).h).setVisibility(View.GONE);
        ((ConstraintLayout) ((NineViewBinding) binding.promotionOptionLayout).g).setVisibility(View.GONE);
        ((ConstraintLayout) ((NineViewBinding) binding.promotionOptionLayout).b).setVisibility(View.GONE);
        ((ConstraintLayout) ((NineViewBinding) binding.promotionOptionLayout).e).setVisibility(View.VISIBLE);

        ((ConstraintLayout) ((NineViewBinding) binding.promotionOptionLayout).e).setOnClickListener(new SettingClickListener(this, 0));
        // Checked after the code-0 listener is attached. When ads are disabled, the row keeps its
        // listener but is hidden, and the tab adLayout, which gets code 4 below, is hidden as
        // well. onResume re-applies the row's visibility, so a later change in AdState is
        // reflected there.
        if (AdState.isAdDisabled()){

            ((ConstraintLayout) ((NineViewBinding) binding.promotionOptionLayout).e).setVisibility(View.GONE);
            ((TabLayoutBinding) binding.contentBinding).adLayout.setVisibility(View.GONE);
        }
        else ((ConstraintLayout) ((NineViewBinding) binding.promotionOptionLayout).e).setVisibility( View.VISIBLE);

        ((ConstraintLayout) binding.option1Layout).setOnClickListener(new SettingClickListener(this, 1));
        ((ConstraintLayout) binding.option2Layout).setOnClickListener(new SettingClickListener(this, 2));
        ((ConstraintLayout) binding.option3Layout).setOnClickListener(new SettingClickListener(this, 3));
        ((TabLayoutBinding) binding.contentBinding).adLayout.setOnClickListener(new SettingClickListener(this, 4));

        // The array order is the display order of the cycle: animateLayouts treats index k as
        // showing layouts[k % 5] and bringing in layouts[(k + 1) % 5], so reordering the entries
        // changes the sequence on screen.
        ConstraintLayout[] layouts = {
                ((TabLayoutBinding) binding.contentBinding).firstLayout,
                ((TabLayoutBinding) binding.contentBinding).secondLayout,
                (ConstraintLayout) ((TabLayoutBinding) binding.contentBinding).thirdLayout,
                ((TabLayoutBinding) binding.contentBinding).fourthLayout,
                (ConstraintLayout) ((TabLayoutBinding) binding.contentBinding).fifthLayout
        };


        // Same value as INITIAL_INDEX. The loop below and the call to animateLayouts must get the
        // same value, or the layout left visible and the one animated would differ.
        int initialIndex = 0;
        for (int i = 0; i < layouts.length; i++) {
            ConstraintLayout layout = layouts[i];
            // Only the starting layout stays visible; the other four are set GONE so they take no
            // space until the animation brings one in. With initialIndex 0, firstLayout is shown
            // and the rest are hidden.
            layout.setVisibility(i == initialIndex ? View.VISIBLE : View.GONE);
        }


        // Starts the cycle from the layout just made visible. Any later steps depend on the
        // listeners that animateLayouts attaches.
        animateLayouts(layouts, initialIndex);
    }

    // Slides the current layout down and the next one in from above
    public final void animateLayouts(ConstraintLayout[] layouts, int index) {
        // The modulo wraps the index around the array. With five layouts, index 4 gives current 4
        // and next 0, and index 7 gives current 2 and next 3. The array must not be empty, because
        // a zero length makes % throw ArithmeticException. The index must not be negative either,
        // because Java's % then yields a negative position and the array access throws.
        int currentLayoutIndex = index % layouts.length;
        int nextLayoutIndex = (index + 1) % layouts.length;

        // With a one-element array both indices are 0, so current and next are the same view, and
        // the two visibility calls below leave it GONE.
        ConstraintLayout currentLayout = layouts[currentLayoutIndex];
        ConstraintLayout nextLayout = layouts[nextLayoutIndex];


        // The next layout starts hidden, and nothing else in this method makes it visible; that is
        // left to the listeners.
        currentLayout.setVisibility(View.VISIBLE);
        nextLayout.setVisibility(View.GONE);

        // Positive translationY moves a view down, so this animator takes the current layout from
        // its rest position down by its own height; with a height of 120 px it ends at
        // translationY 120. If the layout has not been measured yet, getHeight returns 0 and the
        // animation does not move it.
        ObjectAnimator slideUpAnimator = ObjectAnimator.ofFloat(currentLayout, "translationY", 0.0f, (float) currentLayout.getHeight());
        // Both animators use 800 ms and the same ease-in-out interpolator, so the two halves of a
        // step have identical timing.
        slideUpAnimator.setDuration(800);
        slideUpAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // Starts the next layout one full height above its rest position and brings it to 0; with
        // a height of 120 px it runs from -120 to 0. nextLayout is GONE at this moment, and a GONE
        // view that has never been laid out reports a height of 0.
        ObjectAnimator slideDownAnimator = ObjectAnimator.ofFloat(nextLayout, "translationY", -((float) nextLayout.getHeight()), 0.0f);
        slideDownAnimator.setDuration(800);
        slideDownAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // slideDownAnimator is not started in this method. It is handed, together with
        // currentLayout, to ChainedAnimatorListener, which is the only link shown between the
        // first animation and the second.
        slideUpAnimator.addListener(new ChainedAnimatorListener(currentLayout, slideDownAnimator));

        // Only slideUpAnimator is started here, so the method returns while the first slide is
        // still running.
        slideUpAnimator.start();

        // LayoutSwapListener receives both layouts, this fragment, the array and the unchanged
        // index, which is everything animateLayouts takes for another call.
        slideDownAnimator.addListener(new LayoutSwapListener(nextLayout, currentLayout, this, layouts, index));
    }


    /**
     * onResume reads "state" through the static preferences set in onCreateView, not through its own context.
     */
    @Override
    public final void onResume() {
        // Fragment requires super.onResume to be called; leaving it out throws
        // SuperNotCalledException.
        super.onResume();
        // A missing key yields 0, as in onCreateView. prefs is the object stored there, not one
        // obtained from this fragment's current context.
        int index = ImagePreviewActivity.prefs.getInt("state", 0);
        // The counter text is refreshed only in the ad-disabled branch; otherwise it keeps the
        // value set in onCreateView. With state 7 and AdState.total 10, the text becomes "7/10".
        // The else branch only shows the promotion row again and does not restore the placeholder
        // or the tab adLayout.
        if (AdState.isAdDisabled()){

            ((ConstraintLayout) ((NineViewBinding) binding.promotionOptionLayout).e).setVisibility(View.GONE);
            ((TextView) binding.counterText).setText(index + "/" + AdState.total);

            ((TemplateView) binding.flAdplaceholder).setVisibility(View.GONE);
            ((TabLayoutBinding) binding.contentBinding).adLayout.setVisibility(View.GONE);
        }
        else ((ConstraintLayout) ((NineViewBinding) binding.promotionOptionLayout).e).setVisibility( View.VISIBLE);
    }

    /**
     * Returns null until onCreateView has run to completion once.
     */
    public final SettingBinding getBinding() {
        // Returns the same reference as the public binding field, so callers share the views this
        // fragment uses.
        return binding;
    }
}
