/*
 * Handles the action buttons of the scan result screen, where kind picks copy, share, speak,
 * export, back or subscription. Every action works on AppState.scannedText or on state kept in
 * ScanResultActivity. Speaking uses the activity's isSpeaking, speechText, speechPosition and
 * chunkSize fields. This listener starts only the first chunk and leaves speechPosition where the
 * next chunk should begin. Export goes through the write permission check, the activity's
 * permission counters and its rename dialog. Kinds 0 to 3 each log an analytics event first.
 */
package app.handlers

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.databinding.DialogBinding
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ScanResultActivity
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity
import internal.coroutines.AnalyticsLogger
import kotlin.math.min

class ScanResultClickListener(val activity: ScanResultActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                AnalyticsLogger.logEvent(activity, "sr_copy_clk")
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The scanned text goes to the clipboard as plain text under the label
                // "text_copied".
                val clip = ClipData.newPlainText("text_copied", AppState.scannedText)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, activity.resources.getString(R.string.copied), Toast.LENGTH_SHORT).show()
            }
            1 -> {
                AnalyticsLogger.logEvent(activity, "sr_share_clk")
                // Any exception from starting the chooser is printed and then ignored, so the
                // click does nothing visible.
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Image to Text")
                    intent.putExtra(Intent.EXTRA_TEXT, AppState.scannedText)
                    activity.startActivity(Intent.createChooser(intent, "choose one"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                AnalyticsLogger.logEvent(activity, "sr_speak_clk")
                // The isSpeaking flag works as the speech toggle. When it is set, a click stops any
                // ongoing speech and turns the toggle off.
                if (activity.isSpeaking) {
                    if (activity.tts.isSpeaking) {
                        activity.tts.stop()
                    }
                    activity.isSpeaking = false
                    activity.updateSpeakIcon()
                } else {
                    // A null scan becomes empty text, and the position resets to 0, so each start
                    // speaks from the beginning.
                    activity.speechText = AppState.scannedText ?: ""
                    activity.speechPosition = 0
                    if (activity.speechText!!.isNotEmpty()) {
                        // Speak the text one chunk at a time
                        val end = min(activity.speechPosition + activity.chunkSize, activity.speechText!!.length)
                        val textToSpeak = activity.speechText!!.substring(activity.speechPosition, end)
                        // QUEUE_FLUSH drops anything already queued. When speak returns ERROR, the
                        // failure is logged and the toggle is reset below.
                        if (activity.tts.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, "") != TextToSpeech.ERROR) {
                            activity.isSpeaking = true
                            activity.updateSpeakIcon()
                            activity.speechPosition = end
                            return
                        }
                        Log.e("TAG", "Failed to speak chunk")
                    }
                    // This is reached for empty text or a failed speak call, and it leaves the
                    // toggle off with the icon in step.
                    activity.isSpeaking = false
                    activity.updateSpeakIcon()
                }
            }
            3 -> {
                AnalyticsLogger.logEvent(activity, "sr_export_clk")
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Without write permission, the permission dialog appears once permissionDenials
                    // reaches 2. The permissionDialogShown flag keeps it from appearing a second time.
                    if (activity.permissionDenials >= 2 && activity.permissionDialogShown == false) {
                        // Confirm goes to ClickActionListener kind 5 and cancel to
                        // DialogDismissClickListener kind 6.
                        val dialog = AlertDialog.Builder(activity).create()
                        val dialogBinding = DialogBinding.inflate(activity.layoutInflater)
                        val window = dialog.window
                        window?.setBackgroundDrawableResource(android.R.color.transparent)
                        dialog.setView(dialogBinding.root)
                        dialog.setCancelable(false)
                        dialog.show()
                        val dismiss = DialogDismissClickListener(dialog, 6)
                        dialogBinding.cancelButton.setOnClickListener(dismiss)
                        val confirm = ClickActionListener(activity, 5, dialog)
                        dialogBinding.confirmButton.setOnClickListener(confirm)
                        activity.permissionDialogShown = true
                    } else {
                        // On API 33 and later the rename dialog opens without a permission
                        // request. Earlier versions ask for write access through
                        // permissionLauncher.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity.showRenameDialog()
                        else activity.permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    }
                } else activity.showRenameDialog()
            }
            4 -> {
                // Back goes through the dispatcher, so any registered back callbacks run before
                // the default handling.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // Every kind above 4 opens the subscription screen.
                activity.startActivity(Intent(activity, SubscriptionActivity::class.java))
            }
        }
    }
}
