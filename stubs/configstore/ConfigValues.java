/* Stand-in for Remote Config's ConfigGetParameterHandler (Firebase is not served): its "true" value pattern. */
package configstore;

import java.util.regex.Pattern;

public final class ConfigValues {
    public static final Pattern VALUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private ConfigValues() {
    }
}
