/*
 * Serves several WorkManager constraints from one class; the type number picks the tracker in the
 * constructor and the checks in isConstrained and matchesWorkSpec. Type 0 matches charging, 1
 * battery not low, 2 a connected network, 3 an unmetered one, and 4 storage not low.
 */
package app.work.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.impl.model.WorkSpec;

import trackers.BatteryChargingTracker;
import trackers.BatteryNotLowTracker;
import trackers.ConstraintTrackers;
import trackers.NetworkStateTracker;
import trackers.StorageNotLowTracker;

import androidx.work.NetworkType;

import androidx.work.impl.constraints.NetworkState;

/**
 * One controller for several constraints: type 1 and 4 and every other value besides 2 and 3 track a
 * boolean state, types 2 and 3 track the network state.
 */
public final class SwitchingConstraintController extends ConstraintController {

    public final int type;

    public SwitchingConstraintController(Context context, TaskExecutor taskExecutor, int type) {
        // The tracker by type: 1 battery-not-low, 4 storage-not-low, 2 and 3 network state, and
        // any other value battery charging.
        super(type == 1 ? (BatteryNotLowTracker) ConstraintTrackers.getInstance(context, taskExecutor).batteryNotLowTracker : type == 4 ? (StorageNotLowTracker) ConstraintTrackers.getInstance(context, taskExecutor).storageNotLowTracker : (type == 2 || type == 3) ? (NetworkStateTracker) ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker : (BatteryChargingTracker) ConstraintTrackers.getInstance(context, taskExecutor).batteryChargingTracker);
        this.type = type;
    }

    /**
     * Type 2 needs a connected, validated network on API 26 and above and only a connection below
     * that; every other type needs a connection that is not metered.
     */
    public final boolean isNetworkConstrained(NetworkState state) {
        int type = this.type;
        if (type == 2) {
            if (Build.VERSION.SDK_INT >= 26) {
                return (state.isConnected() && state.isValidated()) ? false : true;
            }
            return !state.isConnected();
        } else if (!state.isConnected() || state.isMetered()) {
            return true;
        }
        return false;
    }

    @Override // app.work.constraints.ConstraintController
    public final boolean isConstrained(Object value) {
        switch (this.type) {
            case 0:
                return isDisabled((Boolean) value);
            case 1:
                return isDisabled((Boolean) value);
            case 2:
            case 3:
                return isNetworkConstrained((NetworkState) value);
            default:
                return isDisabled((Boolean) value);
        }
    }

    /**
     * True when the tracked flag is false; every type reads the flag the same way.
     */
    public final boolean isDisabled(Boolean it) {
        switch (this.type) {
            case 0:
                return !it.booleanValue();
            case 1:
                return !it.booleanValue();
            default:
                return !it.booleanValue();
        }
    }

    @Override // app.work.constraints.ConstraintController
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        switch (this.type) {
            case 0:
                return workSpec.constraints.requiresCharging();
            case 1:
                return workSpec.constraints.requiresBatteryNotLow();
            case 2:
                return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
            case 3:
                NetworkType networkType = workSpec.constraints.getRequiredNetworkType();
                if (networkType != NetworkType.UNMETERED) {
                    // UNMETERED always matches; TEMPORARILY_UNMETERED matches only on API 30 and
                    // above, and any other network type does not match.
                    return Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED;
                }
                return true;
            default:
                // Type 4 and any value above 4 match on requiresStorageNotLow.
                return workSpec.constraints.requiresStorageNotLow();
        }
    }
}
