/*
 * Checks the value semantics of Encoding and Event: the toString format, null rejection in the
 * constructors, equality including the nullable third argument, and the exact hash formula.
 */
package app.event;

import com.google.android.datatransport.Priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class EventTest {

    @Test
    public void valueSemantics() {
        Encoding proto = new Encoding("proto");
        assertEquals("Encoding{name=\"proto\"}", proto.toString());
        assertThrows(NullPointerException.class, () -> new Encoding(null));

        Event event = new Event("p", Priority.HIGHEST, null);
        assertEquals(new Event("p", Priority.HIGHEST, null), event);
        // A non-null ProductData makes an event unequal to one that is otherwise the same but has
        // null in that place.
        assertNotEquals(new Event("p", Priority.HIGHEST, new ProductData(1)), event);
        // AutoValue's hash with a null code first.
        int expected = ((1000003 * 1000003 ^ "p".hashCode()) * 1000003 ^ Priority.HIGHEST.hashCode()) * 1000003;
        assertEquals(expected, event.hashCode());
        assertThrows(NullPointerException.class, () -> new Event(null, Priority.DEFAULT, null));
    }
}
