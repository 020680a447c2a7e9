/*
 * Waits three seconds in a coroutine, then asks the splash activity to open the main activity;
 * invoking the lambda and calling run do the same thing.
 */
package app.handlers

import com.cc.ocr.scanner.image.text.scanner.photo.activities.SplashActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SplashWaitCoroutine(private val activity: SplashActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(3000)
        activity.openMainActivity()
    }
}
