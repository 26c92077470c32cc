/*
 * Checks CompositeCondition over a ConditionGroup of test Steps. isSatisfied is true when any
 * step's is, and reset reaches every step. evaluate combines the steps' futures into one that
 * finishes only after all of them and yields true when any of them does.
 */
package app.camera;

import static org.junit.Assert.*;

import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cameracore.CameraExecutors;
import concurrent.ResultFuture;
import futureutil.FutureUtils;

@RunWith(RobolectricTestRunner.class)
public class CompositeConditionTest {
    private final List<String> log = new ArrayList<>();

    /** A pipeline step whose pre-capture answer the test completes. */
    private final class Step implements CaptureCondition {
        /**
         * isSatisfied returns this value and logs "check", so the log counts how many steps were
         * asked.
         */
        final boolean needsResult;
        CallbackToFutureAdapter.Completer<Object> answer;

        Step(boolean needsResult) {
            this.needsResult = needsResult;
        }

        public boolean isSatisfied() {
            log.add("check");
            return needsResult;
        }

        public ResultFuture evaluate(TotalCaptureResult result) {
            // Each call stores a new completer in answer so the test can finish this step's future
            // by hand; the identity transform keeps the value as it is.
            return FutureUtils.transform(CallbackToFutureAdapter.getFuture(c -> answer = c), v -> v, CameraExecutors.defaultExecutor());
        }

        public void reset() {
            log.add("reset");
        }
    }

    private static CompositeCondition group(Step... steps) {
        ConditionGroup group = new ConditionGroup();
        group.conditions.addAll(List.of(steps));
        return new CompositeCondition(group);
    }

    @Test
    public void satisfiedByAnyStepAndResetReachesEveryStep() {
        // An empty group is not satisfied. With false, true, true only two checks are logged, so
        // checking stops at the first true step.
        assertFalse(group().isSatisfied());
        assertTrue(group(new Step(false), new Step(true), new Step(true)).isSatisfied());
        assertEquals(2, log.size());
        log.clear();
        group(new Step(false), new Step(true)).reset();
        assertEquals(List.of("reset", "reset"), log);
    }

    @Test
    public void evaluateWaitsForEveryStepAndIsTrueWhenAnyIsTrue() throws Exception {
        Step first = new Step(true);
        Step second = new Step(true);
        ResultFuture combined = group(first, second).evaluate(null);
        // The combined future stays pending until the second step answers, and one true among true
        // and false yields true.
        first.answer.set(true);
        assertFalse(combined.isDone());
        second.answer.set(false);
        assertEquals(true, combined.get());

        Step third = new Step(true);
        ResultFuture none = group(third).evaluate(null);
        // A single step answering false yields false.
        third.answer.set(false);
        assertEquals(false, none.get());
    }
}
