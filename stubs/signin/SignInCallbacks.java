/* Stand-in for Play-services' ISignInCallbacks (not served). */
package signin;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
}
