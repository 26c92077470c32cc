/*
 * Drives the app end to end under Robolectric with native graphics, so drawn bitmaps hold real
 * pixels. installStore runs first and registers a billing service with the system package manager,
 * along with a binder for binding to it. start then resolves the package's launcher activity and
 * walks the chain of activities each screen starts, saving a PNG of every screen reached. It ends
 * by printing the billing client's readiness, its fetched product count and the premium flag.
 * LazyApplication defers creating the application until RuntimeEnvironment.getApplication is first
 * called, which is why the store can be installed beforehand.
 */
package launcher;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.solrodor.lightmirror.mirrorapp.MirrorApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import playstore.PlayStoreBillingService;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, with Robolectric as the host: on a device with the Play Store (the store stand-in,
 * which answers unpaid), the application from the manifest is created, the launcher activity is launched, every
 * activity it starts is followed, and each screen reached is written as a PNG to target/screens/. Run:
 * {@code mvn -B test -Dtest=AppLauncher}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppLauncher {

    /**
     * Caps the walk so that a chain of screens that keeps starting activities stops after eight
     * PNGs.
     */
    private static final int MAX_SCREENS = 8;

    @Test
    public void start() throws Exception {
        installStore();
        Context context = RuntimeEnvironment.getApplication();
        // The same query a home launcher makes: MAIN plus LAUNCHER, limited to this app's package.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(launch, 0);
        // Only the first match is used; if the manifest declared no launcher activity, get(0)
        // throws and the run fails.
        String name = launchers.get(0).activityInfo.name;
        Intent intent = new Intent(launch).setComponent(new ComponentName(context, name));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The walk stops when a screen starts no explicit activity or after MAX_SCREENS screens.
        // The screen number prefixes each file name so files sort in visit order; for example,
        // screen 2 of class X is saved as 2-X.png.
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Advances the main looper clock by 30 seconds and runs every task due in that time,
            // such as delayed navigation, before the screen is drawn.
            ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
            write(activity, new File(dir, screen + "-" + type.getSimpleName() + ".png"));
            System.out.println("screen " + screen + ": " + type.getName());
            // Only the first started intent that names a component is followed. Intents without a
            // component are skipped, and any started after the followed one are not read.
            intent = shadowOf(activity).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) {
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        // The cast holds only if the manifest's application class is MirrorApplication, since that
        // is the class Robolectric created.
        MirrorApplication app = (MirrorApplication) context;
        System.out.println("billing ready: " + app.purchaseManager.isReady() + ", products: " + app.purchaseManager.fetchedSkus.size()
                + ", premium: " + prefs.AppPrefs.isPremium());
    }

    /**
     * Draws the window's decor view into an ARGB_8888 bitmap and saves it as a PNG; quality 100
     * does not matter for PNG, which is lossless.
     */
    private static void write(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A view that has not been laid out reports a size of 0, and createBitmap rejects a size
        // of 0, so a 1080 by 1920 canvas is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The device's part, done before the app is created: the Play Store's billing service is installed where the
     * billing client looks for it. Its binder is made from the app's context when the client binds.
     */
    private static void installStore() throws PackageManager.NameNotFoundException {
        ComponentName store = new ComponentName(PlayStoreBillingService.PACKAGE, PlayStoreBillingService.class.getName());
        Context system = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getSystemContext();
        PackageManager packageManager = system.getPackageManager();
        shadowOf(packageManager).addServiceIfNotPresent(store);
        // Registering both the component and an intent filter for ACTION lets an intent for that
        // action resolve to the store service in the package manager.
        shadowOf(packageManager).addIntentFilterForService(store, new IntentFilter(PlayStoreBillingService.ACTION));
        // Every queryLocalInterface call sets up a new PlayStoreBillingService, so state kept in
        // one instance does not carry over to the next call.
        IBinder binder = new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return Robolectric.setupService(PlayStoreBillingService.class).onBind(null).queryLocalInterface(descriptor);
            }
        };
        // Called by reflection on the shadow instrumentation. It maps the store component to this
        // binder, so a bindService to that component connects to it.
        ReflectionHelpers.callInstanceMethod(shadowOf(InstrumentationRegistry.getInstrumentation()), "setComponentNameAndServiceForBindService",
                ClassParameter.from(ComponentName.class, store), ClassParameter.from(IBinder.class, binder));
    }
}
