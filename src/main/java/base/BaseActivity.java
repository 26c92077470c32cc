package base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import prefs.AppPrefs;

/**
 * Base of the app's screens. onCreate applies the stored language, inflates the binding
 * (inflateBinding, or createBinding), shows its root and runs the hooks in order: initViews,
 * setupViews, initAds, updateAdVisibility, showStartupDialogs.
 */
public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {
    private B mBinding;

    /** Asks for several permissions; the denied ones go to onPermissionsDenied. */
    private final ActivityResultLauncher<String[]> permissionsLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);

    /** Asks for one permission again; the answer is read later through hasPermissions. */
    private final ActivityResultLauncher<String> singlePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            });

    /** Builds the screen's binding. */
    public ViewBinding inflateBinding() {
        return createBinding();
    }

    /** The binding hook under the name the language screen overrides. */
    public ViewBinding createBinding() {
        throw new IllegalStateException(getClass().getName() + " overrides neither inflateBinding nor createBinding");
    }

    public B getBinding() {
        return mBinding;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        applyLanguage(this);
        super.onCreate(savedInstanceState);
        mBinding = (B) inflateBinding();
        setContentView(mBinding.getRoot());
        initViews();
        setupViews();
        initAds();
        updateAdVisibility();
        showStartupDialogs();
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void initAds() {
    }

    public void updateAdVisibility() {
    }

    public void showStartupDialogs() {
    }

    public void onPermissionsDenied(String[] permissions) {
    }

    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Requests the permissions not yet granted; the denied ones go to onPermissionsDenied. */
    public void askPermissions(String[] permissions) {
        if (!hasPermissions(permissions)) {
            permissionsLauncher.launch(permissions);
        }
    }

    public void requestSinglePermission(String permission) {
        singlePermissionLauncher.launch(permission);
    }

    private void onPermissionsResult(Map<String, Boolean> results) {
        List<String> denied = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : results.entrySet()) {
            if (!Boolean.TRUE.equals(entry.getValue())) {
                denied.add(entry.getKey());
            }
        }
        if (!denied.isEmpty()) {
            onPermissionsDenied(denied.toArray(new String[0]));
        }
    }

    /** Puts the language stored by the language screen into the locale of the app's resources. */
    @SuppressWarnings("deprecation")
    public static void applyLanguage(Activity activity) {
        if (AppPrefs.preferences == null) {
            return;
        }
        String language = AppPrefs.getLanguage();
        if (language == null || language.isEmpty()) {
            return;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        Resources appResources = activity.getApplicationContext().getResources();
        if (appResources != resources) {
            appResources.updateConfiguration(configuration, appResources.getDisplayMetrics());
        }
    }
}
