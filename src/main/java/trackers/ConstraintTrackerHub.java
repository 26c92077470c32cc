package trackers;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.work.constraints.ConstraintController;

/**
 * One WorkManager tracker as the controllers see it: they register here, and every state the tracker reads is
 * handed to each of them.
 */
public abstract class ConstraintTrackerHub implements ConstraintListener<Object> {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
    public final Object lock = new Object();
    public final Set<ConstraintController> listeners = new LinkedHashSet<>();
    public Object currentState;
    @SuppressWarnings("rawtypes")
    public final ConstraintTracker tracker;

    protected ConstraintTrackerHub(ConstraintTracker<?> tracker) {
        this.tracker = tracker;
    }

    public Object readInitialState() {
        return this.tracker.getInitialState();
    }

    @SuppressWarnings("unchecked")
    public void startTracking() {
        this.tracker.addListener(this);
    }

    @SuppressWarnings("unchecked")
    public void removeListener(ConstraintController controller) {
        synchronized (this.lock) {
            if (this.listeners.remove(controller) && this.listeners.isEmpty()) {
                this.tracker.removeListener(this);
            }
        }
    }

    @Override
    public void onConstraintChanged(Object newValue) {
        List<ConstraintController> controllers;
        synchronized (this.lock) {
            this.currentState = newValue;
            controllers = new ArrayList<>(this.listeners);
        }
        for (ConstraintController controller : controllers) {
            controller.state = newValue;
            controller.handleState(controller.listener, newValue);
        }
    }
}
