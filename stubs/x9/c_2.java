/* Stand-in for FirebaseCrashlytics under its obfuscated name (Crashlytics is not served): the same component as crash.CrashReporter. */
package x9;

import crash.CrashReporter;

public final class c_2 extends CrashReporter {
}
