/*
 * Runs a mirror screen built on a camera preview, with zoom and screen-brightness sliders, a
 * freeze mode that swaps the live controls for a save control, light overlays, sale, offer and
 * rating prompts, and a bottom banner. onCreate wires the click and seek-bar listeners, asks for
 * the camera permission, and sets up billing and consent. initAds obtains a shared, lazily created
 * future and registers PreviewBinder to run on the main executor once the chained future
 * completes. Fields such as isFrozen, isLightOff, overlayBitmap, sourceBitmap, frameBitmap and the
 * two paddings are shared between the click handlers, the preview layout and saveFrame. mViewModel
 * is only assigned in showStartupDialogs, so that call must come before onCreate observes its
 * state.
 */
package com.solrodor.lightmirror.mirrorapp.ui.main

import androidx.concurrent.futures.CallbackToFutureAdapter

import views.ViewLookup

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.camera.lifecycle.c_2
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.fenvano.ads.openapp.AppOpenManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.solrodor.lightmirror.mirrorapp.R
import com.solrodor.lightmirror.mirrorapp.ui.language.LanguageActivity
import com.solrodor.lightmirror.mirrorapp.ui.main.setting.SettingActivity
import com.solrodor.lightmirror.mirrorapp.ui.splash.SplashActivity

import e8.x_2

import base.BaseActivity

import java.text.NumberFormat
import java.util.Currency
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import home.ActivityRef
import home.MainObserver
import home.MainViewModel
import home.PermissionCallback
import home.PermissionsCallback
import home.RatingCallback

import ui.sheet.PermissionDialog

import app.camera.j0_2
import app.camera.k_2

import t6.f_2
import t6.h_2

import y.g0_2
import y.i_2
import y.u_2

import app.billing.PurchaseManager
import app.consent.ConsentManager
import app.rating.RateNowDialog
import app.rating.RatingDialog
import prefs.AppPrefs
import rate.RatePrefs
import databinding.MainBinding
import sale.SaleDialog
import offer.OfferDialog
import analytics.Analytics
import storage.FrameSaver
import purchase.PurchaseListener

import kotlin.system.exitProcess

/**
 * Acts as its own click listener for the toolbar icons and as the seek-bar listener for both the
 * zoom and the brightness sliders, so onClick and onProgressChanged tell the sources apart by view
 * id or by instance.
 */
class MainActivity : BaseActivity<MainBinding>(), View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * This is lateinit and only assigned in showStartupDialogs, so onCreate, onPostResume and
     * disableAppOpenAd throw UninitializedPropertyAccessException if they run before it.
     */
    lateinit var mViewModel: MainViewModel
    /**
     * While this stays null, onProgressChanged ignores both sliders.
     */
    var cameraProvider: c_2? = null

    /**
     * This overlay is set only by the light-on toggle and cleared by either light toggle, and
     * saveFrame draws it over the saved image when it is non-null.
     */
    var overlayBitmap: Bitmap? = null

    /**
     * This holds the billing manager, which onCreate creates only while the field is null.
     */
    @JvmField var adManager: PurchaseManager? = null

    /**
     * These margins are set in onCreate from the display size and are used both for the preview
     * margins in light-off mode and for the white border that saveFrame adds.
     */
    var horizontalPadding: Float = 0f
    var verticalPadding: Float = 0f

    override fun inflateBinding() = MainBinding.inflate(layoutInflater)

    /**
     * These are the sale price label and the base price that formatPrice doubles to show a
     * struck-through original price, for example 2.0 becomes 4.0 in USD.
     */
    @JvmField var priceSale = "2$"
    @JvmField var basePrice = 2.0f
    @JvmField var currencyCode = "USD"
    val saveCallback = ActivityRef(this)

    /**
     * Setting the freeze state and every control update reset this counter to 0.
     */
    @JvmField var tapCount = 0
    /**
     * The no-argument Handler uses the looper of the thread that constructs the activity, and
     * hideTask is posted to it in onCreate and removed in onDestroy.
     */
    val mainHandler = Handler()
    val hideTask = HintTimer(10, this)

    /**
     * Only the first denied permission is examined. A denied camera permission opens the bottom
     * sheet in mode 0, while denied media or storage permissions call requestSinglePermission
     * again and do not show the sheet.
     */
    override fun onPermissionsDenied(permissions: Array<out String>) {
        val callback = PermissionsCallback(permissions, this)
        PermissionDialog().apply {
            listener = callback
            if (permissions.isNotEmpty()) {
                if (permissions[0] == Manifest.permission.CAMERA) {
                    showPermissionType(0)
                    show(supportFragmentManager, "PermissionBottomSheet")
                } else if (permissions[0] == Manifest.permission.READ_MEDIA_IMAGES) {
                    requestSinglePermission(Manifest.permission.READ_MEDIA_IMAGES)
                } else if (permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    requestSinglePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }
    }

    /**
     * The freeze state decides which control group updateControls shows and what the back button
     * does.
     */
    @JvmField var isFrozen = false
    /**
     * When this is true, saveFrame pads the saved image with a white border that matches the
     * preview margins.
     */
    var isLightOff = false

    lateinit var cameraInfo: g0_2

    var cameraControl: i_2? = null

    lateinit var cameraExecutor: ExecutorService
    @JvmField var listPreview = ArrayList<Any>()

    /**
     * The last zoom ratio set from the slider is reapplied in onResume.
     */
    var zoomRatio = 0f

    var sourceBitmap: Bitmap? = null
    var frameBitmap: Bitmap? = null



    /**
     * Despite its name, this method prepares the camera provider. The cached future is read and
     * stored under a lock on the shared instance, so concurrent callers reuse one initialization
     * instead of starting a second one.
     */
    override fun initAds() {
        // Obtains the shared camera provider, creating its initialization future only once
        val providerInstance = c_2.f
        val initFuture = synchronized(providerInstance.a) {
            var future = providerInstance.b
            if (future == null) {
                val cameraX = u_2(this)
                future = CallbackToFutureAdapter.getFuture(j0_2(providerInstance, 5, cameraX))
                providerInstance.b = future
            }
            future
        }
        // The result is chained onto the cached future, and the listener runs on the main thread
        // so that view work done on completion stays on the UI thread.
        val providerFuture = x_2.M(initFuture, k_2(15, this), y.c_2.a())
        providerFuture.addListener(PreviewBinder(this, 4, providerFuture), ContextCompat.getMainExecutor(this))
    }

    /**
     * Each prompt needs a pending flag, and showing a prompt clears that flag. If a sale dialog at
     * stage 2 clears it, the rating prompt further down cannot show in the same call, even when
     * the open count is 4.
     */
    override fun showStartupDialogs() {
        mViewModel = ViewModelProvider(this as ViewModelStoreOwner).get(MainViewModel::class.java)
        mViewModel.setBaseData(this)
        // At stage 2, non-pro users see the sale dialog with the current sale label and the
        // doubled base price formatted as the original price.
        if (AppPrefs.promptStage() == 2) {
            if (AppPrefs.isPromptPending() && !AppPrefs.isPro()) {
                AppPrefs.setPromptPending(false)
                val salePrice = priceSale
                val priceOriginal = formatPrice(basePrice * 2, currencyCode)
                val callback = ActivityRef(this)
                SaleDialog().apply {
                    listener = callback
                    this.priceSale = salePrice
                    this.originalPrice = priceOriginal
                    show(supportFragmentManager, "")
                }
            }
        }
        if (AppPrefs.promptStage() == 5) {
            if (AppPrefs.isPromptPending() && !AppPrefs.isPro()) {
                AppPrefs.setPromptPending(false)
                val callback = ActivityRef(this)
                OfferDialog().apply {
                    listener = callback
                    show(supportFragmentManager, "")
                }
            }
        }

        // The method leaves early unless the prompt stage is 3 or the stored open-app count equals
        // exactly 4. The default count is taken from the second value of RatePrefs.countOpenApp.
        if (AppPrefs.promptStage() != 3) {
            if (RatePrefs.preferences.getInt("count_open_app", (RatePrefs.countOpenApp.second as Number).toInt()) != 4) {
                return
            }
        }
        if (AppPrefs.isPromptPending()) {
            AppPrefs.setPromptPending(false)
            // The count is moved away from 4 so this prompt does not repeat: stage 3 sets it to
            // -1, and a count of exactly 4 sets it to -10.
            if (AppPrefs.promptStage() == 3) {
                RatePrefs.setOpenAppCount(-1)
            }
            if (RatePrefs.preferences.getInt("count_open_app", (RatePrefs.countOpenApp.second as Number).toInt()) == 4) {
                RatePrefs.setOpenAppCount(-10)
            }
            val dialog = RateNowDialog()
            dialog.show(supportFragmentManager, "RateNowDialog")
        }


    }

    /**
     * The banner is built only when the remote flag for a bottom banner is on and the user is not
     * pro; otherwise the container is hidden.
     */
    fun updateBannerAd() {
        if (AppPrefs.preferences.getBoolean("banner_ads_bottom_inhome", AppPrefs.bannerAdsBottomInHome.second as Boolean) && !AppPrefs.isPro()) {
            binding.bannerAdsContainer.visibility = View.VISIBLE
            val state = banner.BannerState()
            val container = binding.bannerAdsContainer
            val adView = h_2(this)
            state.T = adView
            adView.setAdUnitId(state.R as String)
            val bannerView = state.T as h_2
            var metrics = DisplayMetrics()
            // From API 30 the metrics come from resources, because the default display getter is
            // deprecated there.
            if (Build.VERSION.SDK_INT >= 30) {
                metrics = resources.displayMetrics
            } else {
                windowManager.defaultDisplay?.getMetrics(metrics)
            }
            // The banner width is in dp, so 1080 pixels at density 2.625 gives 411.
            val adWidth = (metrics.widthPixels / metrics.density).toInt()
            // Anchored adaptive banner size for the current orientation
            val res = (applicationContext ?: this).resources
            val resDisplayMetrics = res?.displayMetrics
            // A value of -1 marks missing resources and selects the fixed fallback size.
            val screenHeightDp = if (res != null && resDisplayMetrics != null && res.configuration != null) {
                Math.round(resDisplayMetrics.heightPixels / resDisplayMetrics.density)
            } else {
                -1
            }
            val adSize: f_2
            if (screenHeightDp == -1) {
                adSize = f_2.k
            } else {
                // The height is capped at 15 percent of the screen height and at 90 dp, and is
                // never less than 50 dp. For example, 411 dp wide falls into the last branch,
                // round(411 / 320 * 50) = 64, and on an 891 dp screen the cap is min(90, 134) =
                // 90, so the size is 411x64. A width of 700 gives round(700 / 728 * 90) = 87.
                val maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15f))
                val adHeight = if (adWidth > 655) {
                    Math.round(adWidth / 728.0f * 90.0f)
                } else if (adWidth > 632) {
                    81
                } else if (adWidth > 526) {
                    Math.round(adWidth / 468.0f * 60.0f)
                } else if (adWidth > 432) {
                    68
                } else {
                    Math.round(adWidth / 320.0f * 50.0f)
                }
                adSize = f_2(adWidth, Math.max(Math.min(adHeight, maxHeight), 50))
            }
            adSize.d = true
            bannerView.setAdSize(adSize)
            val view = layoutInflater.inflate(R.layout.waterfall_banner_ads, null, false)
            // missingId follows each lookup step, so if a view is absent the exception below names
            // the id that failed.
            var missingId = R.id.adViewContainer
            val adViewContainer: LinearLayout? = ViewLookup.findChildViewById(view, R.id.adViewContainer)
            if (adViewContainer != null) {
                val root = view as FrameLayout
                missingId = R.id.shimmerViewContainer
                val shimmerContainer: ShimmerFrameLayout? = ViewLookup.findChildViewById(view, R.id.shimmerViewContainer)
                if (shimmerContainer != null) {
                    missingId = R.id.view_d
                    val divider: View? = ViewLookup.findChildViewById(view, R.id.view_d)
                    if (divider != null) {
                        val bannerBinding = databinding.BannerBinding(root, adViewContainer, root, shimmerContainer, divider)
                        container.removeAllViews()
                        container.addView(root)
                        // The shimmer placeholder is shown and the ad container stays hidden. The
                        // ad listener receives both containers and the banner binding.
                        shimmerContainer.visibility = View.VISIBLE
                        adViewContainer.visibility = View.GONE
                        adViewContainer.removeAllViews()
                        adViewContainer.addView(state.T as h_2)
                        (state.T as h_2).setOnPaidEventListener(k_2(19, state))
                        (state.T as h_2).setAdListener(ads.manager.AdCallbackWrapper(state, container, bannerBinding))
                        (state.T as h_2).b(t6.e_2(x3.c_2(20)))
                        return
                    }
                }
            }
            // This is reached only when one of the three required child views is missing from the
            // inflated banner layout.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding.bannerAdsContainer.visibility = View.GONE
    }

    /**
     * This method clears the stored app-open flag and refreshes the view model data. It then
     * passes false with the splash and language activity classes to the app-open manager, and only
     * logs a failure from that call.
     */
    fun disableAppOpenAd() {
        AppPrefs.clearAppOpenFlag()
        mViewModel.setBaseData(this)
        try {
            AppOpenManager.Q.c(
                false, SplashActivity::class.java,
                LanguageActivity::class.java
            )
        } catch (E: Exception) {
            E.printStackTrace()
        }

    }

    override fun onClick(view: View?) {
        // Each click first resets tapCount and resyncs the two control groups with isFrozen before
        // the specific action runs.
        updateControls()
        when (view?.id) {
            binding.ivPause.id -> {
                val firebaseAnalytics = Analytics.firebase
                firebaseAnalytics?.a(null, "go_freeze_click")
                setFrozen(true)

            }

            binding.ivStart.id -> {
                val firebaseAnalytics = Analytics.firebase
                firebaseAnalytics?.a(null, "go_ivStart_click")
                setFrozen(false)
            }


            binding.ivDownload.id -> {
                val firebaseAnalytics = Analytics.firebase
                firebaseAnalytics?.a(null, "go_ivDownload_click")
                // From API 33 the media-images permission is checked, and on older versions the
                // write-storage permission is checked. The 0 or 1 passed to PermissionCallback
                // tells which case the callback came from.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (hasPermissions(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))) {
                        saveFrame(sourceBitmap, frameBitmap)
                    } else {
                        PermissionDialog().apply {
                            listener = PermissionCallback(this@MainActivity, 0)
                            showPermissionType(1)
                            show(supportFragmentManager, "PermissionBottomSheet")
                        }
                    }
                } else {
                    if (hasPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                        saveFrame(sourceBitmap, frameBitmap)
                    } else {
                        PermissionDialog().apply {
                            listener = PermissionCallback(this@MainActivity, 1)
                            showPermissionType(1)
                            show(supportFragmentManager, "PermissionBottomSheet")
                        }
                    }
                }

            }

            binding.ivLightOff.id -> {
                // The light click count is stored before the check, so on exactly the second click
                // of either light icon the rating dialog opens instead of the light toggling.
                // Every later click toggles as usual.
                val clickCount = AppPrefs.lightClickCount()+1
                AppPrefs.preferences.edit {
                    putInt("count_light_click", clickCount)
                }



                val firebaseAnalytics = Analytics.firebase
                firebaseAnalytics?.a(null, "go_ivLightOff_click")
                if(AppPrefs.lightClickCount()==2){
                    RatingDialog().apply {
                        dismissCallback = RatingCallback(this@MainActivity, 0)
                        show(supportFragmentManager, "RatingUsDialog")
                    }
                }else{
                    // Light-off clears any light-on overlay, then toggles the dark view and
                    // shrinks the preview by the stored margins while the dark view is visible.
                    binding.ivHaveLight.visibility = View.GONE
                    overlayBitmap = null
                    if (binding.ivNotLight.visibility == View.GONE) {
                        binding.ivNotLight.visibility = View.VISIBLE
                        isLightOff = true
                        setPreviewMargins(false)

                    } else {
                        isLightOff = false
                        binding.ivNotLight.visibility = View.GONE
                        setPreviewMargins(true)

                    }
                }

            }

            binding.ivLightOn.id -> {
                val clickCount = AppPrefs.lightClickCount()+1
                AppPrefs.preferences.edit {
                    putInt("count_light_click", clickCount)
                }



                val firebaseAnalytics = Analytics.firebase
                firebaseAnalytics?.a(null, "go_ivLightOn_click")
                if(AppPrefs.lightClickCount()==2){
                    RatingDialog().apply {
                        dismissCallback = RatingCallback(this@MainActivity, 1)
                        show(supportFragmentManager, "RatingUsDialog")
                    }
                }else{
                    // Light-on always leaves light-off mode with full-size margins, then toggles
                    // the overlay view and the bitmap that saveFrame composites.
                    setPreviewMargins(true)
                    isLightOff = false
                    binding.ivNotLight.visibility = View.GONE
                    if (binding.ivHaveLight.visibility == View.GONE) {
                        binding.ivHaveLight.visibility = View.VISIBLE
                        overlayBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_have_light)
                    } else {
                        overlayBitmap = null
                        binding.ivHaveLight.visibility = View.GONE
                    }

                }

            }

            binding.ivMenu.id -> {
                val firebaseAnalytics = Analytics.firebase
                firebaseAnalytics?.a(null, "go_ivMenu_click")
                val intent = Intent(this@MainActivity, SettingActivity::class.java)
                startActivity(intent)
            }

        }

    }


    /**
     * Nothing in this method assigns mViewModel, so showStartupDialogs must already have run when
     * the observe step below executes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        // The paddings use integer percentages of the screen, so a 1080x2340 display gives 7560 /
        // 100 = 75 for the horizontal padding and 11700 / 100 = 117 for the vertical padding.
        horizontalPadding = (displayMetrics.widthPixels * 7 / 100).toFloat()
        verticalPadding = (height * 5 / 100).toFloat()
        window.setFlags(0x00000400, 0x00000400)
        askPermissions(arrayOf(Manifest.permission.CAMERA))
        // A single-thread executor keeps camera work serialized, and onDestroy shuts it down.
        cameraExecutor = Executors.newSingleThreadExecutor()
        binding.zoomSeekBar.setOnSeekBarChangeListener(this)
        binding.lightSeekBar.setOnSeekBarChangeListener(this)
        mViewModel.state.observe(this, MainObserver(this))
        mainHandler.post(hideTask)
        ViewLookup.setOnSingleClickListener(binding.ivFrame, app.handlers.ActionHandler(10, this))

        with(binding) {
            ivPause.setOnClickListener(this@MainActivity)
            ivStart.setOnClickListener(this@MainActivity)
            ivDownload.setOnClickListener(this@MainActivity)
            ivLightOff.setOnClickListener(this@MainActivity)
            ivLightOn.setOnClickListener(this@MainActivity)
            ivMenu.setOnClickListener(this@MainActivity)

        }


        // The touch view receives the brightness slider as its horizontal control and the zoom
        // slider as its vertical control, so drags on the preview can drive both.
        binding.touchView.apply {
            horizontalSeekBar = binding.lightSeekBar
            verticalSeekBar = binding.zoomSeekBar
            setTouchCallBack(ActivityRef(this@MainActivity))

        }

        try {
            // The billing manager is configured for five product ids and connects before its
            // listener is attached. Any exception during this setup leaves adManager null.
            if (adManager == null) {
                val manager = PurchaseManager(this, getString(R.string.gg_service_key))
                manager.productIds = listOf(
                    getString(R.string.pro_key),
                    getString(R.string.donate1),
                    getString(R.string.donate2),
                    getString(R.string.donate3),
                    getString(R.string.donate4)
                )
                manager.isAutoConnect = true
                manager.isRestorePurchaseOnStart = true
                manager.isVerifyPurchases = true
                manager.connect()
                adManager = manager
                manager.listener = PurchaseListener(this@MainActivity, 1)
            }
        }catch (e: Exception){
            // Billing setup failures are ignored
        }
        ConsentManager.getInstance(this).requestConsentWithDelay(
            this,
            MainObserver(this),
            SplashActivity::class
        )
    }


    override fun onPostResume() {
        super.onPostResume()
        mViewModel.setBaseData(this)
    }

    override fun onResume() {
        super.onResume()
        // The saved zoom is reapplied when the screen returns. This is skipped while cameraControl
        // is null.
        cameraControl?.a()?.c(zoomRatio)
        if (AppPrefs.keepScreenOn()) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The banner is hidden on resume if the remote flag was switched off or the user became
        // pro since it was built.
        if (!AppPrefs.preferences.getBoolean("banner_ads_bottom_inhome", AppPrefs.bannerAdsBottomInHome.second as Boolean) || AppPrefs.isPro()) {
            binding.bannerAdsContainer.isVisible = false
        }


    }

    /**
     * Passing true gives an edge-to-edge preview, and passing false insets it by the paddings
     * computed in onCreate.
     */
    fun setPreviewMargins(removeMargins: Boolean) {
        val params = binding.viewPreview.layoutParams as ViewGroup.MarginLayoutParams
        if (removeMargins) {
            // Không để khoảng trống
            params.setMargins(0, 0, 0, 0)
        } else {
            // Thêm khoảng trống ở top/bottom bằng verticalPadding, left/right bằng horizontalPadding
            params.setMargins(
                horizontalPadding.toInt(),
                verticalPadding.toInt(),
                horizontalPadding.toInt(),
                verticalPadding.toInt()
            )
        }
        binding.viewPreview.layoutParams = params
    }

    fun showProAd() {
        adManager?.takeIf { it.isProPurchased() }?.purchase(this, getString(R.string.pro_key))

    }

    /**
     * The priceValue argument is formatted, but the currency is always looked up from the
     * currencyCode field. The currencyCode parameter appears only in the first fallback.
     */
    fun formatPrice(priceValue: Float, currencyCode: String): String {
        var formatted = try {
            // Lấy symbol tiền tệ
            Currency.getInstance(this.currencyCode).symbol
        } catch (e: Exception) {
            e.printStackTrace()
            // An unknown field code returns the parameter code followed by the raw value, for
            // example "USD4.0".
            return "$currencyCode$priceValue"
        }

        try {
            val currency = Currency.getInstance(this.currencyCode)
            // No fraction digits are shown, so 4.0 formats as a whole amount, for example "$4" in
            // a US locale. If formatting fails, the symbol is joined to the raw value, as in
            // "$4.0".
            val numberFormat = NumberFormat.getCurrencyInstance().apply {
                this.currency = currency
                minimumFractionDigits = 0
                maximumFractionDigits = 0 // Không cần số lẻ
            }
            formatted = numberFormat.format(priceValue)
            return formatted
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "$formatted$priceValue"
    }


    /**
     * Without the clean-save entitlement, only the raw source is saved after a notice. Otherwise
     * the combination of frame, overlay and light-off mode picks one composition, and each branch
     * saves once and returns.
     */
    fun saveFrame(sourceBitmap: Bitmap?, frameBitmap: Bitmap?) {
        if (!AppPrefs.canSaveClean()) {
            Toast.makeText(this, resources.getString(R.string.note_save_frame), Toast.LENGTH_SHORT)
                .show()
            FrameSaver.save(sourceBitmap!!, this, saveCallback)
        } else {
            Toast.makeText(this, resources.getString(R.string.save), Toast.LENGTH_SHORT).show()
            if (frameBitmap == null && overlayBitmap == null && isLightOff) {
                // In light-off mode with no frame or overlay, the source is centered on a white
                // canvas enlarged by twice each padding, so a 1080x1920 source with paddings 75
                // and 117 becomes 1230x2154.
                val paddedBitmap = Bitmap.createBitmap(
                    (sourceBitmap!!.width + horizontalPadding * 2).toInt(),
                    (sourceBitmap.height + verticalPadding * 2).toInt(),
                    sourceBitmap.config!!
                )
                val canvas = Canvas(paddedBitmap)
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(
                    sourceBitmap,
                    horizontalPadding,
                    verticalPadding,
                    null
                )
                FrameSaver.save(paddedBitmap, this, saveCallback)
                return
            }

            if (frameBitmap == null && overlayBitmap == null && !isLightOff) {
                FrameSaver.save(sourceBitmap!!, this, saveCallback)
                return
            }

            // With only an overlay, isLightOff is not checked. The light-on click always clears
            // light-off mode, and light-off clears the overlay.
            if (frameBitmap == null && overlayBitmap != null) {
                FrameSaver.save(mergeBitmaps(sourceBitmap, overlayBitmap!!), this, saveCallback)
                return
            }

            if (frameBitmap != null && overlayBitmap == null) {
                if (isLightOff) {
                    // A frame in light-off mode is merged first, and the white border is added
                    // around the merged result, which is the same size as the source.
                    val mergedBitmap = mergeBitmaps(sourceBitmap, frameBitmap)
                    val paddedBitmap = Bitmap.createBitmap(
                        (mergedBitmap.width + horizontalPadding * 2).toInt(),
                        (mergedBitmap.height + verticalPadding * 2).toInt(),
                        sourceBitmap!!.config!!
                    )
                    val canvas = Canvas(paddedBitmap)
                    canvas.drawColor(Color.WHITE)
                    canvas.drawBitmap(
                        mergedBitmap,
                        horizontalPadding,
                        verticalPadding,
                        null
                    )
                    FrameSaver.save(paddedBitmap, this, saveCallback)
                    return
                }
                FrameSaver.save(mergeBitmaps(sourceBitmap, frameBitmap), this, saveCallback)
                return
            }

            if (frameBitmap != null && overlayBitmap != null) {

                // The frame is drawn over the source first, then the overlay is drawn over that,
                // and each layer is scaled to the source size.
                FrameSaver.save(
                    mergeBitmaps(
                        mergeBitmaps(sourceBitmap, frameBitmap),
                        overlayBitmap!!
                    ), this, saveCallback
                )
                return

            }
        }
    }


    /**
     * The state is stored before the UI task is queued, so FreezeTask and later updateControls
     * calls see the same value. runOnUiThread runs it immediately when called on the main thread.
     */
    fun setFrozen(isFrozen: Boolean) {
        tapCount = 0
        this.isFrozen = isFrozen
        runOnUiThread(FreezeTask(this, isFrozen))
    }

    fun updateControls() {
        tapCount = 0
        if (isFrozen) {
            binding.viewGroupDownload.visibility = View.VISIBLE
            binding.viewGroup.visibility = View.INVISIBLE
        } else {
            binding.viewGroupDownload.visibility = View.INVISIBLE
            binding.viewGroup.visibility = View.VISIBLE
        }

    }

    override fun onBackPressed() {
        // While the download group is visible, back returns to live mode. Otherwise the task is
        // finished and the process exits.
        if (binding.viewGroupDownload.visibility == View.VISIBLE){
            setFrozen(false)
        }else{
            finishAffinity()
            finish()
            exitProcess(0)
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        mainHandler.removeCallbacks(hideTask)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        updateControls()
        // Until cameraProvider is set, even the brightness slider has no effect.
        if (cameraProvider == null) return

        when (seekBar) {
            binding.zoomSeekBar -> {
                // Slider progress maps linearly, so a progress of 50 gives 0.5f. The double-bang
                // throws if the provider is set but cameraControl is still null.
                val ratio = progress / 100f
                cameraControl!!.a().c(ratio)
                zoomRatio =  ratio

            }

            binding.lightSeekBar -> {
                val lp = window.attributes
                // Window brightness takes 0 to 1, so a progress of 100 gives full brightness for
                // this window only.
                lp.screenBrightness = progress / 100f
                window.attributes = lp

            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }





    companion object {
        const val ZERO = 0
        const val clinitTrigger = ZERO

        @JvmStatic
        fun mergeBitmaps(foreground: Bitmap?, background: Bitmap?): Bitmap {
            val result = Bitmap.createBitmap(foreground!!.width, foreground.height, foreground.config!!)
            val canvas = Canvas(result)
            canvas.drawBitmap(foreground, 0f, 0f, null)
            canvas.drawBitmap(
                background!!, Rect(
                    0,
                    0,
                    background.width,
                    background.height
                ),
                Rect(0, 0, foreground.width, foreground.height),
                null
            )
            return result
        }

    }




}
