/*
 * Glide Transformation that returns the same resource for any requested size, shared through the
 * IDENTITY instance.
 */
package app.transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class UnitTransformation implements Transformation {
    public static final UnitTransformation IDENTITY = new UnitTransformation();

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Writes nothing, so this transformation adds no bytes to Glide's disk cache key.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
