/*
 * Treats work that requires a not-roaming network as constrained unless the tracked network state
 * is connected and not roaming. Before API 24 only connectivity is checked. The controller listens
 * to the shared network state tracker.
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

public final class NetworkNotRoamingController extends ConstraintController {

    public static final String TAG;

    static {
        TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override // app.work.constraints.ConstraintController
    public final boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        if (Build.VERSION.SDK_INT < 24) {
            // Below API 24 a roaming connection also satisfies the constraint, and each such check
            // writes this debug line.
            Logger.get().debug(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.", new Throwable[0]);
            return !state.isConnected();
        }
        return (state.isConnected() && state.isNotRoaming()) ? false : true;
    }

    @Override // app.work.constraints.ConstraintController
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        // Only specs asking for exactly NetworkType.NOT_ROAMING are tracked.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }
}
