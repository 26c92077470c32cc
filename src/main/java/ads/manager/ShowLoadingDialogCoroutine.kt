/*
 * On each Ready pool state, builds a full-screen loading dialog in code that cannot be cancelled,
 * shows it, waits AdManager.delayMillis, then asks the pending ad to show itself with a
 * DelegatingAdListener. Any other state returns without touching the UI. The dialog is stored in
 * AdManager.loadingDialog so it can be reached after this function returns.
 */
package ads.manager

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import adload.AdPoolStatus
import kotlinx.coroutines.delay
import callbacks.SplashAdCallback
import com.solrodor.lightmirror.mirrorapp.R

suspend fun showLoadingDialog(
    state: AdPoolStatus,
    activity: Activity,
    loader: SplashAdCallback
) {
    if (state != AdPoolStatus.Ready) {
        return
    }
    AdManager.primaryAd.let { primary ->
        val dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back presses and outside taps cannot close the dialog. It stays open until something
            // dismisses it through AdManager.loadingDialog.
            setCancelable(false)
        }

        // Tạo layout cho dialog
        val linearLayout = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(Color.TRANSPARENT)
        }

        // Thêm progress bar
        val progressBar = ProgressBar(activity).apply {
            isIndeterminate = true
            setPadding(20, 20, 20, 20)
        }
        linearLayout.addView(
            progressBar,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )

        // Thêm text
        val textView = TextView(activity).apply {
            text = activity.getString(R.string.loading_ads)
            setTextColor(Color.WHITE)
            textSize = 24f
            gravity = Gravity.CENTER
            setPadding(20, 20, 20, 20)
        }
        linearLayout.addView(
            textView,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )


        dialog.setContentView(linearLayout)


        dialog.window?.apply {
            // This runs after setContentView so the window fills the screen instead of wrapping
            // the small layout.
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            // Alpha 230 of 255 gives roughly 90% opaque black, which dims the activity behind.
            setBackgroundDrawable(ColorDrawable(Color.argb(230, 0, 0, 0)))
        }

        dialog.show()
        // Each Ready value replaces this reference, so only the newest dialog is kept here.
        AdManager.loadingDialog = dialog

        // If the coroutine is cancelled during this pause, showAds is never called.
        delay(
            AdManager.delayMillis
        )

        // Runs after the delayMillis pause. If pendingAd is null, nothing is
        // shown and the dialog stays open.
        AdManager.pendingAd?.showAds(
            activity,
            false,
            false,
            DelegatingAdListener(activity, loader)
        )
    }
}
