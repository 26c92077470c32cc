package app.prefs;

/**
 * Another name for prefs.AppPrefs ("MirrorApp"): its static members are prefs.AppPrefs' own.
 */
public final class AppPrefs extends prefs.AppPrefs {
    private AppPrefs() {
    }
}
