package trackers;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

public final class NetworkStateTracker extends ConstraintTrackerHub {

    public NetworkStateTracker(ConstraintTracker<?> tracker) {
        super(tracker);
    }
}
