package trackers;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

public final class StorageNotLowTracker extends ConstraintTrackerHub {

    public StorageNotLowTracker(ConstraintTracker<?> tracker) {
        super(tracker);
    }
}
