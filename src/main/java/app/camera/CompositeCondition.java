/*
 * Aggregates the conditions of a ConditionGroup. It is satisfied when any member is, evaluates
 * every member against the same capture result and joins their futures, and resets every member in
 * turn.
 */
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import cameracore.CameraExecutors;
import concurrent.ResultFuture;
import futureutil.FutureUtils;

import java.util.ArrayList;

/** Combines a group of conditions; satisfied when any one is satisfied. */
public final class CompositeCondition implements CaptureCondition {

  public final ConditionGroup group;

  public CompositeCondition(ConditionGroup group) {
    this.group = group;
  }

  @Override
  public boolean isSatisfied() {
    // Returns at the first satisfied member, so an empty group is never satisfied.
    for (CaptureCondition condition : (ArrayList<CaptureCondition>) group.conditions) {
      if (condition.isSatisfied()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public ResultFuture evaluate(TotalCaptureResult result) {
    ArrayList results = new ArrayList();
    for (CaptureCondition condition : (ArrayList<CaptureCondition>) group.conditions) {
      results.add(condition.evaluate(result));
    }
    // allAsList joins every member's future, and ResultFunction(1) turns the joined list into the
    // single result on the default camera executor.
    return FutureUtils.transform(FutureUtils.allAsList(results), new ResultFunction(1), CameraExecutors.defaultExecutor());
  }

  @Override
  public void reset() {
    for (CaptureCondition condition : (ArrayList<CaptureCondition>) group.conditions) {
      condition.reset();
    }
  }
}
