package t1;

import ab.g_2;

/**
 * The remoteConfigSettings { } block run by MirrorApplication: fetch at most once an hour.
 */
public final class a_2 {
    public static final a_2 Z = new a_2();

    public final Object h(Object builder) {
        ((g_2) builder).minimumFetchIntervalInSeconds = 3600L;
        return null;
    }
}
