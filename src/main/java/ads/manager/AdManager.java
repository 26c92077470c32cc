package ads.manager;

import async.AdHolder;

import android.app.Dialog;

import app.ads.AdPool;

import flow.MutableStateFlow;

/**
 * Shared static state for ad display. It is read and written by the listeners and tasks in this
 * package.
 */
public abstract class AdManager {
    public static final MutableStateFlow stateFlow = new MutableStateFlow(AdLoadState.INIT);
    public static long timeoutMillis = 23000L;
    public static long delayMillis = 1200L;
    public static Class targetClass;
    public static AdHolder primaryAd;
    public static AdHolder secondaryAd;
    public static Dialog loadingDialog;
    public static AdPool pendingAd;
}
