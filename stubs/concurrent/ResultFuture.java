/* Stand-in for the ListenableFuture CameraX passes around (CameraX is not served): the served ListenableFuture type. */
package concurrent;

import com.google.common.util.concurrent.ListenableFuture;

public interface ResultFuture<V> extends ListenableFuture<V> {
}
