/* Stand-in for CameraX's merged Function lambda (CameraX is not served); kind 1: is any result in the list true. */
package app.camera;

import androidx.arch.core.util.Function;

import java.util.List;

public final class ResultFunction implements Function<Object, Object> {
    public final int kind;

    public ResultFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        if (kind == 1) {
            return ((List<?>) input).contains(true);
        }
        return input;
    }
}
