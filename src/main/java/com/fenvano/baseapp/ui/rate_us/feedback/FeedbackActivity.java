/*
 * Builds a feedback screen with selectable tag chips, a free-text note, a grid of image entries
 * and a send button. onCreate hides the support action bar, then setUpLayout calls super.onCreate,
 * binds the views by hand, fills both adapters and sets up the system bars and insets. After that
 * it registers a back callback and can start a background logcat job. The binding and the two
 * adapters are set only inside setUpLayout, so getBinding and updateSendButtonState work only
 * after it has finished. The send button is enabled when at least one tag is selected or the note
 * reaches minNoteLength characters.
 */
package com.fenvano.baseapp.ui.rate_us.feedback;

import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseCompatActivity;

import androidx.viewbinding.ViewBinding;

import app.chips.ChipAdapter;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.solrodor.lightmirror.mirrorapp.R;

import contract.PickImageContract;

import views.ViewLookup;

import databinding.FeedbackBinding;

import app.feedback.FeedbackLambda;

import feedbackui.CollectLogcatJob;
import app.ui.feedback.ThumbnailAdapter;
import app.ui.feedback.ViewClickHandler;

import lambdas.InsetsListener;
import lambdas.PickImageCallback;

import listeners.ImageLongClickListener;

import app.items.SelectableItem;

import util.AppPrefs;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FeedbackActivity extends BaseCompatActivity {
    public static final int DEFAULT_INT = 0;

    /**
     * Stays null until setUpLayout builds a FeedbackBinding; every caller casts it back to
     * FeedbackBinding.
     */
    public ViewBinding binding;
    public ChipAdapter tagAdapter;
    public ThumbnailAdapter imageAdapter;
    /**
     * Starts with a single null entry, which setUpLayout inserts into the thumbnail adapter, so
     * the image grid opens with one item.
     */
    public final ArrayList<Uri> selectedImages = CollectionsKt.arrayListOf(new Uri[]{null});
    /**
     * Column count for the image grid's GridLayoutManager; with 4 columns, entries five to eight
     * fill the second row.
     */
    public final int spanCount;
    /**
     * Threshold used by updateSendButtonState: with no tag selected, a note of 5 characters keeps
     * sending disabled and a note of 6 enables it.
     */
    public final int minNoteLength;
    public final ActivityResultLauncher<Object> pickImageLauncher;

    public FeedbackActivity() {
        spanCount = 4;
        minNoteLength = 6;
        PickImageContract contract = new PickImageContract();
        // registerForActivityResult must run before the activity reaches STARTED, and registering
        // during construction meets that rule on every launch.
        pickImageLauncher = registerForActivityResult(contract, new PickImageCallback(20, this));
    }

    /**
     * Throws NullPointerException instead of returning when a required view is absent, so no later
     * step runs with a partly built binding.
     */
    public final void setUpLayout(Bundle savedInstanceState) {
        // The superclass onCreate runs here rather than in onCreate, so any code that relies on it
        // having run must come after setUpLayout is called.
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        // Binds the views by hand; the id of the first missing view is reported below
        int missingId = R.id.back_action;
        ImageView backAction = (ImageView) ViewLookup.findChildViewById(root, R.id.back_action);
        if (backAction != null) {
            missingId = R.id.congrats_text;
            if ((TextView) ViewLookup.findChildViewById(root, R.id.congrats_text) != null) {
                missingId = R.id.image_recycler_view;
                RecyclerView imageRecyclerView = (RecyclerView) ViewLookup.findChildViewById(root,
                        R.id.image_recycler_view);
                if (imageRecyclerView != null) {
                    missingId = R.id.note_edit_text;
                    AppCompatEditText noteEditText = (AppCompatEditText) ViewLookup.findChildViewById(root,
                            R.id.note_edit_text);
                    if (noteEditText != null) {
                        missingId = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(root,
                                R.id.recyclerView);
                        if (recyclerView != null) {
                            // The root itself is the RelativeLayout and is passed twice to the
                            // binding, as its root and as its rootLayout field.
                            RelativeLayout rootLayout = (RelativeLayout) root;
                            missingId = R.id.send_action;
                            AppCompatButton sendAction = (AppCompatButton) ViewLookup.findChildViewById(root,
                                    R.id.send_action);
                            if (sendAction != null) {
                                missingId = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(root, R.id.toolbar);
                                if (toolbar != null) {
                                    missingId = R.id.view;
                                    View view = ViewLookup.findChildViewById(root, R.id.view);
                                    if (view != null) {
                                        // Reached only when all eight lookups succeed; every
                                        // missing view instead leaves missingId pointing at itself
                                        // and drops to the throw at the end.
                                        binding = new FeedbackBinding(rootLayout, backAction, imageRecyclerView,
                                                noteEditText, recyclerView, rootLayout, sendAction, toolbar, view);
                                        setContentView(getBinding().getRoot());
                                        int statusBarColor = ContextCompat.getColor(this, R.color.ratingPrimaryColor);
                                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                        // Draws the status bar in the rating colour; on API levels
                                        // below 30 the legacy branch further down sets it to
                                        // transparent.
                                        getWindow().setStatusBarColor(statusBarColor);
                                        Window window = getWindow();
                                        View decorView = getWindow().getDecorView();
                                        int sdkInt = Build.VERSION.SDK_INT;
                                        // The compat controller picks the API 30, 26 or 20 implementation from sdkInt.
                                        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
                                        FeedbackBinding feedbackBinding = (FeedbackBinding) getBinding();
                                        int layoutColor = ContextCompat.getColor(this, R.color.ratingPrimaryColor);
                                        feedbackBinding.rootLayout.setBackgroundColor(layoutColor);
                                        FeedbackBinding toolbarBinding = (FeedbackBinding) getBinding();
                                        int toolbarColor = ContextCompat.getColor(this, R.color.ratingPrimaryColor);
                                        toolbarBinding.toolbar.setBackgroundColor(toolbarColor);
                                        ArrayList<SelectableItem> items = new ArrayList<>();
                                        FeedbackLambda onTagClick = new FeedbackLambda(this, 0);
                                        this.tagAdapter = new ChipAdapter(items, onTagClick);
                                        FeedbackBinding tagBinding = (FeedbackBinding) getBinding();
                                        ChipAdapter tagAdapter = this.tagAdapter;
                                        RecyclerView tagRecyclerView = tagBinding.recyclerView;
                                        tagRecyclerView.setAdapter(tagAdapter);
                                        FlexboxLayoutManager manager = new FlexboxLayoutManager(tagRecyclerView.getContext());
                                        // In the Flexbox library, justify-content 0 is FLEX_START,
                                        // which packs chips from the start of each line, and
                                        // align-items 2 is CENTER, which centres them across each
                                        // line.
                                        if (manager.getJustifyContent() != 0) {
                                            manager.setJustifyContent(0);
                                        }
                                        manager.setAlignItems(2);
                                        tagRecyclerView.setLayoutManager(manager);
                                        ArrayList<SelectableItem> startFeedbackItems = new ArrayList<>();
                                        TypedArray feedbackTags = getResources().obtainTypedArray(R.array.feedbackTags);
                                        int length = feedbackTags.length();
                                        // Entries that are not strings are skipped, so the chip
                                        // count can be lower than the array length.
                                        for (int index = 0; index < length; index++) {
                                            String feedbackType = feedbackTags.getString(index);
                                            if (feedbackType != null) {
                                                // Uses the string resource named feedback_<tag> when it exists
                                                String label = "feedback_".concat(feedbackType);
                                                SharedPreferences preferences = AppPrefs.preferences;
                                                // Resource lookup runs in the package named by the
                                                // stored "application_id" preference, which defaults
                                                // to an empty string when the preference is unset.
                                                String applicationId = preferences.getString("application_id", "");
                                                int identifier = getResources().getIdentifier(label, "string", applicationId);
                                                if (identifier != 0) {
                                                    label = getString(identifier);
                                                }
                                                startFeedbackItems.add(new SelectableItem(label, feedbackType));
                                            }
                                        }
                                        // A TypedArray must be recycled after use; every string
                                        // has already been read into startFeedbackItems, so
                                        // nothing needs it afterwards.
                                        feedbackTags.recycle();
                                        ChipAdapter chipAdapter = this.tagAdapter;
                                        int tagStart = chipAdapter.getItemCount();
                                        // Inserts at the current end and reports exactly that
                                        // range; for an empty adapter and 5 tags this is
                                        // notifyItemRangeInserted(0, 5), keeping the RecyclerView
                                        // in step with the list.
                                        chipAdapter.items.addAll(tagStart, startFeedbackItems);
                                        int tagCount = startFeedbackItems.size();
                                        chipAdapter.notifyItemRangeInserted(tagStart, tagCount);
                                        // Initialize and set up ImageAdapter for image RecyclerView
                                        this.imageAdapter = new ThumbnailAdapter(this);
                                        FeedbackBinding imageBinding = (FeedbackBinding) getBinding();
                                        ThumbnailAdapter imageAdapter = this.imageAdapter;
                                        imageBinding.imageRecyclerView.setAdapter(imageAdapter);
                                        // Configure GridLayoutManager for grid display with the number of columns defined by spanCount
                                        FeedbackBinding gridBinding = (FeedbackBinding) getBinding();
                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
                                        gridBinding.imageRecyclerView.setLayoutManager(gridLayoutManager);
                                        ThumbnailAdapter thumbnailAdapter = this.imageAdapter;
                                        ArrayList<Uri> images = selectedImages;
                                        int imageStart = thumbnailAdapter.getItemCount();
                                        // Same insert-then-notify pattern as the tags; with the
                                        // initial list this inserts one entry at position 0.
                                        thumbnailAdapter.uris.addAll(imageStart, images);
                                        int imageCount = images.size();
                                        thumbnailAdapter.notifyItemRangeInserted(imageStart, imageCount);
                                        ThumbnailAdapter listenerAdapter = this.imageAdapter;
                                        // The grid adapter gets its long-click and click listeners
                                        // only after its entries are inserted.
                                        listenerAdapter.itemLongClickListener = new ImageLongClickListener(3, this);
                                        listenerAdapter.itemClickListener = new FeedbackLambda(this, 1);
                                        FeedbackBinding backBinding = (FeedbackBinding) getBinding();
                                        ViewClickHandler backClickHandler = new ViewClickHandler(0, this);
                                        backBinding.backAction.setOnClickListener(backClickHandler);
                                        TextView noteText = ((FeedbackBinding) getBinding()).noteEditText;
                                        noteText.addTextChangedListener(new FeedbackTextWatcher(1, this));
                                        // Runs once here so the send button's alpha and enabled
                                        // state match the initial note and tag selection before
                                        // the user does anything.
                                        updateSendButtonState();
                                        AppCompatButton sendButton = ((FeedbackBinding) getBinding()).sendAction;
                                        ViewLookup.setOnSingleClickListener(sendButton, new FeedbackLambda(this, 2)::invoke);
                                        Window contentWindow = getWindow();
                                        int sdk = Build.VERSION.SDK_INT;
                                        if (sdk >= 30) {
                                            // With decor fitting turned off, content draws behind
                                            // the system bars, and the root's insets listener set
                                            // at the end deals with the overlap.
                                            WindowCompat.setDecorFitsSystemWindows(contentWindow, false);
                                        } else {
                                            WindowCompat.setDecorFitsSystemWindows(contentWindow, false);
                                        }
                                        // Below API 30 the screen uses the legacy full-screen
                                        // flags: a transparent status bar, layout under both bars,
                                        // and a hidden navigation bar that reappears on a swipe
                                        // and then hides again.
                                        if (sdk < 30) {
                                            Window legacyWindow = getWindow();
                                            legacyWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                            legacyWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                            legacyWindow.setStatusBarColor(0);
                                            legacyWindow.getDecorView().setSystemUiVisibility(
                                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                                        } else {
                                            Window insetsWindow = getWindow();
                                            View insetsDecorView = getWindow().getDecorView();
                                            int currentSdk = Build.VERSION.SDK_INT;
                                            // The compat controller picks its implementation from currentSdk.
                                            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(insetsWindow, insetsDecorView);
                                            // On API 30 and above, this branch sets dark
                                            // status-bar icons, replacing the light-icon setting
                                            // made just after setContentView, shows the status bar
                                            // and hides the navigation bar.
                                            setTranslucent(true);
                                            controller.show(WindowInsetsCompat.Type.statusBars());
                                            controller.setAppearanceLightStatusBars(true);
                                            controller.hide(WindowInsetsCompat.Type.navigationBars());
                                        }
                                        View rootView = getBinding().getRoot();
                                        InsetsListener insetsListener = new InsetsListener(9);
                                        // Installed last, once the content view and the window
                                        // flags are in place.
                                        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:id/name" form, so a missing toolbar, for
        // example, is reported with its full toolbar id name.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before setUpLayout and so before the superclass onCreate; when getSupportActionBar
        // returns null, the step is skipped.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setUpLayout(savedInstanceState);
        // Registering with the activity as lifecycle owner ties the callback to this screen's
        // lifecycle, so the dispatcher removes it when the activity is destroyed.
        FeedbackBackCallback callback = new FeedbackBackCallback(this);
        getOnBackPressedDispatcher().addCallback(this, callback);
        SharedPreferences preferences = AppPrefs.preferences;
        // The job is launched only when the "collect_logcat" preference is true, falling back to
        // the default stored on AppPrefs.collectLogcat when the key is unset.
        if (preferences.getBoolean("collect_logcat", (Boolean) AppPrefs.collectLogcat.defaultValue)) {
            // The job runs on the IO dispatcher in the lifecycle scope, so it stays off the main
            // thread and is cancelled when the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new CollectLogcatJob(this, null));
        }
    }

    // Sending is allowed when a tag is selected or the note is long enough
    public final void updateSendButtonState() {
        // Needs both tagAdapter and the binding, so it must not be called before setUpLayout has
        // set them.
        ChipAdapter tagAdapter = this.tagAdapter;
        boolean empty = tagAdapter.getSelectedItems().isEmpty();
        boolean enabled = true;
        View sendAction;
        // A selected tag is enough on its own; only when none is selected does the note length
        // decide, so a one-letter note with one tag selected still enables sending.
        if (empty) {
            CharSequence text = ((FeedbackBinding) getBinding()).noteEditText.getText();
            if (text.length() < minNoteLength) {
                ((FeedbackBinding) getBinding()).sendAction.setAlpha(0.5F);
                sendAction = ((FeedbackBinding) getBinding()).sendAction;
                enabled = false;
            } else {
                ((FeedbackBinding) getBinding()).sendAction.setAlpha(1.0F);
                sendAction = ((FeedbackBinding) getBinding()).sendAction;
            }
        } else {
            ((FeedbackBinding) getBinding()).sendAction.setAlpha(1.0F);
            sendAction = ((FeedbackBinding) getBinding()).sendAction;
        }
        // Exactly one of the three branches sets the alpha, and all three reach this single
        // setEnabled call, so alpha and enabled always change together.
        sendAction.setEnabled(enabled);
    }

    public final ViewBinding getBinding() {
        return binding;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item closes the screen; every other item goes to the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
