/*
 * Shared ad state lives in static fields of a class with no instance members. These are a state
 * flow that starts at INIT, two millisecond timing values, two coroutine jobs, the loading dialog
 * and a pending ad, all read and written directly by the other ad classes.
 */
package ads.manager;

import kotlinx.coroutines.Job;

import android.app.Dialog;

import app.ads.AdPool;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class AdManager {
    public static final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(AdLoadState.INIT);
    public static long timeoutMillis = 23000L;
    public static long delayMillis = 1200L;
    public static Class targetClass;
    public static Job primaryAd;
    public static Job secondaryAd;
    public static Dialog loadingDialog;
    public static AdPool pendingAd;
}
