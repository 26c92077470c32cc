/* emoji2's FontRequestMetadataLoader under its R8 name: T is the lock, V the loading executor; b (load) hands both on
   to the real config's loader. */
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public final class u_2 {
    public final Object T = new Object();
    public Executor V;
    private final FontRequestEmojiCompatConfig config;

    public u_2(FontRequestEmojiCompatConfig config) {
        this.config = config;
    }

    public void b(EmojiCompat.MetadataRepoLoaderCallback callback) {
        synchronized (T) {
            if (V != null) {
                config.setLoadingExecutor(V);
            }
        }
        config.getMetadataRepoLoader().load(callback);
    }
}
