/*
 * Fills the language screen's native ad layout from a pooled ad each time the ad pool state
 * changes. On a Ready state with no ad held yet, it asks AdLoader for a ready native ad and stores
 * the result on the activity, so later emissions reuse that loader. For any state except Shown, it
 * checks that the layout holds a NativeAdView and the loader has a native ad. It then hides the
 * shimmer placeholder, registers each asset view and copies every asset into its view. Last, it
 * hands the ad to the view.
 */
package ui.language.ads

import adload.AdLoader
import adload.AdPoolStatus
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.solrodor.lightmirror.mirrorapp.R
import com.solrodor.lightmirror.mirrorapp.ui.language.LanguageActivity
import language.LanguageAdSettings

internal fun bindNativeAd(adState: AdPoolStatus, activity: LanguageActivity) {
    // The null check means that while activity.adLoader stays set, a second Ready emission reuses
    // the stored loader instead of taking another ad from the pool.
    if (adState == AdPoolStatus.Ready && activity.adLoader == null) {
        activity.adLoader = AdLoader.findReadyAd(
            srcAdConfig = LanguageAdSettings.languageAdConfig,
            srcActivity = activity,
            nativeAd = true
        )
    }

    // Binding runs for every state except Shown, so a later Loading or Ready emission rebinds the
    // same stored ad; if adLoader is still null, nothing happens.
    if (adState != AdPoolStatus.Shown) {
        activity.adLoader?.also { adLoader ->
            activity.binding.apply {
                val adViewContainer = layoutNativeAd.adNativeContainer
                // Without a NativeAdView in the container the whole binding is skipped, and a
                // loader whose nativeAd is null is skipped the same way.
                val adView: NativeAdView? = adViewContainer.findViewById(R.id.native_ad_view)
                if (adView != null) {
                    adLoader.nativeAd?.also { nativeAd ->
                        Log.i(adLoader.logTag, "ads_showAd ${adLoader.languageKey}")

                        // The shimmer placeholder is set to GONE so it no longer takes up layout
                        // space.
                        adViewContainer.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)?.apply {
                            visibility = View.GONE
                        }
                        adView.apply {
                            visibility = View.VISIBLE

                            // Asset views are registered on the NativeAdView before setNativeAd
                            // runs, so the ads SDK knows which child view shows which asset.
                            mediaView = findViewById(R.id.ad_media)

                            headlineView = findViewById(R.id.ad_headline)
                            bodyView = findViewById(R.id.ad_body)
                            callToActionView = findViewById(R.id.ad_call_to_action)
                            iconView = findViewById(R.id.ad_app_icon)
                            priceView = findViewById(R.id.ad_price)
                            starRatingView = findViewById(R.id.ad_stars)
                            advertiserView = findViewById(R.id.ad_advertiser)

                            // Each asset is bound on its own so that one failing view does not stop the rest
                            try {
                                (headlineView as TextView).text = nativeAd.headline
                            } catch (e: Exception) {
                            }

                            // A null body is made INVISIBLE rather than GONE, so it keeps its
                            // layout space; the icon, price, rating and advertiser use GONE and
                            // collapse instead.
                            try {
                                nativeAd.body.also { body ->
                                    if (body == null) {
                                        bodyView?.visibility = View.INVISIBLE
                                    } else {
                                        bodyView?.visibility = View.VISIBLE
                                        (bodyView as TextView).text = nativeAd.body
                                    }
                                }
                            } catch (e: Exception) {
                            }

                            try {
                                nativeAd.callToAction.also { callToAction ->
                                    if (callToAction == null) {
                                        // If the call-to-action view was not found, the !! throws
                                        // and the catch leaves this asset unbound while the
                                        // following assets are still bound.
                                        callToActionView!!.visibility = View.INVISIBLE
                                    } else {
                                        callToActionView!!.visibility = View.VISIBLE
                                        (callToActionView as TextView).text = nativeAd.callToAction
                                    }
                                }
                            } catch (e: Exception) {
                            }

                            try {
                                nativeAd.icon.also { icon ->
                                    if (icon == null) {
                                        iconView!!.visibility = View.GONE
                                    } else {
                                        (iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                                        iconView?.visibility = View.VISIBLE
                                    }
                                }
                            } catch (e: Exception) {
                            }

                            try {
                                nativeAd.price.also { price ->
                                    if (price == null) {
                                        priceView!!.visibility = View.GONE
                                    } else {
                                        priceView!!.visibility = View.VISIBLE
                                        (priceView as TextView).text = nativeAd.price
                                    }
                                }
                            } catch (e: Exception) {
                            }

                            try {
                                nativeAd.starRating.also { starRating ->
                                    if (starRating == null) {
                                        starRatingView!!.visibility = View.GONE
                                    } else {
                                        (starRatingView!! as RatingBar).rating = nativeAd.starRating?.toFloat()!!
                                        starRatingView?.visibility = View.VISIBLE
                                    }
                                }
                            } catch (e: Exception) {
                            }

                            try {
                                nativeAd.advertiser.also { advertiser ->
                                    if (advertiser == null) {
                                        advertiserView?.visibility = View.GONE
                                    } else {
                                        (advertiserView as TextView).text = nativeAd.advertiser
                                        advertiserView?.visibility = View.VISIBLE
                                    }
                                }
                            } catch (e: Exception) {
                            }

                            try {
                                nativeAd.mediaContent.also { mediaContent ->
                                    if (mediaContent == null) {
                                        // Without media content the media view is hidden but still
                                        // given a CENTER_CROP scale type.
                                        mediaView?.visibility = View.INVISIBLE
                                        mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                                    } else {
                                        mediaView?.setMediaContent(nativeAd.mediaContent)
                                        mediaView?.visibility = View.VISIBLE
                                    }
                                }
                            } catch (e: Exception) {
                            }

                            // setNativeAd is called only after every asset view has been assigned
                            // and filled, which ties the ad to this view.
                            setNativeAd(nativeAd)

                            // These three asset views are made non-clickable only after
                            // setNativeAd has run.
                            priceView?.isClickable = false
                            starRatingView?.isClickable = false
                            advertiserView?.isClickable = false
                        }
                    }
                }
            }
        }
    }
}
