package app.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.bumptech.glide.load.Key;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;

public class KeysTest {

    private static byte[] digest(Key key) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(md);
        return md.digest();
    }

    private static byte[] sha(byte[] bytes) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(bytes);
    }

    @Test
    public void digestsAndEquality() throws Exception {
        assertArrayEquals(sha("frame_3".getBytes(StandardCharsets.UTF_8)), digest(new ObjectKey("frame_3")));
        assertEquals(new ObjectKey("a"), new ObjectKey("a"));
        assertThrows(NullPointerException.class, () -> new ObjectKey(null));
        assertArrayEquals(sha(new byte[0]), digest(EmptySignature.EMPTY));

        // The wrapped key's bytes come first, then the id big-endian.
        byte[] expected = {'v', '2', 0, 0, 0, 1};
        assertArrayEquals(sha(expected), digest(new IntKeySignature(1, new ObjectKey("v2"))));
        assertEquals(new IntKeySignature(1, new ObjectKey("v2")), new IntKeySignature(1, new ObjectKey("v2")));
        assertNotEquals(new IntKeySignature(1, new ObjectKey("v2")), new IntKeySignature(2, new ObjectKey("v2")));
        assertEquals(31 + "v2".hashCode(), new IntKeySignature(1, new ObjectKey("v2")).hashCode());
    }
}
