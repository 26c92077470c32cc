package ads.manager

import android.app.Activity
import androidx.lifecycle.v_2
import callbacks.SplashAdCallback
import lifecyclescope.LifecycleRunner

suspend fun loadingDialogOnLifecycle(
    lifecycleOwner: v_2,
    activity: Activity,
    loader: SplashAdCallback
) {
    // The show logic is passed as a lambda, so LifecycleRunner controls when it runs.
    LifecycleRunner.runWithin(
        lifecycleOwner.r(),
        { showAdWhenReady(activity, loader) }
    )
}
