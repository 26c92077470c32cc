/*
 * Runs as a two-state suspend machine. Label 0 starts a delay of consentManager.timeoutMillis, and
 * label 1 is where the coroutine resumes once that delay ends. The timeout work then runs the same
 * way on either path.
 */
package app.timeout;

import android.util.Log;

import app.consent.ConsentGatheringListener;
import app.consent.ConsentManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Waits the manager's timeoutMillis, then lets the caller go on without an answer: the listener is
 * completed with null unless a handler has already notified it in this request cycle.
 */
public final class ConsentTimeoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConsentManager consentManager;
    public final ConsentGatheringListener listener;
    public int label;

    public ConsentTimeoutCoroutine(ConsentManager consentManager, ConsentGatheringListener listener, Continuation continuation) {
        super(2, continuation);
        this.consentManager = consentManager;
        this.listener = listener;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The label is set to 1 before delay is called. When delay suspends and later resumes this
        // method, the label 1 branch runs and only rethrows a failed result.
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            // If delay returns the suspended marker, it is passed up so the caller suspends. Any
            // other return falls straight through to the timeout work.
            if (DelayKt.delay(this.consentManager.timeoutMillis, this) == suspended) {
                return suspended;
            }
        } else if (this.label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            // Any other label means the body was resumed without ever being started through
            // invoke.
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Log.d("@@@XXX", "Consent timed out after " + this.consentManager.timeoutMillis + " ms");
        this.consentManager.consentJob = null;
        // getAndSet checks and sets the flag in one step. Whichever of the timeout or a handler
        // sets it first is the only one that calls onComplete.
        if (!this.consentManager.listenerNotified.getAndSet(true)) {
            this.listener.onComplete(null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh copy through create, so its label starts at 0. It is started
        // with Unit as the first result.
        return ((ConsentTimeoutCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ConsentTimeoutCoroutine(this.consentManager, this.listener, continuation);
    }
}
