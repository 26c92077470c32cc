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

import app.paint.AlphaPaint;
import app.transform.UnitTransformation;
import app.version.ActivityVersionProvider;

import java.io.ByteArrayOutputStream;
import java.nio.ByteOrder;
import java.util.ArrayList;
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
        EndianOutputStream le = new EndianOutputStream(bytes, ByteOrder.LITTLE_ENDIAN);
        le.writeInt(0x12345678);
        le.writeShort((short) -2);
        le.order = ByteOrder.BIG_ENDIAN;
        le.writeInt(0x12345678);
        le.write(new byte[] {9, 8}, 0, 2);
        assertArrayEquals(new byte[] {0x78, 0x56, 0x34, 0x12, (byte) 0xFE, (byte) 0xFF, 0x12, 0x34, 0x56, 0x78, 9, 8},
                bytes.toByteArray());
    }

    @Test
    public void enumerationsYieldFourMaps() {
        MapEnumeration tags = new MapEnumeration();
        List<Map> maps = new ArrayList<>();
        while (tags.hasMoreElements()) {
            maps.add((Map) tags.nextElement());
        }
        assertEquals(4, maps.size());
        assertEquals(274, ((TagEntry) maps.get(0).get("Orientation")).number);
        EmptyMapEnumeration empty = new EmptyMapEnumeration();
        int count = 0;
        while (empty.hasMoreElements()) {
            assertTrue(((Map) empty.nextElement()).isEmpty());
            count++;
        }
        assertEquals(4, count);
    }

    @Test
    public void sizesByAreaAndOtherHelpers() {
        List<Size> sizes = new ArrayList<>(Arrays.asList(new Size(640, 480), new Size(1920, 1080)));
        sizes.sort(new SizeAreaComparator(false));
        assertEquals(new Size(640, 480), sizes.get(0));
        sizes.sort(new SizeAreaComparator(true));
        assertEquals(new Size(1920, 1080), sizes.get(0));

        WindowInsetsController bars = Robolectric.buildActivity(Activity.class).setup().get().getWindow().getInsetsController();
        bars.setSystemBarsAppearance(8, 8);
        WindowInsetsHelper.clearLightSystemBars(bars);
        assertEquals(0, bars.getSystemBarsAppearance() & 8);

        Paint paint = new AlphaPaint();
        paint.setAlpha(300);
        assertEquals(255, paint.getAlpha());
        paint.setAlpha(-4);
        assertEquals(0, paint.getAlpha());
        assertTrue(ActivityVersionProvider.instance.getVersion() >= 0);
        SimpleResource<String> frame = new SimpleResource<>("frame");
        assertSame(frame, UnitTransformation.IDENTITY.transform(null, frame, 1, 1));
    }
}
