package ads.manager

import androidx.lifecycle.v_2
import callbacks.SplashAdCallback
import lifecyclescope.LifecycleRunner

suspend fun repeatOnLifecycle(lifecycleOwner: v_2, loader: SplashAdCallback) {
    // splashTimeout is passed as a lambda, so LifecycleRunner decides when it runs.
    LifecycleRunner.runWithin(
        lifecycleOwner.r(),
        { splashTimeout(loader) }
    )
}
