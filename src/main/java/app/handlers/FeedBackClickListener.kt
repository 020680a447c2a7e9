/*
 * Handles the clicks on the feedback screen, and each listener instance runs the one action chosen
 * by its actionId. Ids 0 and 6 go back. Ids 1 to 5 highlight one of five options. Id 7 opens the
 * multi-image picker once read permission is held, or asks for that permission. Any other id
 * builds a feedback email from the typed text, selectedTopics, device details and the files in
 * attachments. The permission path reads permissionDenials and sets permissionDialogShown on the
 * FeedBackActivity, so repeated taps depend on state kept by that activity.
 */
package app.handlers

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.databinding.DialogBinding
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.activities.FeedBackActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MultipleGalleryPickerActivity
import java.io.File
import java.util.Locale
import java.util.TimeZone

/**
 * actionId is fixed when the listener is built, so one class serves every control on the screen,
 * with one instance per control.
 */
class FeedBackClickListener(
    val activity: FeedBackActivity,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            // Each option branch gives its own view theme_selected_bg and the other four
            // black_rounded_bg, so exactly one option looks selected. The selected topics
            // themselves are not changed by this listener.
            1 -> {
                activity.binding.optionOne.setBackgroundResource(R.drawable.theme_selected_bg)
                activity.binding.optionTwo.setBackgroundResource(R.drawable.black_rounded_bg)
                activity.binding.optionThree.setBackgroundResource(R.drawable.black_rounded_bg)
                activity.binding.optionFour.setBackgroundResource(R.drawable.black_rounded_bg)
                activity.binding.optionFive.setBackgroundResource(R.drawable.black_rounded_bg)
            }

            2 -> {
                activity.binding.optionTwo.setBackgroundResource(R.drawable.theme_selected_bg)
                activity.binding.optionOne.setBackgroundResource(R.drawable.black_rounded_bg)
                activity.binding.optionThree.setBackgroundResource(R.drawable.black_rounded_bg)
                activity.binding.optionFour.setBackgroundResource(R.drawable.black_rounded_bg)
                activity.binding.optionFive.setBackgroundResource(R.drawable.black_rounded_bg)
            }

            3 -> {
                activity.binding.optionThree.setBackgroundResource(R.drawable.theme_selected_bg)
                activity.binding.optionOne.setBackgroundResource(R.drawable.black_rounded_bg)
                activity.binding.optionTwo.setBackgroundResource(R.drawable.black_rounded_bg)
                activity.binding.optionFour.setBackgroundResource(R.drawable.black_rounded_bg)
                activity.binding.optionFive.setBackgroundResource(R.drawable.black_rounded_bg)
            }

            4 -> {
                activity.binding.optionFour.setBackgroundResource(R.drawable.theme_selected_bg)
                activity.binding.optionOne.setBackgroundResource(R.drawable.black_rounded_bg)
                activity.binding.optionTwo.setBackgroundResource(R.drawable.black_rounded_bg)
                activity.binding.optionThree.setBackgroundResource(R.drawable.black_rounded_bg)
                activity.binding.optionFive.setBackgroundResource(R.drawable.black_rounded_bg)
            }

            5 -> {
                activity.binding.optionFive.setBackgroundResource(R.drawable.theme_selected_bg)
                activity.binding.optionOne.setBackgroundResource(R.drawable.black_rounded_bg)
                activity.binding.optionTwo.setBackgroundResource(R.drawable.black_rounded_bg)
                activity.binding.optionThree.setBackgroundResource(R.drawable.black_rounded_bg)
                activity.binding.optionFour.setBackgroundResource(R.drawable.black_rounded_bg)
            }

            6 -> {
                // Same as id 0: the back press goes through the dispatcher, so any registered back
                // callback gets to handle it before the default behaviour.
                activity.onBackPressedDispatcher.onBackPressed()
            }

            7 -> {
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The custom dialog appears only when permissionDenials is at least 2 and
                    // permissionDialogShown is false. Setting the flag afterwards makes later taps
                    // request the permission directly.
                    if (activity.permissionDenials >= 2 && !activity.permissionDialogShown
                    ) {
                        // The dialog uses the DialogBinding layout on a transparent window and
                        // cannot be dismissed by back or an outside touch. Its buttons are wired
                        // to listeners built with id 1.
                        val dialog: androidx.appcompat.app.AlertDialog =
                            AlertDialog.Builder(activity).create()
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
                                1
                            )
                        )
                        dialogBinding.confirmButton.setOnClickListener(
                            ClickActionListener(activity, 1, dialog)
                        )
                        activity.permissionDialogShown = true
                    } else {
                        // From API 33 the request is for READ_MEDIA_IMAGES, and on earlier
                        // versions for READ_EXTERNAL_STORAGE. Either way the result arrives in the
                        // callback behind the activity's permissionLauncher.
                        if (Build.VERSION.SDK_INT >= 33) {
                            val permissions = arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES
                            )
                            activity.permissionLauncher.launch(permissions)
                        } else {
                            val permissions = arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                            activity.permissionLauncher.launch(permissions)
                        }
                    }
                } else {
                    // Permission is already held, so the picker opens through pickImageLauncher,
                    // and the chosen images come back to the activity's result callback.
                    val intent = Intent(activity, MultipleGalleryPickerActivity::class.java)
                    activity.pickImageLauncher.launch(intent)
                }
            }

            else -> {
                // Any actionId outside 0 to 7 ends up here and builds the feedback mail.
                val intent =
                    Intent(Intent.ACTION_SEND_MULTIPLE)
                intent.data = Uri.parse("mailto:")
                intent.type = "text/plain"
                intent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf<String>("feedback@mail.example")
                )
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
                val model = Build.MODEL
                val version = Build.VERSION.RELEASE
                val timeZone = TimeZone.getDefault()
                val currentLocale = Locale.getDefault()
                // Gives a tag such as "en-US". When the locale has no country, the result ends in
                // a bare dash, such as "en-".
                val deviceLoc = currentLocale.language + "-" + currentLocale.country
                val metrics = DisplayMetrics()
                val wm =
                    activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.defaultDisplay.getMetrics(metrics)
                // Reads the default display's size in pixels, for example "1080 x 2340".
                val deviceRes = metrics.widthPixels.toString() + " x " + metrics.heightPixels
                // The body starts with the user's text, then a line " tags:" followed by
                // selectedTopics. It ends with SystemInfo(manufacturer model, release, resolution,
                // locale, time zone name).
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    (activity.binding.emailInput as EditText).text.toString() + "\n\n" + " " + "tags:" + activity.selectedTopics + "\n\n " + "SystemInfo(" + Build.MANUFACTURER + " " + model + ", " + version + ", " + deviceRes + ", " + deviceLoc + ", " + timeZone.displayName + ")"
                )

                // Each attachment path becomes a content URI through the app's FileProvider, whose
                // authority is the package name plus ".provider". getUriForFile throws for a file
                // outside the paths that provider shares, and this loop sits outside the try
                // below. An empty attachments list still adds an empty stream extra.
                val fileUris = ArrayList<Uri>()
                for (path in activity.attachments) {
                    val file = File(path)
                    val uri = FileProvider.getUriForFile(
                        activity,
                        activity.packageName + ".provider",
                        file
                    )
                    fileUris.add(uri)
                }
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)
                // The intent is limited to a single mail app package. If no activity can take it,
                // startActivity throws, the exception is printed, and the tap has no other effect.
                intent.setPackage("com.google.android.gm")
                try {
                    activity.startActivity(Intent.createChooser(intent, "Send mail..."))
                } catch (exp: java.lang.Exception) {
                    exp.printStackTrace()
                }
            }

        }
    }
}
