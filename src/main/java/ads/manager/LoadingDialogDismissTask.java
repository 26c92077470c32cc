/*
 * A Kotlin suspend lambda body that, when run, shows AdManager.pendingAd in the stored activity
 * via AdLoader.show, and does nothing if no ad is pending. It never suspends and always completes
 * with Unit. invoke builds a fresh instance through create for the given continuation, then runs
 * invokeSuspend on it.
 */
package ads.manager;

import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;

import adload.AdLoader;

import app.ads.AdPool;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LoadingDialogDismissTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the show step runs only on a
        // successful start.
        ResultKt.throwOnFailure(result);
        // Read at run time rather than capture time, so it sees whatever ad is pending when the
        // coroutine starts.
        AdPool pendingAd = AdManager.pendingAd;
        if (pendingAd != null) {
            AdLoader.show(pendingAd, this.activity, 25000L, 2, null, 8);
        }
        return Unit.INSTANCE;
    }

    public LoadingDialogDismissTask(Activity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object additionalSuspendFn, Object initialArgument) {
        // A new instance per call keeps each run's continuation separate, while the same activity
        // is carried over.
        return ((LoadingDialogDismissTask) create((CoroutineScope) additionalSuspendFn, (Continuation) initialArgument)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object initialArgument, Continuation additionalSuspendFn) {
        return new LoadingDialogDismissTask(this.activity, (Continuation) additionalSuspendFn);
    }
}
