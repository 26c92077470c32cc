/*
 * A single callback with two behaviours chosen by mode, which is fixed by the constructor that was
 * used. In mode 0 (banner), owner is the BannerState, target is the banner's LinearLayout and
 * source is its BannerBinding. Loading swaps the shimmer for the container, failure empties the
 * container, and a click hides the banner and fires its dismiss listener once. In mode 1, owner is
 * a private lock and source is an AdLoaderRef. Every event is forwarded to the AdCallback in
 * target under that lock, and load and failure events first copy the service's ad response into
 * the request holder.
 */
package ads.manager;

import client.AdLoaderRef;
import client.AdResponse;
import client.AdServiceProxy;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import logging.AdLog;

import com.fenvano.ads.openapp.AppOpenManager;
import com.facebook.shimmer.ShimmerFrameLayout;

import databinding.BannerBinding;
import banner.BannerState;
import request.AdRequestHolder;
import adcore.AdCallback;
import adcore.AdDismissListener;
import admodel.LoadFailure;
import adcore.BannerDismissListener;

public final class AdCallbackWrapper extends AdCallback {
    /**
     * Holds the BannerState in mode 0 and a plain lock object in mode 1, so every cast of it must
     * match the mode.
     */
    public final Object owner;
    /**
     * Left non-final because the mode 1 constructor leaves it null, and events are silently
     * dropped until a callback is stored here.
     */
    public Object target;
    public final Object source;
    // 0: drives a banner view, 1: forwards to the callback held in target
    public final int mode;

    /**
     * Forwarding mode: the fresh Object is used only as the monitor guarding reads of target.
     */
    public AdCallbackWrapper(AdLoaderRef adLoaderRef) {
        this.mode = 1;
        this.source = adLoaderRef;
        this.owner = new Object();
    }

    @Override
    public void onAdClosed() {
        // Banner mode ignores close, so only a forwarding wrapper passes it on.
        if (this.mode == 1) {
            synchronized (this.owner) {
                AdCallback callback = (AdCallback) this.target;
                if (callback != null) {
                    callback.onAdClosed();
                }
            }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadFailure adError) {
        if (this.mode != 0) {
            AdLoaderRef adLoaderRef = (AdLoaderRef) this.source;
            AdRequestHolder holder = adLoaderRef.holder;
            AdServiceProxy service = adLoaderRef.service;
            // Stays null if there is no service or the remote call throws, and the holder is still
            // handed this null.
            AdResponse adResponse = null;
            if (service != null) {
                try {
                    adResponse = service.getAdResponse();
                } catch (RemoteException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                }
            }
            holder.setAdResponse(adResponse);
            // Reads target and calls it under the same monitor used by every other forwarding
            // method in this class.
            synchronized (this.owner) {
                AdCallback callback = (AdCallback) this.target;
                if (callback != null) {
                    callback.onAdFailedToLoad(adError);
                }
            }
        } else {
            BannerState bannerState = (BannerState) this.owner;
            Log.e("@@@XXX", (String) bannerState.R + " banner onAdFailedToLoad");
            // Emptying the container means a failed banner leaves no stale views behind.
            LinearLayout linearLayout = (LinearLayout) ((BannerBinding) this.source).container;
            linearLayout.removeAllViews();
        }
    }

    @Override
    public void onAdOpened() {
        if (this.mode == 1) {
            synchronized (this.owner) {
                AdCallback callback = (AdCallback) this.target;
                if (callback != null) {
                    callback.onAdOpened();
                }
            }
        }
    }

    @Override
    public void onAdClicked() {
        if (this.mode != 0) {
            synchronized (this.owner) {
                AdCallback callback = (AdCallback) this.target;
                if (callback != null) {
                    callback.onAdClicked();
                }
            }
        } else {
            BannerState bannerState = (BannerState) this.owner;
            String testString = (String) bannerState.R;
            Log.e("@@@XXX", testString + " banner onAdClicked");
            ((ViewGroup) this.target).setVisibility(View.GONE);
            AdDismissListener listener = (BannerDismissListener) bannerState.dismissListener;
            if (listener != null) {
                listener.onDismiss();
            }
            // Nulling the listener after firing it means a later click finds null and does not
            // dismiss again.
            bannerState.dismissListener = null;
            AppOpenManager.onAdClicked();
        }
    }

    @Override
    public void onAdLoaded() {
        if (this.mode == 0) {
            BannerState bannerState = (BannerState) this.owner;
            String testString = (String) bannerState.R;
            Log.e("@@@XXX", testString + " banner onAdLoaded");
            BannerBinding binding = (BannerBinding) this.source;
            ((ShimmerFrameLayout) binding.shimmer).setVisibility(View.GONE);
            ((LinearLayout) binding.container).setVisibility(View.VISIBLE);
            // The return is required: the forwarding code below casts source to AdLoaderRef, which
            // would throw for a BannerBinding.
            return;
        }
        AdLoaderRef adLoaderRef = (AdLoaderRef) this.source;
        AdRequestHolder holder = adLoaderRef.holder;
        AdServiceProxy service = adLoaderRef.service;
        AdResponse adResponse = null;
        if (service != null) {
            try {
                adResponse = service.getAdResponse();
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            }
        }
        holder.setAdResponse(adResponse);
        synchronized (this.owner) {
            AdCallback callback = (AdCallback) this.target;
            if (callback != null) {
                callback.onAdLoaded();
            }
        }
    }

    @Override
    public void onAdDismissed() {
        if (this.mode == 1) {
            synchronized (this.owner) {
                AdCallback callback = (AdCallback) this.target;
                if (callback != null) {
                    callback.onAdDismissed();
                }
            }
        }
    }

    /**
     * Banner mode: target here is the view hidden on click, separate from the container inside the
     * binding.
     */
    public AdCallbackWrapper(BannerState bannerState, LinearLayout linearLayout, BannerBinding bannerBinding) {
        this.mode = 0;
        this.owner = bannerState;
        this.target = linearLayout;
        this.source = bannerBinding;
    }
}
