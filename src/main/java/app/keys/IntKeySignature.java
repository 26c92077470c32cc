/*
 * A Glide key pairing another key with an int id, so entries that share the base key but differ in
 * id get separate cache entries. The digest receives the base key's bytes first, then the id, and
 * equals and hashCode both use both parts.
 */
package app.keys;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntKeySignature implements Key {

    public final Key key;
    public final int id;

    public IntKeySignature(int id, Key key) {
        this.id = id;
        this.key = key;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);

        // ByteBuffer is big-endian by default, so id 1 adds the bytes 0, 0, 0, 1.
        ByteBuffer buf = ByteBuffer.allocate(4);

        buf.putInt(this.id);
        messageDigest.update(buf.array());
    }

    @Override
    public final boolean equals(Object o) {
        boolean isEqual;
        if (o instanceof IntKeySignature) {
            IntKeySignature other = (IntKeySignature) o;
            isEqual = this.id == other.id && key.equals(other.key);
        }
        else {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        Key key = this.key;
        return Util.hashCode(key, this.id);
    }

}
