/* Stand-in for CameraX's Camera2CameraImpl (CameraX is not served): m0 is the state (2 pending open, 3 opening,
   6 reopening); w is tryForceOpenCameraDevice, x tryOpenCameraDevice. */
package app.camera;

public class y_2 {
    public int m0;
    public int openAttempts;
    public boolean lastOpenForced;

    public y_2(int state) {
        this.m0 = state;
    }

    public void w(boolean fromScheduledReopen) {
        open(true);
    }

    public void x(boolean fromScheduledReopen) {
        open(false);
    }

    private void open(boolean forced) {
        openAttempts++;
        lastOpenForced = forced;
        m0 = 3;
    }
}
