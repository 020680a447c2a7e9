/*
 * Handles the clicks on the scan result screen by a fixed actionId. The actions are going back,
 * opening the subscription screen, copying or sharing AppState.extractedText, toggling
 * text-to-speech, or saving. Speech and saving read and set fields held on the
 * WebsiteScanActivity, such as isSpeaking, speechText, speechPosition, permissionDenials and
 * permissionDialogShown, so this listener and the activity's own callbacks share that state.
 * Saving leads to the activity's showRenameDialog once write permission is held, or on API 33 and
 * above.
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
import com.cc.ocr.scanner.image.text.scanner.photo.activities.WebsiteScanActivity
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity

class WebsiteScanClickListener(
    val activity: WebsiteScanActivity,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                // Opens SubscriptionActivity on top of this screen, and no result is sent back to
                // this listener.
                val intent =
                    Intent(activity, SubscriptionActivity::class.java)
                activity.startActivity(intent)
            }

            2 -> {
                // Getting the clipboard system service
                val clipboard =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                // Creating a new ClipData object to copy the text
                val clip = ClipData.newPlainText("text_copied", AppState.extractedText)

                // Copying text to clipboard
                clipboard.setPrimaryClip(clip)

                // Confirms the copy with a short toast using the text_copied string.
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.text_copied),
                    Toast.LENGTH_SHORT
                ).show()
            }

            3 -> {
                try {
                    val shareIntent =
                        Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_SUBJECT, "Image to Text")
                            putExtra(
                                Intent.EXTRA_TEXT, AppState.extractedText
                            )
                        }
                    // The chooser offers every app that accepts plain text. If it cannot start,
                    // the exception is caught and printed, and the tap has no other effect.
                    activity.startActivity(
                        Intent.createChooser(
                            shareIntent, "choose one"
                        )
                    )
                } catch (exp: java.lang.Exception) {
                    exp.printStackTrace()
                }
            }

            4 -> {
                // Here isSpeaking serves as the "speaking" flag, so tapping while it is true
                // stops speech instead of starting it.
                if (activity.isSpeaking) {
                    if (activity.tts.isSpeaking) {
                        activity.tts.stop()
                    }
                    activity.isSpeaking = false
                    activity.updateSpeakIcon()
                } else {
                    // Speak the extracted text chunk by chunk
                    activity.speechText = AppState.extractedText ?: ""
                    // Each start reads the text again and begins from its first character,
                    // discarding where any earlier run stopped.
                    activity.speechPosition = 0
                    if (activity.speechText!!.isNotEmpty()) {
                        // For example, with chunkSize 100 and 250 characters of text, the first
                        // chunk is 0..100 and speechPosition becomes 100.
                        val endIndex = minOf(
                            activity.speechPosition + activity.chunkSize,
                            activity.speechText!!.length
                        )
                        val chunk = activity.speechText!!.substring(activity.speechPosition, endIndex)

                        // Only this first chunk is spoken here, and QUEUE_FLUSH drops anything the
                        // engine still had queued. speechPosition then marks where the next chunk
                        // would begin.
                        val speechStatus = activity.tts.speak(chunk, TextToSpeech.QUEUE_FLUSH, null, "")
                        // speechPosition advances only when speak did not return ERROR, so a failed
                        // chunk is not skipped.
                        if (speechStatus != TextToSpeech.ERROR) {
                            activity.isSpeaking = true
                            activity.updateSpeakIcon()
                            activity.speechPosition = endIndex
                        } else {
                            Log.e("TAG", "Failed to speak chunk")
                            activity.isSpeaking = false
                            activity.updateSpeakIcon()
                        }

                    } else {
                        // Null or empty text leaves the flag false and only refreshes the icon.
                        activity.isSpeaking = false
                        activity.updateSpeakIcon()
                    }

                }
            }

            else -> {
                // When WRITE_EXTERNAL_STORAGE is already granted, the rename dialog opens directly
                // in the final branch.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The custom dialog is shown only when permissionDenials is at least 2 and
                    // permissionDialogShown is false. Setting permissionDialogShown afterwards sends later taps to the
                    // branches below.
                    if (activity.permissionDenials >= 2 && !activity.permissionDialogShown) {
                        // The dialog is non-cancelable on a transparent window. Its cancel button
                        // gets DialogDismissClickListener with id 7 and its confirm button gets
                        // ClickActionListener with id 6. The rename dialog is not opened on this
                        // tap.
                        val dialog: AlertDialog = AlertDialog.Builder(activity).create()
                        val dialogBinding: DialogBinding =
                            DialogBinding.inflate(activity.layoutInflater)
                        val window = dialog.window
                        window?.setBackgroundDrawableResource(android.R.color.transparent)
                        dialog.setView(dialogBinding.root)
                        dialog.setCancelable(false)
                        dialog.show()
                        dialogBinding.cancelButton.setOnClickListener(
                            DialogDismissClickListener(
                                dialog,
                                7
                            )
                        )
                        dialogBinding.confirmButton.setOnClickListener(
                            ClickActionListener(
                                activity,
                                6,
                                dialog
                            )
                        )
                        activity.permissionDialogShown = true
                    } else if (Build.VERSION.SDK_INT < 33) {
                        val permissions = arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        // Below API 33 the write permission is requested through the activity's
                        // launcher, and the callback behind that launcher handles the result.
                        activity.launcher.launch(permissions)
                    } else {
                        // From API 33 this permission is not requested, so the rename dialog opens
                        // even though the check above failed.
                        activity.showRenameDialog()
                    }
                } else {
                    activity.showRenameDialog()
                }

            }

        }
    }

}
