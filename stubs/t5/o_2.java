/* Stand-in for the esafirm image picker's ImagePickerState (not served). Arguments whose bit is set
   in mask take their defaults (bits 0-6: a, b, c, d, e, f, g). */
package t5;

import java.util.Collections;
import java.util.List;

import g.r0_2;

public final class o_2 {
    public final List a;
    public final List b;
    public final r0_2 c;
    public final boolean d;
    public final r0_2 e;
    public final r0_2 f;
    public final r0_2 g;

    public o_2(List images, List folders, r0_2 isFolder, boolean isLoading, r0_2 error, int mask) {
        this.a = (mask & 1) != 0 || images == null ? Collections.emptyList() : images;
        this.b = (mask & 2) != 0 || folders == null ? Collections.emptyList() : folders;
        this.c = (mask & 4) != 0 ? null : isFolder;
        this.d = (mask & 8) == 0 && isLoading;
        this.e = (mask & 16) != 0 ? null : error;
        this.f = null;
        this.g = null;
    }
}
