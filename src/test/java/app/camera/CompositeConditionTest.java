package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import cameracore.CameraExecutors;
import concurrent.ResultFuture;
import futureutil.FutureUtils;

@RunWith(RobolectricTestRunner.class)
public class CompositeConditionTest {
    private final List<String> log = new ArrayList<>();

    /** A pipeline step whose pre-capture answer is completed by the test. */
    private final class Step implements CaptureCondition {
        final String name;
        final boolean needsResult;
        CallbackToFutureAdapter.Completer<Object> answer;

        Step(String name, boolean needsResult) {
            this.name = name;
            this.needsResult = needsResult;
        }

        @Override
        public boolean isSatisfied() {
            log.add("check " + name);
            return needsResult;
        }

        @Override
        public ResultFuture evaluate(TotalCaptureResult result) {
            log.add("evaluate " + name);
            ListenableFuture<Object> future = CallbackToFutureAdapter.getFuture(c -> answer = c);
            return FutureUtils.transform(future, value -> value, CameraExecutors.defaultExecutor());
        }

        @Override
        public void reset() {
            log.add("reset " + name);
        }
    }

    private CompositeCondition group(Step... steps) {
        ConditionGroup group = new ConditionGroup();
        for (Step step : steps) {
            group.conditions.add(step);
        }
        return new CompositeCondition(group);
    }

    @Test
    public void satisfiedWhenAnyStepNeedsTheResultAndResetReachesEveryStep() {
        assertFalse(group().isSatisfied());
        assertTrue(group(new Step("a", false), new Step("b", true), new Step("c", true)).isSatisfied());
        assertEquals("check b", log.get(log.size() - 1));
        assertFalse(group(new Step("d", false)).isSatisfied());

        log.clear();
        group(new Step("a", false), new Step("b", true)).reset();
        assertEquals(List.of("reset a", "reset b"), log);
    }

    @Test
    public void evaluateRunsEveryStepAndIsTrueWhenAnyAnswersTrue() throws Exception {
        Step first = new Step("a", true);
        Step second = new Step("b", true);
        ResultFuture combined = group(first, second).evaluate(null);
        assertEquals(List.of("evaluate a", "evaluate b"), log);
        first.answer.set(true);
        assertFalse(combined.isDone());
        second.answer.set(false);
        assertEquals(true, combined.get());

        Step third = new Step("c", true);
        Step fourth = new Step("d", true);
        ResultFuture none = group(third, fourth).evaluate(null);
        third.answer.set(false);
        fourth.answer.set(false);
        assertEquals(false, none.get());

        Step failing = new Step("e", true);
        ResultFuture failed = group(failing).evaluate(null);
        IllegalStateException error = new IllegalStateException("capture failed");
        failing.answer.setException(error);
        try {
            failed.get();
        } catch (ExecutionException e) {
            assertSame(error, e.getCause());
            return;
        }
        throw new AssertionError("the failure was not passed on");
    }
}
