package app.transform;

import com.bumptech.glide.f_2;

import java.security.MessageDigest;

import imageload.Transformation;

import resources.SettingsData;

/**
 * A no-op transformation. The resource passes through unchanged, and the cache key gets no bytes
 * from it.
 */
public final class UnitTransformation implements Transformation {
    public static final UnitTransformation IDENTITY = new UnitTransformation();

    @Override
    public final SettingsData transform(f_2 context, SettingsData resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
