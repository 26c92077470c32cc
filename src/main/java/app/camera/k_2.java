package app.camera;

import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.camera.lifecycle.c_2;

import adcore.AdValue;
import app.analytics.AnalyticsManager;
import banner.BannerState;

import com.google.android.gms.ads.OnPaidEventListener;

import y.u_2;

/**
 * Kind 15, target the activity: maps the initialized CameraX instance to the shared camera
 * provider, set up with that instance and the application context. Kind 19, target the banner
 * state: the banner's paid-event listener, logged as custom_roas for the banner's unit.
 */
public final class k_2 implements Function<Object, Object>, OnPaidEventListener {
    public final int kind;
    public final Object target;

    public k_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object cameraX) {
        c_2 provider = c_2.f;
        provider.setCameraX((u_2) cameraX);
        provider.setContext(((Context) this.target).getApplicationContext());
        return provider;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AnalyticsManager.logCustomRoas(adValue.getPrecisionType(), adValue.getValueMicros(), String.valueOf(((BannerState) this.target).R), adValue.getCurrencyCode());
    }
}
