/*
 * Wraps any non-null object as a Glide cache key. The disk digest gets its toString text encoded
 * in the Key interface's CHARSET, while equals and hashCode defer to the object itself.
 */
package app.keys;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {

    public final Object value;

    public ObjectKey(Object key) {
        Preconditions.checkNotNull(key);
        this.value = key;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two values with the same toString text produce the same disk digest even when equals
        // tells them apart.
        messageDigest.update(value.toString().getBytes(CHARSET));
    }

    @Override
    public final boolean equals(Object o) {
        boolean isEqual;
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            isEqual = value.equals(other.value);
        }
        else {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.value + '}';
    }

}
