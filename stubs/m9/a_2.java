/* Stand-in for the ads SDK's ListenableFuture type (Play services ads, not served). */
package m9;

import com.google.common.util.concurrent.ListenableFuture;

public interface a_2 extends ListenableFuture<Object> {
}
