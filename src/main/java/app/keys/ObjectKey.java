package app.keys;

import ad.w_2;

import java.security.MessageDigest;

import x4.i_2;

public final class ObjectKey implements i_2 {

    public final Object value;

    public ObjectKey(Object key) {
        w_2.f(key);
        this.value = key;
    }

    @Override
    public final void b(MessageDigest messageDigest) {
        // The digest uses toString() while equals uses value.equals. Values that are equal must
        // give the same string, or one key yields two digests.
        messageDigest.update(value.toString().getBytes(a));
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
