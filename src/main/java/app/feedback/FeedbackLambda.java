/*
 * Turns one-argument callbacks from the feedback screen into actions, picking the action by the
 * index given at construction. Index 0 refreshes the send button after a count change. Index 1
 * removes a picked image URI from both the activity's list and the thumbnail adapter. Any other
 * index handles a click on send: it checks the note and tags, fills the placeholders of a body
 * template with device and app details, and stores the result in the shared report. It then starts
 * a background send and opens an email intent with the images and an optional log file, before
 * finishing the activity.
 */
package app.feedback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.feedback.ThumbnailAdapter;
import app.ui.feedback.ValueOfASelector;
import app.ui.feedback.ValueOfBSelector;

import com.fenvano.baseapp.ui.rate_us.feedback.FeedbackActivity;
import com.solrodor.lightmirror.mirrorapp.R;

import databinding.FeedbackBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import report.FeedbackReport;

import sender.SendReport;

import store.ReportStore;

import app.chips.ChipAdapter;

import util.AppPrefs;
import util.GroupValueSelector;

/**
 * Each instance carries one action, chosen by index, and the activity whose state it reads and
 * changes; invoke is the only entry point.
 */
public final class FeedbackLambda extends Lambda implements Function1 {
    /**
     * Set once in the constructor; 0 and 1 pick their own branches, and every other value falls
     * through to the send branch.
     */
    public final int index;
    public final FeedbackActivity activity;

    /**
     * The arity passed to the superclass is 1, matching the single argument that invoke takes.
     */
    public FeedbackLambda(FeedbackActivity activity, int i) {
        super(1);
        this.index = i;
        this.activity = activity;
    }

    /**
     * Always returns Unit; the argument's type depends on the index: a Number for 0, a Uri for 1,
     * a View for the send branch.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        FeedbackActivity activity = this.activity;
        switch (i) {
            case 0:
                ((Number) obj).intValue();
                int defaultIndex = FeedbackActivity.DEFAULT_INT;
                // Only the state refresh matters here; the number itself is read but not used.
                activity.updateSendButtonState();
                return unit;
            case 1:
                Uri uri = (Uri) obj;
                Intrinsics.checkNotNullParameter(uri, "it");
                // The activity's list is changed first, so it already lacks the URI even if the
                // adapter check below throws.
                activity.selectedImages.remove(uri);
                ThumbnailAdapter thumbnailAdapter = activity.imageAdapter;
                if (thumbnailAdapter != null) {
                    // Matching is by getPath rather than Uri equality, so a different Uri object
                    // with the same path is still removed. The break after removal is needed
                    // because removing while the for-each continues would throw
                    // ConcurrentModificationException on the next step.
                    for (Uri uri2 : (ArrayList<Uri>) CollectionsKt.arrayListOf(new Uri[]{uri})) {
                        ArrayList currentUris = thumbnailAdapter.uris;
                        for (Uri uri3 : (ArrayList<Uri>) currentUris) {
                            if (Intrinsics.areEqual(uri3 != null ? uri3.getPath() : null, uri2.getPath())) {
                                currentUris.remove(currentUris.indexOf(uri3));
                                break;
                            }
                        }
                    }
                    // Redraws the whole list, since no single removed position is passed on.
                    thumbnailAdapter.notifyDataSetChanged();
                    activity.updateSendButtonState();
                    return unit;
                }
                // Reached only when the adapter field was never set; the throw names the property,
                // and the following throw null only satisfies the return type.
                Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                throw null;
            default:
                // Send branch: the argument is the clicked view and is only checked for null.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                CharSequence note = ((FeedbackBinding) activity.getBinding()).noteEditText.getText();
                Intrinsics.checkNotNull(note);
                // A note shorter than minNoteLength is accepted only when at least one tag is
                // selected; with a short note and no tags, a toast is shown and nothing is sent.
                if (note.length() < activity.minNoteLength) {
                    ChipAdapter chipAdapter = activity.tagAdapter;
                    if (chipAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myAdapter");
                        throw null;
                    }
                    if (!!chipAdapter.getSelectedItems().isEmpty()) {
                        Toast.makeText(activity, activity.getString(R.string.text_maximum_20_characters), Toast.LENGTH_SHORT).show();
                        return unit;
                    }
                }
                // The template is a localized string whose %key% markers are replaced with live
                // values below.
                String string = activity.getString(R.string.text_feedback_body);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.text_feedback_body)");
                // Collect the %key% placeholders of the body template
                Regex placeholderRegex = new Regex("%([^%]+)%");
                if (string.length() < 0) {
                    throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: "
                            + string.length());
                }
                // Each match leads to the next one, so every placeholder is found, not just the first
                Sequence<MatchResult> matchSequence = placeholderRegex.findAll(string, 0);
                GroupValueSelector groupSelector = GroupValueSelector.INSTANCE;
                // Each match maps to the selected group value, so "%OS_version%" should give the
                // key "OS_version"; a key that repeats in the template appears more than once in
                // this list.
                List<String> keys = SequencesKt.toList(SequencesKt.map(matchSequence, groupSelector));
                // Insertion order follows the template; a repeated key simply overwrites its own
                // entry with a fresh value.
                Map<String, String> linkedHashMap = new LinkedHashMap<>();
                for (String str : keys) {
                    // A key that matches no case keeps this empty value, so its marker is replaced
                    // with nothing.
                    String str2 = "";
                    switch (str) {
                        case "app_version":
                            StringBuilder sb = new StringBuilder("App version:");
                            try {
                                // If the lookup fails, the stack trace is printed and the value
                                // stays empty, giving just "App version:".
                                PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                                Intrinsics.checkNotNullExpressionValue(pInfo, "context.packageManager.g\u2026o(context.packageName, 0)");
                                str2 = pInfo.versionName;
                                Intrinsics.checkNotNullExpressionValue(str2, "{\n            val pInfo:\u2026nfo.versionName\n        }");
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            sb.append(str2);
                            str2 = sb.toString();
                            break;
                        case "OS_version":
                            StringBuilder sb2 = new StringBuilder("OSv");
                            // Gives the API level, for example "OSv34", not a release name.
                            sb2.append(Build.VERSION.SDK_INT);
                            str2 = sb2.toString();
                            break;
                        case "STORAGE_PERMISSION":
                            StringBuilder sb3 = new StringBuilder("Sto: ");
                            // On API 33 and up, one media permission decides the value, as in
                            // "Sto: true". On API 30 to 32 with all-files access, the value is
                            // "esm=true". Below 30, or without that access, both legacy
                            // permissions are reported, as in "Sto: r=true|w=false".
                            if (Build.VERSION.SDK_INT >= 33) {
                                str2 = String.valueOf(ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_AUDIO") == 0);
                            } else {
                                if (Build.VERSION.SDK_INT < 30 || !Environment.isExternalStorageManager()) {
                                    str2 = "r=" + (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) + "|w=" + (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0);
                                } else {
                                    str2 = "esm=true";
                                }
                            }
                            sb3.append(str2);
                            str2 = sb3.toString();
                            break;
                        case "POST_NOTIFICATION":
                            StringBuilder sb4 = new StringBuilder("Noti: ");
                            // The notification permission is only checked at runtime on API 33 and
                            // up; older versions report "Noti: No need".
                            if (Build.VERSION.SDK_INT >= 33) {
                                str2 = String.valueOf(ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0);
                            } else {
                                str2 = "No need";
                            }
                            sb4.append(str2);
                            str2 = sb4.toString();
                            break;
                        case "app_language":
                            StringBuilder sb5 = new StringBuilder("Language: ");
                            SharedPreferences preferences = AppPrefs.preferences;
                            if (preferences != null) {
                                // A missing "lang" entry gives "Language: " with nothing after it.
                                str2 = preferences.getString("lang", "");
                                sb5.append(str2);
                                str2 = sb5.toString();
                                break;
                            } else {
                                // Thrown when the shared preferences were never set up; the same
                                // check guards every later read of AppPrefs.preferences.
                                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                                throw null;
                            }
                        case "step_sensor_type":
                            StringBuilder sb6 = new StringBuilder("ST: ");
                            // The step counter is reported as "[ss]" when the hardware has it and
                            // either the API is below 29 or activity recognition is granted.
                            // Otherwise it falls back to "[as]" when an accelerometer exists, and
                            // to "[ns]" when neither applies.
                            if (activity.getPackageManager().hasSystemFeature("android.hardware.sensor.stepcounter") && (Build.VERSION.SDK_INT < 29 || ContextCompat.checkSelfPermission(activity, "android.permission.ACTIVITY_RECOGNITION") == 0)) {
                                str2 = "[ss]";
                            } else if (activity.getPackageManager().hasSystemFeature("android.hardware.sensor.accelerometer")) {
                                str2 = "[as]";
                            } else {
                                str2 = "[ns]";
                            }
                            sb6.append(str2);
                            str2 = sb6.toString();
                            break;
                        case "app_timezone": {
                            TimeZone timeZone = TimeZone.getDefault();
                            // The daylight flag picks the summer or winter name for the current moment.
                            str2 = timeZone.getDisplayName(timeZone.inDaylightTime(new Date()), TimeZone.SHORT);
                            Intrinsics.checkNotNullExpressionValue(str2, "timezone");
                            str2 = "Timezone: ".concat(str2);
                            break;
                        }
                        case "phone_model":
                            str2 = Build.MODEL;
                            Intrinsics.checkNotNullExpressionValue(str2, "MODEL");
                            str2 = "Model: ".concat(str2);
                            break;
                        case "install_days":
                            StringBuilder sb7 = new StringBuilder("D: ");
                            SharedPreferences preferences2 = AppPrefs.preferences;
                            if (preferences2 != null) {
                                // The absolute time since install is floored to whole days, plus
                                // one, so the first day reads "D: 1". For example, 36 hours gives
                                // toDays 1, so the value is "D: 2". Taking the absolute value
                                // keeps the result positive even if the stored time lies ahead of
                                // the clock.
                                sb7.append((int) TimeUnit.MILLISECONDS.toDays(Math.abs(preferences2.getLong("install_at", ((Number) AppPrefs.installAt.defaultValue).longValue()) - System.currentTimeMillis())) + 1);
                                str2 = sb7.toString();
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                                throw null;
                            }
                        case "screen":
                            StringBuilder sb8 = new StringBuilder("Screen: ");
                            // Uses system display metrics, width first, as in "Screen: 1080x2340".
                            int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
                            sb8.append(Resources.getSystem().getDisplayMetrics().widthPixels + "x" + heightPixels);
                            str2 = sb8.toString();
                            break;
                        case "ACTIVITY_RECOGNITION":
                            StringBuilder sb9 = new StringBuilder("A: ");
                            // Always false below API 29, whatever the permission state.
                            sb9.append(Build.VERSION.SDK_INT >= 29 && ContextCompat.checkSelfPermission(activity, "android.permission.ACTIVITY_RECOGNITION") == 0);
                            str2 = sb9.toString();
                            break;
                        case "RECORD_AUDIO":
                            StringBuilder sb10 = new StringBuilder("Rec: ");
                            sb10.append(ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == 0);
                            str2 = sb10.toString();
                            break;
                    }
                    linkedHashMap.put(str, str2);
                }
                // Every occurrence of each marker is replaced, with case-sensitive matching, so a
                // repeated placeholder gets the same value everywhere.
                for (Map.Entry<String, String> entry : linkedHashMap.entrySet()) {
                    string = StringsKt.replace(string, "%" + entry.getKey() + "%", entry.getValue(), false);
                }
                // The mail body is the raw note, a blank line, then the filled template.
                String s5 = ((FeedbackBinding) activity.getBinding()).noteEditText.getText() + "\n\n" + string;
                ChipAdapter chipAdapter2 = activity.tagAdapter;
                if (chipAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myAdapter");
                    throw null;
                }
                // With tags selected, a localized label and the comma-joined tags go before the
                // body; a limit of -1 means the list is never cut short, so "..." is never used.
                if (!chipAdapter2.getSelectedItems().isEmpty()) {
                    StringBuilder sb11 = new StringBuilder();
                    sb11.append(activity.getString(R.string.text_tags));
                    sb11.append(": ");
                    ChipAdapter chipAdapter3 = activity.tagAdapter;
                    if (chipAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myAdapter");
                        throw null;
                    }
                    s5 = sb11.append(CollectionsKt.joinToString(chipAdapter3.getSelectedItems(), ", ", "", "", -1, "...", ValueOfASelector.INSTANCE)).append(" \n\n").append(s5).toString();
                }
                ChipAdapter chipAdapter4 = activity.tagAdapter;
                if (chipAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myAdapter");
                    throw null;
                }
                // The report gets its own pipe-joined tag form, which is an empty string when no
                // tag is selected.
                String tags = CollectionsKt.joinToString(chipAdapter4.getSelectedItems(), "|", "", "", -1, "...", ValueOfBSelector.INSTANCE);
                // The shared report object is filled in place before the background launch below,
                // so that job starts after all three fields are set.
                FeedbackReport feedbackReport = ReportStore.report;
                feedbackReport.tags = tags;
                feedbackReport.text = String.valueOf(((FeedbackBinding) activity.getBinding()).noteEditText.getText());
                feedbackReport.body = string;
                // The email step below does not wait for this job; the two run independently.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SendReport(1, null));
                // Null entries in the activity's list are dropped here, and duplicates are removed
                // a few lines later.
                List images = CollectionsKt.filterNotNull(activity.selectedImages);
                StringBuilder sb13 = new StringBuilder();
                sb13.append(activity.getString(R.string.app_name));
                sb13.append(" - Feedback");
                String subject = sb13.toString();
                String string2 = activity.getString(R.string.feedback_email);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.feedback_email)");
                List uniqueUris = CollectionsKt.distinct(images);
                SharedPreferences preferences3 = AppPrefs.preferences;
                if (preferences3 != null) {
                    // Falls back to the default declared on AppPrefs.collectLogcat when no value
                    // is stored.
                    boolean collectLogcat = preferences3.getBoolean("collect_logcat", (Boolean) AppPrefs.collectLogcat.defaultValue);
                    Intrinsics.checkNotNullParameter(subject, "subject");
                    Intrinsics.checkNotNullParameter(s5, "body");
                    // A fresh ArrayList is needed because the stream extra only accepts ArrayList,
                    // and log file URIs may be appended to it.
                    ArrayList arrayList = new ArrayList(uniqueUris);
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The action becomes SEND_MULTIPLE, the action whose stream extra carries a
                    // list of attachments.
                    intent.setAction("android.intent.action.SEND_MULTIPLE");
                    intent.setType("message/rfc822");
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{string2});
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    intent.putExtra("android.intent.extra.TEXT", s5);
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
                    // the attached content URIs.
                    intent.addFlags(1);
                    // Limits the intent to a single package; if that package is absent,
                    // resolveActivity returns null and the chooser path runs.
                    intent.setPackage("com.google.android.gm");
                    if (collectLogcat) {
                        // The log file is attached only when the setting is on and the file exists
                        // in the cache dir. Its authority is the stored application id plus
                        // ".provider", which must match a provider that covers the cache dir or
                        // getUriForFile throws.
                        File file = new File(activity.getCacheDir(), "log.txt");
                        if (file.exists()) {
                            SharedPreferences preferences4 = AppPrefs.preferences;
                            if (preferences4 != null) {
                                arrayList.add(FileProvider.getUriForFile(activity, preferences4.getString("application_id", "") + ".provider", file));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                                throw null;
                            }
                        }
                    }
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        // The stream extra is added only when there is at least one attachment.
                        if (arrayList.size() > 0) {
                            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                            intent.addFlags(1);
                        }
                        activity.startActivity(intent);
                    } else {
                        // Gmail is not available: let the user pick any mail app
                        Intent intent2 = new Intent("android.intent.action.SENDTO");
                        intent2.setData(Uri.parse("mailto:"));
                        Intent createChooser = new Intent("android.intent.action.SEND");
                        createChooser.setAction("android.intent.action.SEND_MULTIPLE");
                        // The mailto SENDTO selector limits the chooser to mail handlers, while
                        // the outer intent carries the recipients, text and attachments.
                        createChooser.setSelector(intent2);
                        createChooser.putExtra("android.intent.extra.EMAIL", new String[]{string2});
                        createChooser.putExtra("android.intent.extra.SUBJECT", subject);
                        createChooser.putExtra("android.intent.extra.TEXT", s5);
                        // Unlike the first path, the stream extra is set here even when the list
                        // is empty.
                        createChooser.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                        createChooser.addFlags(1);
                        try {
                            activity.startActivity(Intent.createChooser(createChooser, "Send mail..."));
                        } catch (ActivityNotFoundException unused) {
                            Toast.makeText(activity, activity.getString(R.string.no_email_app), Toast.LENGTH_SHORT).show();
                        }
                    }
                    AppPrefs.commit();
                    // The screen closes on every path that gets this far, including after the
                    // no-app toast.
                    activity.finish();
                    return unit;
                }
                // Reached only when the shared preferences were never initialized, before any
                // intent is sent.
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
        }
    }

}
