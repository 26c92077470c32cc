/* Stand-in for CameraX's MutableOptionsBundle (CameraX is not served). */
package cameraimpl;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OptionsBuilder {
    /**
     * Keyed by identity, unlike CameraX's id-keyed bundle.
     */
    final Map<Options.Option, Object> values = new LinkedHashMap<>();

    public static OptionsBuilder create() {
        return new OptionsBuilder();
    }

    public void insert(Options.Option option, Object value) {
        values.put(option, value);
    }
}
