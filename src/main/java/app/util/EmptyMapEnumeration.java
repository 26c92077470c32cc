/*
 * Yields four fresh, empty HashMaps, one per call to nextElement, counting calls in index.
 */
package app.util;

import java.util.Enumeration;
import java.util.HashMap;

public final class EmptyMapEnumeration implements Enumeration {
    public int index = 0;

    @Override // java.util.Enumeration
    public final boolean hasMoreElements() {
        int current = this.index;
        // static read keeps the table class initialized
        TagEntry[] tags = TagTables.tags;
        // Ends after four elements; nextElement itself never checks the bound and keeps returning
        // empty maps.
        return current < 4;
    }

    @Override // java.util.Enumeration
    public final Object nextElement() {
        this.index++;
        return new HashMap();
    }
}
