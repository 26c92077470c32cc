/*
 * Coroutine body that starts a new consent request with flags 16, meaning no timeout job and no
 * stored-consent check. It wraps the listener in a ConsentDecisionListener with mode 1, so the
 * outcome may restart the app or schedule the next delayed attempt. The activity, manager,
 * listener and splash class are captured at construction, and create copies them into an instance
 * bound to each continuation. invoke builds that instance and runs invokeSuspend on it directly.
 */
package app.consent;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;

public final class ConsentFlowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final ConsentManager consentManager;
    public final ConsentGatheringListener listener;
    public final KClass splashActivity;

    @Override
    public final Object invokeSuspend(Object obj) {
        ConsentManager consentManager = this.consentManager;
        ConsentManager.requestConsent$default(consentManager, this.activity, new ConsentDecisionListener(this.listener, consentManager, this.activity, this.splashActivity, 1), 16);
        return Unit.INSTANCE;
    }

    public ConsentFlowContinuation(ConsentManager consentManager2, Activity activity2, ConsentGatheringListener consentGatheringListener, KClass splashActivity2, Continuation continuation) {
        super(2, continuation);
        this.consentManager = consentManager2;
        this.activity = activity2;
        this.listener = consentGatheringListener;
        this.splashActivity = splashActivity2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend here does not suspend and returns Unit, so invoke simply returns Unit
        // after it.
        ConsentFlowContinuation consentFlowContinuation = (ConsentFlowContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        consentFlowContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConsentFlowContinuation(this.consentManager, this.activity, this.listener, this.splashActivity, continuation);
    }
}
