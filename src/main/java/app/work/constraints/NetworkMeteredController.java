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

public final class NetworkMeteredController extends ConstraintController {

    public static final String TAG;

    static {
        TAG = Logger.makeTag("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override // app.work.constraints.ConstraintController
    public final boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // Below API 26 the metered flag is not consulted, so any connected network lets the work
        // run.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().log(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            return !state.connected;
        }
        // From API 26 an unmetered network blocks the work; it runs only when connected and
        // metered.
        return (state.connected && state.metered) ? false : true;
    }

    @Override // app.work.constraints.ConstraintController
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }
}
