/*
 * Static one-line wrappers around platform and JDK calls: a spliterator over a collection, a
 * drag-and-drop permission request for an activity, and MediaCodec encryption patterns. The class
 * keeps no state, and each method forwards its arguments.
 */
package app.billing;

import android.app.Activity;
import android.media.MediaCodec;
import android.view.DragEvent;

import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ActivityUtils {

    /**
     * Besides the flags passed in, this Spliterators factory also reports SIZED and SUBSIZED,
     * taken from the collection's own size.
     */
    public static Spliterator spliteratorOf(Collection collection) {
        // ORDERED | NONNULL | IMMUTABLE
        return Spliterators.spliterator(collection, 1296);
    }

    public static void requestDragPermissions(Activity activity, DragEvent dragEvent) {
        activity.requestDragAndDropPermissions(dragEvent);
    }

    public static void doNothing() {
    }

    public static MediaCodec.CryptoInfo.Pattern cryptoPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    public static MediaCodec.CryptoInfo.Pattern emptyCryptoPattern() {
        // Both block counts are zero, the same as calling cryptoPattern(0, 0).
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
