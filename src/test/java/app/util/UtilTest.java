/*
 * Checks a set of unrelated helpers, each with a few direct calls and no state shared between the
 * test methods. The areas covered are byte-order writing, map enumerations, sorting by area,
 * system-bar appearance bits, paint alpha and an identity frame transform.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Paint;
import android.util.Size;
import android.view.WindowInsetsController;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.ByteArrayOutputStream;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void endianStreamWritesInTheChosenOrder() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        EndianOutputStream out = new EndianOutputStream(bytes, ByteOrder.LITTLE_ENDIAN);
        out.writeInt(0x12345678);
        out.writeShort((short) -2);
        // The order field is read on each write, so switching it takes effect from the next value
        // on.
        out.order = ByteOrder.BIG_ENDIAN;
        out.writeInt(0x12345678);
        // Little-endian 0x12345678 gives 78 56 34 12, and the short -2 is 0xFFFE, which gives FE
        // FF. Big-endian then gives 12 34 56 78.
        assertArrayEquals(new byte[] {0x78, 0x56, 0x34, 0x12, (byte) 0xFE, (byte) 0xFF, 0x12, 0x34, 0x56, 0x78},
                bytes.toByteArray());
    }

    @Test
    public void enumerationsYieldFourMaps() {
        MapEnumeration tags = new MapEnumeration();
        EmptyMapEnumeration empty = new EmptyMapEnumeration();
        for (int i = 0; i < 4; i++) {
            Map group = (Map) tags.nextElement();
            // Each group's size equals the length of the matching row of TagTables.tagGroups,
            // while the empty enumeration yields an empty map each time.
            assertEquals(TagTables.tagGroups[i].length, group.size());
            assertTrue(((Map) empty.nextElement()).isEmpty());
        }
        assertTrue(!tags.hasMoreElements());
    }

    @Test
    public void sizesByAreaAndOtherHelpers() {
        List<Size> sizes = Arrays.asList(new Size(640, 480), new Size(1920, 1080), new Size(800, 600));
        // Passing true sorts by descending area: 2073600, then 480000, then 307200.
        sizes.sort(new SizeAreaComparator(true));
        assertEquals(Arrays.asList(new Size(1920, 1080), new Size(800, 600), new Size(640, 480)), sizes);

        WindowInsetsController bars = Robolectric.buildActivity(Activity.class).setup().get().getWindow().getInsetsController();
        // Appearance bit 8 is set first, so that clearing it shows up in the mask.
        bars.setSystemBarsAppearance(8, 8);
        WindowInsetsHelper.clearLightSystemBars(bars);
        assertEquals(0, bars.getSystemBarsAppearance() & 8);

        Paint paint = new app.paint.AlphaPaint();
        // An alpha of 300 is above the 0..255 range and is read back as 255.
        paint.setAlpha(300);
        assertEquals(255, paint.getAlpha());
        SimpleResource<String> frame = new SimpleResource<>("frame");
        // The identity transformation returns the very resource it was given, whatever the size
        // arguments.
        assertSame(frame, app.transform.UnitTransformation.IDENTITY.transform(null, frame, 1, 1));
    }
}
