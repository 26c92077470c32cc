/* Stand-in for Play-services Tasks' SuccessContinuation (not served). */
package l8;

public interface TaskContinuation {
    ResultTask<?> extractResult(Object result);
}
