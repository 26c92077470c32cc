/* Stand-in for CameraX's OptionsBundle (CameraX is not served): an unchangeable copy of options and their values. */
package cameraimpl;

import android.hardware.camera2.CaptureRequest;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Options {
    public final Map<Option, Object> values;

    Options(Map<Option, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static Options from(OptionsBuilder builder) {
        return new Options(builder.values);
    }

    /** One option: its id and the capture-request key it sets. */
    public static final class Option {
        public final String id;
        public final CaptureRequest.Key<?> key;

        public Option(String id, CaptureRequest.Key<?> key) {
            this.id = id;
            this.key = key;
        }
    }
}
