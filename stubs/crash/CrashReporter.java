/* Stand-in for FirebaseCrashlytics (Firebase is not served): a component that must be present at start. */
package crash;

public class CrashReporter {
}
