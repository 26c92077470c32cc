package app.util;

import android.util.Size;

import java.util.Comparator;

/**
 * Orders Sizes by pixel area, ascending by default or descending when the flag is set.
 */
public final class SizeAreaComparator implements Comparator {
    public boolean descending;

    public SizeAreaComparator(boolean descending) {
        this.descending = false;
        this.descending = descending;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Size size = (Size) obj;
        Size size2 = (Size) obj2;
        // The areas are multiplied as longs so large dimensions can't overflow int. For example,
        // 1920x1080 against 1280x720 gives 1. Equal areas give 0 even for different shapes, such
        // as 100x200 and 200x100.
        int signum = Long.signum(((long) size.getWidth() * size.getHeight()) - ((long) size2.getWidth() * size2.getHeight()));
        if (this.descending) {
            // Negating the sign puts larger areas first.
            return signum * (-1);
        }
        return signum;
    }
}
