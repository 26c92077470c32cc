/* Stand-in for an R8-merged Play-services Runnable (not served); kind 28 hands a sign-in response to its
   SignInServiceStub on the handler thread. */
package androidx.appcompat.widget;

import client.SignInServiceStub;
import signin.SignInResponse;

public final class j_2 implements Runnable {
    private final Object target;
    private final int kind;
    private final Object arg;

    public j_2(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 28) {
            ((SignInServiceStub) target).onSignInComplete((SignInResponse) arg);
        }
    }
}
