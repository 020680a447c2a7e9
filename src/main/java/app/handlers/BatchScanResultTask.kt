/*
 * Packs the scan arguments so a coroutine launch can run them. invoke ignores its scope and hands
 * activity, vision, the counter box, the progress binding, total and dialog straight to
 * batchOcrCoroutine2. The same Ref.IntRef is passed on, so any count the callee writes is seen by
 * every holder of that box.
 */
package app.handlers

import android.app.AlertDialog
import app.dialogs.ProgressDialogBinding
import com.cc.ocr.scanner.image.text.scanner.photo.activities.BatchPreviewActivity
import com.google.api.services.vision.v1.Vision
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block of the batch scan started on a RESULT_OK: runs batchOcrCoroutine2.
 */
class BatchScanResultTask(
    private val activity: BatchPreviewActivity,
    private val vision: Vision,
    private val counter: Ref.IntRef,
    private val adapter: ProgressDialogBinding,
    private val total: Int,
    private val dialog: AlertDialog,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = batchOcrCoroutine2(activity, vision, counter, adapter, total, dialog)
}
