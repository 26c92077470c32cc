/* Stand-in for Play-services' SignInCoordinator (not served): the sign-in callbacks binder whose
   responses are handled on `handler`; the last one is kept in `response`. */
package client;

import android.os.Handler;

import signin.SignInCallbacksStub;
import signin.SignInResponse;

public class SignInServiceStub extends SignInCallbacksStub {
    public final Handler handler;
    public volatile SignInResponse response;

    public SignInServiceStub(Handler handler) {
        this.handler = handler;
    }

    /** Runs on the handler's thread. */
    public void onSignInComplete(SignInResponse response) {
        this.response = response;
    }
}
