package trackers;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * The four trackers of WorkManager's {@link Trackers}, each once per process.
 */
public final class ConstraintTrackers {
    private static ConstraintTrackers instance;

    public final ConstraintTrackerHub networkStateTracker;
    public final ConstraintTrackerHub batteryChargingTracker;
    public final ConstraintTrackerHub batteryNotLowTracker;
    public final ConstraintTrackerHub storageNotLowTracker;

    private ConstraintTrackers(Trackers trackers) {
        this.networkStateTracker = new NetworkStateTracker(trackers.getNetworkStateTracker());
        this.batteryChargingTracker = new BatteryChargingTracker(trackers.getBatteryChargingTracker());
        this.batteryNotLowTracker = new BatteryNotLowTracker(trackers.getBatteryNotLowTracker());
        this.storageNotLowTracker = new StorageNotLowTracker(trackers.getStorageNotLowTracker());
    }

    public static synchronized ConstraintTrackers getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new ConstraintTrackers(Trackers.getInstance(context, taskExecutor));
        }
        return instance;
    }
}
