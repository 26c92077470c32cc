/*
 * Filters the work-spec ids that controllers report as met, so that only ids no matching
 * controller still holds back reach the callback. The constructor makes the coordinator the
 * listener of every controller it is given, which routes their reports into onConstraintsMet. That
 * method filters the ids under a shared lock and passes the remaining list on. A controller that
 * has no state yet counts as holding back every spec it matches.
 */
package workstate;

import java.util.ArrayList;
import java.util.List;

import app.work.constraints.ConstraintController;
import app.work.constraints.ConstraintListener;

/**
 * Gathers the controllers of one scheduler: a work spec is reported met only when no controller that matches it is
 * constrained.
 */
public final class ConstraintsCoordinator implements ConstraintListener {
    public final Object lock = new Object();
    public final ConstraintsCallback callback;
    public final ConstraintController[] controllers;

    public ConstraintsCoordinator(ConstraintsCallback callback, ConstraintController... controllers) {
        this.callback = callback;
        this.controllers = controllers;
        for (ConstraintController controller : controllers) {
            // Each controller keeps one listener field, so this assignment replaces any listener
            // it had before.
            controller.listener = this;
        }
    }

    public final void onConstraintsMet(List<String> workSpecIds) {
        synchronized (this.lock) {
            List<String> met = new ArrayList<>();
            for (String id : workSpecIds) {
                // For example, with ids ["a", "b"] and one controller that matches "a" but has a
                // null state, only ["b"] is passed on.
                if (!isConstrained(id)) {
                    met.add(id);
                }
            }
            // With a null callback the filtering still runs, but nothing is reported; an empty met
            // list is still forwarded.
            if (this.callback != null) {
                this.callback.onConstraintsMet(met);
            }
        }
    }

    private boolean isConstrained(String workSpecId) {
        for (ConstraintController controller : this.controllers) {
            Object state = controller.state;
            if (controller.matchingWorkSpecIds.contains(workSpecId)
                    && (state == null || controller.isConstrained(state))) {
                return true;
            }
        }
        return false;
    }
}
