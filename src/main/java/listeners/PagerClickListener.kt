package listeners

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.cc.ocr.scanner.image.text.scanner.photo.activities.IntroActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MainActivity

/**
 * The intro's next button: goes a page on; on the last of pageCount pages it marks the intro as
 * seen, opens MainActivity and finishes the intro.
 */
class PagerClickListener(val viewPager: ViewPager, val pageCount: Int, val activity: IntroActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val page = viewPager.currentItem
        if (page < pageCount - 1) {
            activity.currentPage = page + 1
            viewPager.currentItem = page + 1
        } else {
            activity.getSharedPreferences("showintro", Context.MODE_PRIVATE).edit().putBoolean("showintro", true).apply()
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}
