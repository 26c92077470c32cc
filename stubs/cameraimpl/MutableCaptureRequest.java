/* Stand-in for CameraX's CaptureConfig.Builder (CameraX is not served): build() gives the template, the surface
   choice and the capture-request values set. */
package cameraimpl;

import android.hardware.camera2.CaptureRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import camera2options.Camera2Options;

public final class MutableCaptureRequest {
    public boolean useRepeatingSurface;
    public int templateType = -1;
    private final Map<CaptureRequest.Key<?>, Object> values = new LinkedHashMap<>();

    public void addOptions(Camera2Options config) {
        for (Map.Entry<Options.Option, Object> entry : config.options.values.entrySet()) {
            values.put(entry.getKey().key, entry.getValue());
        }
    }

    /**
     * Only the template, the surface choice and the capture-request values are kept, while
     * CameraX's builder also carries surfaces, capture callbacks and tags.
     */
    public Request build() {
        return new Request(templateType, useRepeatingSurface, values);
    }

    /** CaptureConfig: one built request. */
    public static final class Request {
        public final int templateType;
        public final boolean useRepeatingSurface;
        public final Map<CaptureRequest.Key<?>, Object> values;

        Request(int templateType, boolean useRepeatingSurface, Map<CaptureRequest.Key<?>, Object> values) {
            this.templateType = templateType;
            this.useRepeatingSurface = useRepeatingSurface;
            this.values = new LinkedHashMap<>(values);
        }
    }
}
