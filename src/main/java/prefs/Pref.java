package prefs;

/**
 * A stored value's key and its default. Callers read the default under several names
 * (R, second, value, defaultValue); they are the same object.
 */
public final class Pref {
    public final String key;
    public final Object R;
    public final Object second;
    public final Object value;
    public final Object defaultValue;

    public Pref(String key, Object defaultValue) {
        this.key = key;
        this.R = defaultValue;
        this.second = defaultValue;
        this.value = defaultValue;
        this.defaultValue = defaultValue;
    }
}
