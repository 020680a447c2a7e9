/*
 * Serves either as a task queue with worker threads or as a holder for the views of two screens,
 * depending on the constructor, and variant records which: 2 for the queue, 1 for the intro
 * screen, 0 for the gallery. In queue form, add numbers each task and puts it on incomingQueue,
 * and startDispatchers runs one B3_2 thread built with both queues and four H3_2 threads built
 * with workerQueue, all sharing store and mainDelivery. In view form the same Object fields hold
 * views, so the queue methods must not be called on such an instance.
 */
package app.databinding;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.cc.ocr.scanner.image.text.scanner.photo.R;
import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView;
import com.google.android.gms.internal.ads.B3_2;
import com.google.android.gms.internal.ads.G3_2;
import com.google.android.gms.internal.ads.H3_2;
import com.google.android.gms.internal.ads.K3_2;
import com.google.android.gms.internal.ads.U3_2;
import com.google.android.gms.internal.ads.Vh;
import com.google.android.gms.internal.ads.tr;

import util.PreconditionsUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskDispatchQueue {
    public final int variant;
    public Object sequenceGenerator;
    public Object store;
    public Object currentTasks;
    public Object transport;
    public Object workers;
    public Object primaryDispatcher;
    public Object listeners;
    public Object waiters;
    public Object incomingQueue;
    public Object workerQueue;
    public Object mainDelivery;
    // The intro screen's names for the variant 1 views, the gallery's for the variant 0 views.
    public ConstraintLayout rootLayout;
    public LinearLayout dotslayout;
    public TemplateView nativeAdView;
    public TextView adLoadingText;
    public RelativeLayout adLayout;
    public TextView nextButton;
    public ConstraintLayout skipButton;
    public ConstraintLayout bottomLayout;
    public ViewPager viewpager;
    public int bindingType;
    public ConstraintLayout root;
    public ConstraintLayout doneLayout;
    public GridView folderGrid;
    public GridView imageGrid;
    public ProgressBar progressBar;
    public int priority;

    /**
     * Sets only variant; every other field stays null, so add and startDispatchers need an
     * instance from the (store, transport) constructor.
     */
    public TaskDispatchQueue(int variant) {
        this.variant = variant;
    }

    /**
     * Requires the queue form. The task is linked to this queue and recorded in currentTasks,
     * under that set's monitor, before it is numbered and offered to incomingQueue, so by the time
     * a consumer can take it its h and g fields are already set.
     */
    public final void add(K3_2 task) {
        task.h = this;
        synchronized (((Set) this.currentTasks)) {
            ((Set) this.currentTasks).add(task);
        }
        // Numbers start at 1: the AtomicInteger begins at 0 and incrementAndGet returns the new
        // value, so tasks get 1, 2, 3 and so on, with no repeats even across threads.
        task.g = ((AtomicInteger) this.sequenceGenerator).incrementAndGet();
        task.d("add-to-queue");
        notifyWaiters();
        ((PriorityBlockingQueue) this.incomingQueue).add(task);
    }

    /**
     * Locks the waiters list for the whole loop; with an empty list, as the queue constructor
     * creates it, the call returns at once.
     */
    public final void notifyWaiters() {
        synchronized (((List) this.waiters)) {
            for (Object obj : (List) this.waiters) {
                PreconditionsUtil.requireType(obj);
                throw null;
            }
        }
    }

    /**
     * Can be called more than once: it first flags and interrupts any dispatcher and workers from
     * an earlier call, then replaces them with new threads. It does not wait for the old threads
     * to end, so old and new threads may briefly run on the same queues.
     */
    public final void startDispatchers() {
        int i;
        B3_2 dispatcher = (B3_2) this.primaryDispatcher;
        if (dispatcher != null) {
            dispatcher.d = true;
            dispatcher.interrupt();
        }
        H3_2[] currentWorkers = (H3_2[]) this.workers;
        // The bound 4 matches the array the queue constructor allocates; before the first call the
        // slots are null, which the check skips.
        for (int i2 = 0; i2 < 4; i2++) {
            H3_2 worker = currentWorkers[i2];
            if (worker != null) {
                worker.d = true;
                worker.interrupt();
            }
        }
        // The dispatcher and the four workers below receive the same store and the same
        // main-thread delivery object, so all five threads share them.
        B3_2 newDispatcher = new B3_2((PriorityBlockingQueue) this.incomingQueue, (PriorityBlockingQueue) this.workerQueue, (U3_2) this.store, (Vh) this.mainDelivery);
        this.primaryDispatcher = newDispatcher;
        newDispatcher.start();
        for (i = 0; i < 4; i++) {
            H3_2 newWorker = new H3_2((PriorityBlockingQueue) this.workerQueue, (G3_2) this.transport, (U3_2) this.store, (Vh) this.mainDelivery);
            ((H3_2[]) this.workers)[i] = newWorker;
            newWorker.start();
        }
    }

    /**
     * Intro form: each view goes both into a generic Object field and a typed name; bindingType
     * copies variant, so it is 1.
     */
    public TaskDispatchQueue(ConstraintLayout constraintLayout, FrameLayout frameLayout, ConstraintLayout constraintLayout2, LinearLayout linearLayout, TemplateView templateView, TextView textView, RelativeLayout relativeLayout, TextView textView2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ViewPager viewPager) {
        this.variant = 1;
        this.sequenceGenerator = constraintLayout;
        this.store = frameLayout;
        this.currentTasks = constraintLayout2;
        this.transport = linearLayout;
        this.workers = templateView;
        this.primaryDispatcher = textView;
        this.listeners = relativeLayout;
        this.waiters = textView2;
        this.incomingQueue = constraintLayout3;
        this.workerQueue = constraintLayout4;
        this.mainDelivery = viewPager;
        this.rootLayout = constraintLayout;
        this.dotslayout = linearLayout;
        this.nativeAdView = templateView;
        this.adLoadingText = textView;
        this.adLayout = relativeLayout;
        this.nextButton = textView2;
        this.skipButton = constraintLayout3;
        this.bottomLayout = constraintLayout4;
        this.viewpager = viewPager;
        this.bindingType = this.variant;
    }

    /**
     * Gallery form: priority copies variant, so it is 0; the ImageView and several layouts are
     * kept only in generic fields.
     */
    public TaskDispatchQueue(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, GridView gridView, GridView gridView2, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ImageView imageView, ProgressBar progressBar) {
        this.variant = 0;
        this.sequenceGenerator = constraintLayout;
        this.currentTasks = constraintLayout2;
        this.incomingQueue = constraintLayout3;
        this.workerQueue = constraintLayout4;
        this.store = constraintLayout5;
        this.primaryDispatcher = gridView;
        this.listeners = gridView2;
        this.transport = constraintLayout6;
        this.workers = constraintLayout7;
        this.waiters = imageView;
        this.mainDelivery = progressBar;
        this.root = constraintLayout;
        this.doneLayout = constraintLayout2;
        this.folderGrid = gridView;
        this.imageGrid = gridView2;
        this.progressBar = progressBar;
        this.priority = this.variant;
    }

    /**
     * Inflates the gallery screen (R.layout.activity_gallery_picker) into the second view-holder
     * form.
     */
    public static TaskDispatchQueue inflate(LayoutInflater inflater) {
        // Inflated without a parent; findViewById results go to the constructor unchecked, so an
        // id absent from the layout leaves a null field. The explicit GridView cast makes only the
        // gallery constructor applicable.
        View view = inflater.inflate(R.layout.activity_gallery_picker, null, false);
        return new TaskDispatchQueue((ConstraintLayout) view, view.findViewById(R.id.doneLayout), view.findViewById(R.id.gallery_header), view.findViewById(R.id.gallery_content),
                view.findViewById(R.id.gallery_folders), (GridView) view.findViewById(R.id.folderGrid), view.findViewById(R.id.imageGrid), view.findViewById(R.id.gallery_images),
                view.findViewById(R.id.full_screen_loader), view.findViewById(R.id.gallery_back), view.findViewById(R.id.progressBar));
    }

    /**
     * Queue form: the Vh wraps a Handler on the main Looper, and workers is a four-slot array that
     * startDispatchers fills.
     */
    public TaskDispatchQueue(U3_2 store, tr transport) {
        this.variant = 2;
        Vh vh = new Vh(new Handler(Looper.getMainLooper()));
        this.sequenceGenerator = new AtomicInteger();
        this.currentTasks = new HashSet();
        this.incomingQueue = new PriorityBlockingQueue();
        this.workerQueue = new PriorityBlockingQueue();
        this.listeners = new ArrayList();
        this.waiters = new ArrayList();
        this.store = store;
        this.transport = transport;
        this.workers = new H3_2[4];
        this.mainDelivery = vh;
    }
}
