/*
 * Waits for a stored delay and then restarts consent gathering. It is written as a SuspendLambda
 * state machine. Label 0 starts the delay. Label 1 is the resumption after a suspended delay. Both
 * paths fall through to the reset and the new request.
 */
package app.consent;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KClass;

/**
 * Waits out the rest of the retry spacing, then asks again through ConsentFlowContinuation. Like
 * the immediate branch of requestConsentWithDelay, the stored consent is reset first so the new
 * request can notify its listener.
 */
public final class ConsentDelayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Held as a Ref, so element is read when the delay starts, not when this object is built.
     */
    public final Ref.LongRef remainingDelay;
    public final ConsentManager consentManager;
    public final Activity activity;
    public final ConsentGatheringListener listener;
    public final KClass splashActivity;
    /**
     * Set only in create, and handed on to ConsentFlowContinuation as its scope.
     */
    public Object scope;
    public int label;

    public ConsentDelayCoroutine(Ref.LongRef remainingDelay, ConsentManager consentManager, Activity activity, ConsentGatheringListener listener, KClass splashActivity, Continuation continuation) {
        super(2, continuation);
        this.remainingDelay = remainingDelay;
        this.consentManager = consentManager;
        this.activity = activity;
        this.listener = listener;
        this.splashActivity = splashActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            // If delay suspends, the suspended marker goes up to the caller, and this method runs
            // again with label 1 when the delay ends. If delay returns at once, as it does for a
            // zero or negative time, the code goes straight on.
            if (kotlinx.coroutines.DelayKt.delay(this.remainingDelay.element, this) == suspended) {
                return suspended;
            }
        } else if (this.label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            // Any label other than 0 or 1 means the lambda was resumed without being started
            // through invoke.
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.consentManager.resetConsent();
        // This coroutine is passed as the continuation, so a suspension inside the new request
        // suspends this coroutine too, and its result becomes this one's.
        return new ConsentFlowContinuation(this.consentManager, this.activity, this.listener, this.splashActivity, null).invoke(this.scope, this);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke works on a fresh copy from create, so every run starts at label 0.
        return ((ConsentDelayCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // The copy carries the captured values and the new continuation; the scope is added just
        // after.
        ConsentDelayCoroutine coroutine = new ConsentDelayCoroutine(this.remainingDelay, this.consentManager, this.activity, this.listener, this.splashActivity, continuation);
        coroutine.scope = scope;
        return coroutine;
    }
}
