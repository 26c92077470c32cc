package app.keys;

import java.security.MessageDigest;

import x4.i_2;

public final class EmptySignature implements i_2 {

    public static final EmptySignature EMPTY = new EmptySignature();

    /**
     * Adds nothing to the digest, so it never changes a combined key.
     */
    @Override
    public final void b(MessageDigest messageDigest) {}

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
