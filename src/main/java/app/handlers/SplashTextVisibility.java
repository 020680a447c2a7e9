/*
 * Coroutine body that shows or hides the splash screen's label by subscription state: a
 * non-subscriber sees it and a subscriber does not. a builds a fresh instance for the same
 * activity, and h runs o with Unit and returns Unit.
 */
package app.handlers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.SplashActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import subscription.AdState;
import views.ResultAdapter;

public final class SplashTextVisibility extends v6.g_2 implements A6.p_2 {
    public final SplashActivity activity;

    public SplashTextVisibility(SplashActivity activity, t6.e_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final t6.e_2 a(Object obj, t6.e_2 continuation) {
        return new SplashTextVisibility(activity, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        SplashTextVisibility task = (SplashTextVisibility) a((K6.y_2) obj, (t6.e_2) obj2);
        Unit unit = Unit.INSTANCE;

        task.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object obj) {
        ResultKt.throwOnFailure(obj);

        Context context = AdState.appContext;
        boolean subscribed = AdState.isSubscribed();

        SplashActivity activity = this.activity;
        int visibility;
        View view;

        if (!subscribed) {
            ResultAdapter binding = activity.binding;

            // binding must be assigned before this runs; otherwise
            // UninitializedPropertyAccessException is thrown on either branch.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            view = (TextView) binding.label;
            // 0 is View.VISIBLE.
            visibility = 0;
        } else {
            ResultAdapter binding = activity.binding;

            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            view = (TextView) binding.label;
            // 4 is View.INVISIBLE, which hides the label but keeps its space in the layout, unlike
            // GONE.
            visibility = 4;
        }

        view.setVisibility(visibility);
        return Unit.INSTANCE;
    }
}
