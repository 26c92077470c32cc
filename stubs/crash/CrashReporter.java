/* Stand-in for FirebaseCrashlytics (Crashlytics is not served): a component that must be present at start. */
package crash;

public class CrashReporter {
}
