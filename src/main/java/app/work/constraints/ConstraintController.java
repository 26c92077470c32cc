/*
 * Keeps the ids of work specs that need one constraint and tells a ConstraintsCoordinator whether
 * that constraint holds. replace rebuilds the id list, registers with the shared tracker while any
 * id matches, and unregisters when none does. handleState then reports the cached state.
 * Subclasses decide which specs match and which values count as constrained.
 */
package app.work.constraints;

import java.util.ArrayList;
import java.util.Collection;

import androidx.work.impl.model.WorkSpec;

import trackers.ConstraintTrackerHub;

import androidx.work.Logger;

import workstate.ConstraintsCallback;
import workstate.ConstraintsCoordinator;

public abstract class ConstraintController {
    public ConstraintListener listener;

    public final ArrayList matchingWorkSpecIds = new ArrayList<>();

    public final ConstraintTrackerHub tracker;
    public Object state;

    public ConstraintController(ConstraintTrackerHub tracker) {
        this.tracker = tracker;
    }

    /**
     * Reports nothing while no spec matches or no listener is set; a null value counts as
     * constrained, and the not-met call runs under the coordinator's lock.
     */
    public final void handleState(ConstraintListener listener, Object value) {
        if (this.matchingWorkSpecIds.isEmpty() || listener == null) {
            return;
        }
        if (value == null || isConstrained(value)) {
            ArrayList workSpecIds = this.matchingWorkSpecIds;
            ConstraintsCoordinator coordinator = (ConstraintsCoordinator) listener;
            synchronized (coordinator.lock) {
                ConstraintsCallback callback = coordinator.callback;
                if (callback != null) {
                    callback.onConstraintsNotMet(workSpecIds);
                }
            }
            return;
        }
        ArrayList workSpecIds = this.matchingWorkSpecIds;
        ((ConstraintsCoordinator) listener).onConstraintsMet(workSpecIds);
    }

    public abstract boolean isConstrained(Object value);

    public abstract boolean matchesWorkSpec(WorkSpec workSpec);

    public final void replace(Collection<WorkSpec> workSpecs) {
        this.matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (matchesWorkSpec(workSpec)) {
                this.matchingWorkSpecIds.add(workSpec.id);
            }
        }
        ArrayList workSpecIds = this.matchingWorkSpecIds;
        if (workSpecIds.isEmpty()) {
            this.tracker.removeListener(this);
        } else {
            ConstraintTrackerHub hub = this.tracker;
            synchronized (hub.lock) {
                // A false return means this controller was already registered, so the tracker is
                // not read again and the previously cached state is reported.
                if (hub.listeners.add(this)) {
                    // The first listener makes the tracker read its state and start tracking.
                    if (hub.listeners.size() == 1) {
                        hub.currentState = hub.readInitialState();
                        Logger.get().debug(ConstraintTrackerHub.TAG,
                                String.format("%s: initial state = %s", hub.getClass().getSimpleName(), hub.currentState));
                        hub.startTracking();
                    }
                    Object currentState = this.state = hub.currentState;
                    handleState(this.listener, currentState);
                }
            }
        }
        // Runs after every rebuild, so a newly registered controller reports twice: once inside
        // the lock and once here.
        handleState(this.listener, this.state);
    }
}
