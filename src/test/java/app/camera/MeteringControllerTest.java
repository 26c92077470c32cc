/*
 * Checks that MeteringController.sendTriggers submits nothing to the CameraController until
 * triggerRequested is set. After that, each call submits one request built from templateType on
 * the repeating surface. That request carries CANCEL values only for the triggers the two booleans
 * select.
 */
package app.camera;

import static org.junit.Assert.*;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cameraimpl.MutableCaptureRequest.Request;

@RunWith(RobolectricTestRunner.class)
public class MeteringControllerTest {

    @Test
    public void sendTriggersSubmitsOneCancelRequestOnlyOnceRequested() {
        CameraController camera = new CameraController();
        MeteringController metering = new MeteringController(camera);
        // Without triggerRequested, even a call asking for both triggers must leave the submitted
        // list empty.
        metering.sendTriggers(true, true);
        assertTrue(camera.submittedRequests.isEmpty());

        metering.triggerRequested = true;
        metering.templateType = CameraDevice.TEMPLATE_STILL_CAPTURE;
        metering.sendTriggers(true, true);
        // The first boolean selects the AF trigger and the second the AE precapture trigger, so
        // (false, true) yields the request at index 1 with only the AE precapture key.
        metering.sendTriggers(false, true);
        metering.sendTriggers(false, false);
        Request both = (Request) camera.submittedRequests.get(0);
        assertEquals(CameraDevice.TEMPLATE_STILL_CAPTURE, both.templateType);
        assertTrue(both.useRepeatingSurface);
        assertEquals(CaptureRequest.CONTROL_AF_TRIGGER_CANCEL, both.values.get(CaptureRequest.CONTROL_AF_TRIGGER));
        assertEquals(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL, both.values.get(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER));
        assertEquals(List.of(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), List.copyOf(((Request) camera.submittedRequests.get(1)).values.keySet()));
        // With neither trigger a request still goes out, carrying none.
        assertTrue(((Request) camera.submittedRequests.get(2)).values.isEmpty());
    }
}
