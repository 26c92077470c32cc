package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cameraimpl.MutableCaptureRequest;

@RunWith(RobolectricTestRunner.class)
public class MeteringControllerTest {

    @Test
    public void sendTriggersSubmitsOneCancelRequestOnlyOnceRequested() {
        CameraController camera = new CameraController();
        MeteringController metering = new MeteringController(camera);
        metering.sendTriggers(true, true);
        assertTrue(camera.submittedRequests.isEmpty());

        metering.triggerRequested = true;
        metering.templateType = CameraDevice.TEMPLATE_STILL_CAPTURE;
        metering.sendTriggers(true, true);
        metering.sendTriggers(false, true);
        metering.sendTriggers(false, false);
        assertEquals(3, camera.submittedRequests.size());

        MutableCaptureRequest.Request both = (MutableCaptureRequest.Request) camera.submittedRequests.get(0);
        assertEquals(CameraDevice.TEMPLATE_STILL_CAPTURE, both.templateType);
        assertTrue(both.useRepeatingSurface);
        assertEquals(Arrays.asList(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER),
                Arrays.asList(both.values.keySet().toArray()));
        assertEquals(CaptureRequest.CONTROL_AF_TRIGGER_CANCEL, both.values.get(CaptureRequest.CONTROL_AF_TRIGGER));
        assertEquals(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL, both.values.get(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER));

        MutableCaptureRequest.Request aeOnly = (MutableCaptureRequest.Request) camera.submittedRequests.get(1);
        assertEquals(Arrays.asList(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), Arrays.asList(aeOnly.values.keySet().toArray()));
        // With neither trigger the request still goes out, carrying no trigger.
        assertTrue(((MutableCaptureRequest.Request) camera.submittedRequests.get(2)).values.isEmpty());
    }
}
