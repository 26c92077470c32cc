/*
 * Turns each of the four tag groups in TagTables into a HashMap keyed by entry name, returning one
 * map per call, in group order.
 */
package app.util;

import java.util.Enumeration;
import java.util.HashMap;

public final class MapEnumeration implements Enumeration {
    public int index = 0;

    @Override // java.util.Enumeration
    public final boolean hasMoreElements() {
        int current = this.index;
        // static read keeps the table class initialized
        TagEntry[] tags = TagTables.tags;
        return current < 4;
    }

    @Override // java.util.Enumeration
    public final Object nextElement() {
        HashMap hashMap = new HashMap();
        for (TagEntry entry : TagTables.tagGroups[this.index]) {
            // When two entries share a name, the later one in the group replaces the earlier.
            hashMap.put(entry.name, entry);
        }
        this.index++;
        return hashMap;
    }
}
