package trackers;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

public final class BatteryNotLowTracker extends ConstraintTrackerHub {

    public BatteryNotLowTracker(ConstraintTracker<?> tracker) {
        super(tracker);
    }
}
