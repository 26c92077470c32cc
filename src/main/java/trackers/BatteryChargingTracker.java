package trackers;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

public final class BatteryChargingTracker extends ConstraintTrackerHub {

    public BatteryChargingTracker(ConstraintTracker<?> tracker) {
        super(tracker);
    }
}
