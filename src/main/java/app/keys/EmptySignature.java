/*
 * A Glide cache key that adds nothing to the digest, shared as the single EMPTY instance.
 */
package app.keys;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {

    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {}

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
