/*
 * Keeps fourteen slots whose role depends on the constructor. The no-argument constructor fills
 * every slot with its own empty HashSet, and the four add methods wrap a listener and its Executor
 * in a Wk and put it into one of those sets. The other constructor stores the views of an inflated
 * screen in the same slots, plus includedLayout, so on such an instance the add methods' casts to
 * Set throw ClassCastException.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView;
import com.google.android.gms.internal.ads.Lr;
import com.google.android.gms.internal.ads.Wk;
import com.google.android.gms.internal.ads.Zk;
import com.google.android.gms.internal.ads.zj;

import layouts.IncludedLayout;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerRegistry {
    public final Object firstListeners;
    public final Object secondListeners;
    public final Object thirdListeners;
    public final Object fourthListeners;
    public final Object fifthListeners;
    public final Object sixthListeners;
    public final Object seventhListeners;
    public final Object eighthListeners;
    public final Object ninthListeners;
    public final Object tenthListeners;
    public final Object eleventhListeners;
    public final Object twelfthListeners;
    public final Object thirteenthListeners;
    public final Object fourteenthListeners;
    public Object includedLayout;

    /**
     * Listener form: each slot gets a separate set, so no two slots share one; includedLayout is
     * left null.
     */
    public ListenerRegistry() {
        this.firstListeners = new HashSet();
        this.secondListeners = new HashSet();
        this.thirdListeners = new HashSet();
        this.fourthListeners = new HashSet();
        this.fifthListeners = new HashSet();
        this.sixthListeners = new HashSet();
        this.seventhListeners = new HashSet();
        this.eighthListeners = new HashSet();
        this.ninthListeners = new HashSet();
        this.tenthListeners = new HashSet();
        this.eleventhListeners = new HashSet();
        this.twelfthListeners = new HashSet();
        this.thirteenthListeners = new HashSet();
        this.fourteenthListeners = new HashSet();
    }

    /**
     * Adds to ninthListeners; method numbers do not match set numbers here (second goes to
     * secondListeners, third to eleventhListeners, fourth to fourthListeners).
     */
    public final void addFirstListener(zj listener, Executor executor) {
        ((Set) this.ninthListeners).add(new Wk(listener, executor));
    }

    public final void addSecondListener(Lr listener, Executor executor) {
        ((Set) this.secondListeners).add(new Wk(listener, executor));
    }

    public final void addThirdListener(Lr listener, Executor executor) {
        ((Set) this.eleventhListeners).add(new Wk(listener, executor));
    }

    public final void addFourthListener(Zk listener, Executor executor) {
        ((Set) this.fourthListeners).add(new Wk(listener, executor));
    }

    /**
     * View form: slots are filled out of parameter order, for example frameLayout goes to
     * fifthListeners and the first TextView to ninthListeners. includedLayout is the only field
     * left writable, and this is the only constructor that sets it.
     */
    public ListenerRegistry(ConstraintLayout constraintLayout, FrameLayout frameLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout2, ImageView imageView, ConstraintLayout constraintLayout3, TextView textView, TemplateView templateView, TextView textView2, RelativeLayout relativeLayout, ConstraintLayout constraintLayout4, ImageView imageView2, TextView textView3, TextView textView4, IncludedLayout includedLayout) {
        this.firstListeners = constraintLayout;
        this.fifthListeners = frameLayout;
        this.sixthListeners = recyclerView;
        this.secondListeners = constraintLayout2;
        this.seventhListeners = imageView;
        this.thirdListeners = constraintLayout3;
        this.ninthListeners = textView;
        this.thirteenthListeners = templateView;
        this.tenthListeners = textView2;
        this.fourteenthListeners = relativeLayout;
        this.fourthListeners = constraintLayout4;
        this.eighthListeners = imageView2;
        this.eleventhListeners = textView3;
        this.twelfthListeners = textView4;
        this.includedLayout = includedLayout;
    }
}
