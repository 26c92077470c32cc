/*
 * Treats work that requires a metered network as constrained unless the tracked network state is
 * connected and metered. Before API 26 only connectivity is checked. The controller listens to the
 * shared network state tracker.
 */
package app.work.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.impl.model.WorkSpec;

import trackers.ConstraintTrackers;
import trackers.NetworkStateTracker;

import androidx.work.Logger;
import androidx.work.NetworkType;

import androidx.work.impl.constraints.NetworkState;

public final class NetworkMeteredController extends ConstraintController {

    public static final String TAG;

    static {
        TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override // app.work.constraints.ConstraintController
    public final boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        if (Build.VERSION.SDK_INT < 26) {
            // Below API 26 any connection, metered or not, satisfies the constraint, and each such
            // check writes this debug line.
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            return !state.isConnected();
        }
        return (state.isConnected() && state.isMetered()) ? false : true;
    }

    @Override // app.work.constraints.ConstraintController
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        // Only specs asking for exactly NetworkType.METERED are tracked.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }
}
