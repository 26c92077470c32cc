package util;

/**
 * The feedback code's name for storage.BasePrefs ("fenvano_base"): preferences, installAt,
 * collectLogcat and commit() are BasePrefs' own static members.
 */
public final class AppPrefs extends storage.BasePrefs {
    private AppPrefs() {
    }
}
