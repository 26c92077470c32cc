/* emoji2's EmojiCompat.MetadataRepoLoaderCallback (served) under the R8-merged name CameraTask uses: w = onFailed. */
package com.bumptech.glide;

import androidx.emoji2.text.EmojiCompat;

public abstract class d_2 extends EmojiCompat.MetadataRepoLoaderCallback {
    public final void w(Throwable error) {
        onFailed(error);
    }
}
