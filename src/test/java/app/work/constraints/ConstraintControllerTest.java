/*
 * Tests constraint controllers that track a shared state, pick out the work specs whose
 * constraints they match, and report met and unmet ids to a coordinator. The met and notMet lists
 * collect whatever the coordinator forwards to its callback, so the tests clear them or read them.
 * The executors run their tasks inline through Runnable::run, so a tracker update takes effect
 * within the call that made it.
 */
package app.work.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import trackers.ConstraintTrackers;
import workstate.ConstraintsCallback;
import workstate.ConstraintsCoordinator;

@RunWith(RobolectricTestRunner.class)
public class ConstraintControllerTest {

    /**
     * Ids the coordinator's callback reported as met, in arrival order; notMet collects the unmet
     * ones in the same way.
     */
    private final List<String> met = new ArrayList<>();
    private final List<String> notMet = new ArrayList<>();

    private static WorkSpec spec(String id, NetworkType network, boolean charging) {
        WorkSpec spec = new WorkSpec(id, "Worker");
        spec.constraints = new Constraints.Builder().setRequiredNetworkType(network).setRequiresCharging(charging).build();
        return spec;
    }

    /**
     * Builds a coordinator over the given controllers whose callback appends to met and notMet.
     * The first test keeps no reference to it yet still receives reports, so the constructor hooks
     * itself to the controllers.
     */
    private ConstraintsCoordinator coordinator(ConstraintController... controllers) {
        return new ConstraintsCoordinator(new ConstraintsCallback() {
            public void onConstraintsMet(List<String> ids) {
                met.addAll(ids);
            }

            public void onConstraintsNotMet(List<String> ids) {
                notMet.addAll(ids);
            }
        }, controllers);
    }

    @Test
    public void trackedStatesReachTheCoordinatorAndAnEmptyListUnregisters() {
        Context context = RuntimeEnvironment.getApplication();
        WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor(Runnable::run);
        NetworkMeteredController metered = new NetworkMeteredController(context, executor);
        coordinator(metered);
        // Only spec a asks for a metered network, so only its id is kept, and having at least one
        // match registers a listener on the tracker.
        metered.replace(Arrays.asList(spec("a", NetworkType.METERED, false), spec("b", NetworkType.CONNECTED, false)));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("a"), metered.matchingWorkSpecIds);
        assertEquals(1, metered.tracker.listeners.size());

        met.clear();
        notMet.clear();
        // NetworkState takes connected, validated, metered and not-roaming flags in that order.
        // The metered flag set counts as met for a, and the same state with the flag cleared
        // counts as not met.
        metered.tracker.onConstraintChanged(new NetworkState(true, true, true, true));
        assertEquals(Arrays.asList("a"), met);
        metered.tracker.onConstraintChanged(new NetworkState(true, true, false, true));
        assertEquals(Arrays.asList("a"), notMet);

        // An empty list drops the last match, which unregisters the listener. The tracker checked
        // here is the same network-state tracker that ConstraintTrackers holds for this context
        // and executor.
        metered.replace(new ArrayList<>());
        assertTrue(metered.tracker.listeners.isEmpty());
        assertTrue(ConstraintTrackers.getInstance(context, executor).networkStateTracker == metered.tracker);
    }

    @Test
    public void eachKindJudgesItsOwnState() {
        Context context = RuntimeEnvironment.getApplication();
        WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor(Runnable::run);
        NetworkNotRoamingController notRoaming = new NetworkNotRoamingController(context, executor);
        // With the network connected, not-roaming is constrained when the fourth flag is false and
        // unconstrained when it is true.
        assertTrue(notRoaming.isConstrained(new NetworkState(true, true, false, false)));
        assertFalse(notRoaming.isConstrained(new NetworkState(true, true, false, true)));
        assertTrue(notRoaming.matchesWorkSpec(spec("r", NetworkType.NOT_ROAMING, false)));

        // In these cases the integer picks the behaviour: 0 judges a Boolean and matches specs
        // needing charging, 2 judges connectivity, and 3 matches specs needing a temporarily
        // unmetered network.
        SwitchingConstraintController charging = new SwitchingConstraintController(context, executor, 0);
        assertTrue(charging.isConstrained(Boolean.FALSE));
        assertTrue(charging.matchesWorkSpec(spec("c", NetworkType.NOT_REQUIRED, true)));
        SwitchingConstraintController connected = new SwitchingConstraintController(context, executor, 2);
        // At the running level, connected also needs the validated flag: (true, false, ...) is
        // constrained, while (true, true, ...) is not.
        assertTrue(connected.isConstrained(new NetworkState(true, false, false, true)));
        assertFalse(connected.isConstrained(new NetworkState(true, true, false, true)));
        // Below API 26 being connected is enough, and a disconnected network constrains.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            assertFalse(connected.isConstrained(new NetworkState(true, false, false, true)));
            assertTrue(connected.isConstrained(new NetworkState(false, false, false, true)));
        } finally {
            // The finally block puts SDK_INT back to 35 even when an assertion fails, so the later
            // checks run at that level again.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        SwitchingConstraintController unmetered = new SwitchingConstraintController(context, executor, 3);
        // A metered network constrains kind 3 even when it is fully connected.
        assertTrue(unmetered.isConstrained(new NetworkState(true, true, true, true)));
        assertTrue(unmetered.matchesWorkSpec(spec("t", NetworkType.TEMPORARILY_UNMETERED, false)));
    }

    @Test
    public void aSpecIsMetOnlyWhenEveryMatchingControllerIsMet() {
        Context context = RuntimeEnvironment.getApplication();
        WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor(Runnable::run);
        SwitchingConstraintController charging = new SwitchingConstraintController(context, executor, 0);
        NetworkMeteredController metered = new NetworkMeteredController(context, executor);
        ConstraintsCoordinator coordinator = coordinator(charging, metered);
        // Both controllers are filled and given a state directly, without trackers, so only the
        // coordinator's rule for combining them is under test.
        charging.matchingWorkSpecIds.add("both");
        metered.matchingWorkSpecIds.add("both");
        charging.state = Boolean.TRUE;
        metered.state = new NetworkState(true, true, false, true);
        // Charging is met, but the network is not metered, so the metered controller still holds
        // back "both" and the callback reports nothing.
        coordinator.onConstraintsMet(Arrays.asList("both"));
        assertTrue(met.isEmpty());
        metered.state = new NetworkState(true, true, true, true);
        // Once every controller matching "both" is unconstrained, the id is passed on as met.
        coordinator.onConstraintsMet(Arrays.asList("both"));
        assertEquals(Arrays.asList("both"), met);
    }
}
