/* Stand-in for androidx.datastore's SingleProcessDataStore (datastore-core is served, but this internal state class and its fields are not open to the app): the downstream flow, the
   backing file and the static set of active file paths that its actor's completion handler reads. */
package r1;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class j0_2 {
    /** Paths of the files that have an active store. */
    public static final Set<String> j = new LinkedHashSet<>();
    /** Guards j. */
    public static final Object k = new Object();

    /** Downstream state: the data, or a Final holding the error that ended the store. */
    public final MutableStateFlow<Object> g = StateFlowKt.MutableStateFlow(null);
    private final File file;

    public j0_2(File file) {
        this.file = file;
        synchronized (k) {
            j.add(file.getAbsolutePath());
        }
    }

    public File d() {
        return file;
    }
}
