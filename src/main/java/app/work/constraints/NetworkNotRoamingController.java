package app.work.constraints;

import android.content.Context;
import android.os.Build;

import executor.TaskExecutor;

import model.WorkSpec;

import trackers.ConstraintTrackers;
import trackers.NetworkStateTracker;

import work.Logger;
import work.NetworkType;

import workstate.NetworkState;

public final class NetworkNotRoamingController extends ConstraintController {

    public static final String TAG;

    static {
        TAG = Logger.makeTag("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override // app.work.constraints.ConstraintController
    public final boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // Below API 24 roaming is not consulted, so any connected network lets the work run.
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().log(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.", new Throwable[0]);
            return !state.connected;
        }
        // From API 24 the work runs only when connected and not roaming; roaming or being
        // disconnected blocks it.
        return (state.connected && state.notRoaming) ? false : true;
    }

    @Override // app.work.constraints.ConstraintController
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }
}
