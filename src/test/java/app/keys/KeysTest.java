/*
 * Checks the bytes that ObjectKey, EmptySignature and IntKeySignature feed into a SHA-256
 * disk-cache digest, and checks IntKeySignature's equality and hash.
 */
package app.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import org.junit.Test;

public class KeysTest {

    private static byte[] digest(Key key) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(md);
        return md.digest();
    }

    private static byte[] sha(byte... bytes) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(bytes);
    }

    @Test
    public void digestsAndEquality() throws Exception {
        // ObjectKey feeds the bytes of its string, so "v2" digests like the two bytes 'v' and '2';
        // EmptySignature feeds nothing at all.
        assertArrayEquals(sha((byte) 'v', (byte) '2'), digest(new ObjectKey("v2")));
        assertArrayEquals(sha(), digest(EmptySignature.EMPTY));
        // The wrapped key's bytes come first, then the id big-endian.
        assertArrayEquals(sha(new byte[] {'v', '2', 0, 0, 0, 1}), digest(new IntKeySignature(1, new ObjectKey("v2"))));
        assertEquals(new IntKeySignature(1, new ObjectKey("v2")), new IntKeySignature(1, new ObjectKey("v2")));
        // With id 1, the hash is 31 plus the wrapped key's hash.
        assertEquals(31 + "v2".hashCode(), new IntKeySignature(1, new ObjectKey("v2")).hashCode());
    }
}
