package validation;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

/**
 * The checks the analytics connector applies before an event from another Firebase part is logged.
 */
public final class EventValidator {
    /** Origins the measurement SDK itself uses; others may not log under them. */
    private static final List<String> RESERVED_ORIGINS = Arrays.asList("auto", "app", "am");
    /** Events only the SDK may log. */
    private static final List<String> RESERVED_EVENTS = Arrays.asList("_e", "_f", "_iap", "_s", "_au", "_ui", "_cd");
    /** Parameters only the SDK may set. */
    private static final List<String> RESERVED_PARAMS = Arrays.asList("_o", "_r", "_dbg", "_err", "_ev", "_pn", "_pc");
    /** Origins that may log a campaign event. */
    private static final List<String> CAMPAIGN_ORIGINS = Arrays.asList("fcm", "fdl", "fiam");

    private EventValidator() {}

    public static boolean isOriginAllowed(String origin) {
        return origin != null && !RESERVED_ORIGINS.contains(origin);
    }

    public static boolean areParamsValid(Bundle params, String name) {
        if (RESERVED_EVENTS.contains(name)) {
            return false;
        }
        if (params != null) {
            for (String key : RESERVED_PARAMS) {
                if (params.containsKey(key)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isEventAllowed(String origin, String name, Bundle params) {
        if (!"_cmp".equals(name)) {
            return true;
        }
        // A campaign event needs a campaign origin and says where it came from.
        return CAMPAIGN_ORIGINS.contains(origin) && params != null && params.containsKey("source");
    }
}
