package app.camera;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import camera2options.Camera2Options;
import cameraimpl.MutableCaptureRequest;
import cameraimpl.Options;
import cameraimpl.OptionsBuilder;

import java.util.Collections;

/** Holds the AE/AF/AWB metering regions and sends requests that cancel the AF and AE precapture triggers. */
public final class MeteringController {

  /**
   * A shared zero-length array has no elements to change, so every region field can start from it.
   */
  public static final MeteringRectangle[] ZERO_REGIONS = new MeteringRectangle[0];

  public final CameraController session;

  /**
   * volatile, so a flag set on another thread is seen by sendTriggers.
   */
  public volatile boolean triggerRequested = false;
  public int templateType = CameraDevice.TEMPLATE_PREVIEW;

  public MeteringRectangle[] aeRegions = ZERO_REGIONS;
  public MeteringRectangle[] afRegions = ZERO_REGIONS;
  public MeteringRectangle[] awbRegions = ZERO_REGIONS;

  public Completer handler = null;
  public MeteringCallback callback = null;

  public MeteringController(CameraController session) {
    this.session = session;
  }

  /**
   * Submits a single capture request that cancels the AF trigger and/or the AE precapture trigger.
   *
   * @param af true if the AF trigger should be cancelled.
   * @param ae true if the AE precapture trigger should be cancelled.
   */
  public void sendTriggers(boolean af, boolean ae) {
    // Nothing is sent until a trigger has been requested.
    if (!triggerRequested) {
      return;
    }

    MutableCaptureRequest captureRequest = new MutableCaptureRequest();
    // The request targets the repeating surfaces and uses the current template type.
    captureRequest.useRepeatingSurface = true;
    captureRequest.templateType = templateType;

    OptionsBuilder optionsBuilder = OptionsBuilder.create();
    if (af) {
      optionsBuilder.insert(Camera2Options.createOption(CaptureRequest.CONTROL_AF_TRIGGER), CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
    }

    if (ae) {
      optionsBuilder.insert(Camera2Options.createOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
    }

    // With af and ae both false, a request carrying no trigger options is still submitted.
    captureRequest.addOptions(new Camera2Options(Options.from(optionsBuilder)));

    session.submitCaptureRequests(Collections.singletonList(captureRequest.build()));
  }

}
