/* Stand-in for Google's UMP consent SDK (not served): ConsentDebugSettings. */
package b1;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    public final List<String> testDeviceIds;

    public f_2(List<String> testDeviceIds) {
        this.testDeviceIds = new ArrayList<>(testDeviceIds);
    }
}
