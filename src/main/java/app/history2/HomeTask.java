/*
 * Runnable that picks one of two branches by mode, 0 or any other value; neither branch changes
 * any state or produces a result.
 */
package app.history2;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HomeFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class HomeTask implements Runnable {
    public final int mode;

    public HomeTask(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        int i = this.mode;
        // Each branch only reads a static field and does nothing else.
        if (i == 0) {
            int i2 = HomeFragment.NO_FLAGS;
            return;
        }
        int i3 = AlarmManagerSchedulerBroadcastReceiver.a;
    }
}
