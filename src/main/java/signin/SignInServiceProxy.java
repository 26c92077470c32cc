/*
 * Client-side proxy that binds a remote binder to the sign-in service descriptor.
 */
package signin;

import android.os.IBinder;

import com.google.android.gms.internal.ads.sa_2;

public final class SignInServiceProxy extends sa_2 {
    public SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService", 1);
    }
}
