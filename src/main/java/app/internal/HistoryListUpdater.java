/*
 * One Function1 class whose behaviour is picked by the kind number fixed at construction, with the
 * stored receiver cast to whatever type that kind expects. Kinds 0, 9 and unknown values pass the
 * argument to onFailure; the others test a view's transition name, rebuild the history list and
 * its surrounding views, render a collection element, call a stored Function0, slice text by a
 * range or copy an exception. A receiver of the wrong type for its kind throws ClassCastException.
 */
package app.internal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.history.HistoryAdapter;
import app.history2.HistoryListFragment;
import app.history2.HistoryVisibilityListener;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



import kotlin.ranges.IntRange;

import kotlinx.coroutines.sync.Semaphore;

import androidx.core.view.ViewCompat;


public final class HistoryListUpdater extends Lambda implements Function1 {
   public final int kind;
   public final Object receiver;

   /**
    * Acts only for kind 9, releasing the Semaphore held as receiver; for kind 0 and unknown kinds
    * it does nothing, and the throwable is never read.
    */
   public final void onFailure(Throwable th) {
      switch(this.kind) {
      case 9:
         ((Semaphore)this.receiver).release();
         break;
      }

   }

   @Override
   public final Object invoke(Object arg) {
      Unit unit = Unit.INSTANCE;
      int kind = this.kind;
      Object receiver = this.receiver;
      switch(kind) {
      case 0:
         this.onFailure((Throwable)arg);
         return unit;
      case 1: {
         Map.Entry entry = (Map.Entry)arg;
         Intrinsics.checkNotNullParameter(entry, "entry");
         Iterable names = (Iterable)((Collection)receiver);
         View view = (View)entry.getValue();
         // Returns Boolean true when the entry view's transition name is one of the names in the
         // receiver collection.
         return CollectionsKt.contains(names, ViewCompat.getTransitionName(view));
      }
      case 4: {
         List list = (List)arg;
         HistoryListFragment fragment = (HistoryListFragment)receiver;
         Intrinsics.checkNotNull(list);
         Context context = fragment.requireContext();
         // Every delivered list builds a new adapter, which replaces the previous one in both the
         // fragment field and the RecyclerView.
         fragment.adapter = new HistoryAdapter(list, context, fragment);
         ((RecyclerView)fragment.getBinding().thirdChild).setAdapter(fragment.adapter);
         View lastView;
         // An empty list hides the clear and search buttons and the search layouts and shows the
         // empty image and text; a non-empty list does the reverse and enables both buttons. Each
         // static view is null-checked before use.
         if (list.isEmpty()) {
            View layoutC = HistoryFragment.clearHistoryButton;
            if (layoutC != null) {
               // 8 is View.GONE and 0 is View.VISIBLE.
               layoutC.setVisibility(8);
            }

            ImageView emptyImage = HistoryListFragment.emptyImageView;
            if (emptyImage != null) {
               emptyImage.setVisibility(0);
            }

            View emptyText = HistoryListFragment.emptyTextView;
            if (emptyText != null) {
               emptyText.setVisibility(0);
            }

            View layoutD = HistoryFragment.searchHistoryButton;
            if (layoutD != null) {
               layoutD.setVisibility(8);
            }

            View footer = HistoryFragment.searchLayout;
            if (footer != null) {
               footer.setVisibility(8);
            }

            // Both branches end by hiding fileSearchLayout; when it is null the method returns
            // straight away.
            lastView = HistoryFragment.fileSearchLayout;
            if (lastView == null) {
               return unit;
            }
         } else {
            View layoutC = HistoryFragment.clearHistoryButton;
            if (layoutC != null) {
               layoutC.setVisibility(0);
            }

            View layoutD = HistoryFragment.searchHistoryButton;
            if (layoutD != null) {
               layoutD.setVisibility(0);
            }

            layoutD = HistoryFragment.searchHistoryButton;
            if (layoutD != null) {
               layoutD.setEnabled(true);
            }

            layoutC = HistoryFragment.clearHistoryButton;
            if (layoutC != null) {
               layoutC.setEnabled(true);
            }

            layoutD = HistoryFragment.searchHistoryButton;
            if (layoutD != null) {
               layoutD.setOnClickListener(new HistoryVisibilityListener(10));
            }

            ImageView emptyImage = HistoryListFragment.emptyImageView;
            if (emptyImage != null) {
               emptyImage.setVisibility(8);
            }

            View emptyText = HistoryListFragment.emptyTextView;
            if (emptyText != null) {
               emptyText.setVisibility(8);
            }

            View layoutB = HistoryFragment.fileSearchLayout;
            if (layoutB != null) {
               layoutB.setVisibility(8);
            }

            lastView = HistoryFragment.fileSearchLayout;
            if (lastView == null) {
               return unit;
            }
         }

         lastView.setVisibility(8);
         return unit;
      }
      case 5:
         // An element that is the collection itself prints as "(this Collection)", which keeps
         // toString from recursing without end.
         return arg == (AbstractCollection)receiver ? "(this Collection)" : String.valueOf(arg);
      case 6:
         Intrinsics.checkNotNullParameter(arg, "it");
         // The argument is only null-checked; the result comes from the stored Function0 alone.
         return ((Function0)receiver).invoke();
      case 7: {
         IntRange range = (IntRange)arg;
         Intrinsics.checkNotNullParameter(range, "it");
         CharSequence sequence = (CharSequence)receiver;
         Intrinsics.checkNotNullParameter(sequence, "<this>");
         // IntRange is inclusive, so last + 1 gives the exclusive end subSequence needs; range
         // 2..4 over "abcdef" yields "cde".
         int end = range.getLast() + 1;
         return sequence.subSequence(range.getFirst(), end).toString();
      }
      case 8: {
         Throwable error = (Throwable)arg;
         Function1 factory = (Function1)receiver;
         Object fallback = null;
         Object result;
         // keeps the copied exception only when it carries the original message
         try {
            Throwable copy = (Throwable)factory.invoke(error);
            result = copy;
            if (!Intrinsics.areEqual(error.getMessage(), copy.getMessage()) && !Intrinsics.areEqual(copy.getMessage(), error.toString())) {
               result = null;
            }
         } catch (Throwable failure) {
            // An exception from the factory becomes a Result.Failure, which the return below turns
            // into null, so this case returns null rather than throwing.
            result = ResultKt.createFailure(failure);
         }

         return (Throwable)(!(result instanceof Result.Failure) ? result : fallback);
      }
      case 9:
         this.onFailure((Throwable)arg);
         return unit;
      default:
         this.onFailure((Throwable)arg);
         return unit;
      }
   }

   public HistoryListUpdater(int kind, Object receiver) {
      super(1);
      this.kind = kind;
      this.receiver = receiver;
   }
}
