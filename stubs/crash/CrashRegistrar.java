/* Stand-in for the component registrars of Crashlytics and Analytics (neither is served): the manifest names it
   for the served FirebaseApp's ComponentDiscoveryService, which puts the crash component (x9.c_2, also found as
   CrashReporter) and the one FirebaseAnalytics into the app's component container. */
package crash;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Arrays;
import java.util.List;

import x9.c_2;

public final class CrashRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Arrays.asList(
                Component.builder(c_2.class, CrashReporter.class).factory(container -> new c_2()).build(),
                Component.builder(FirebaseAnalytics.class)
                        .add(Dependency.required(Context.class))
                        .factory(container -> new FirebaseAnalytics(container.get(Context.class)))
                        .build());
    }
}
