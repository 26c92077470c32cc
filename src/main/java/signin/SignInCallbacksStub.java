/*
 * Binder-side receiver for sign-in callback transactions. onTransact hands every call to
 * dispatchTransact. That method verifies the interface token for ordinary codes and reads each
 * code's arguments from the parcel. It then rejects the call if any bytes are left unread. Only
 * code 8 does further work: it posts the decoded response to the handler of the SignInServiceStub
 * subclass. Unknown codes return false.
 */
package signin;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.appcompat.widget.j_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.l2_2;

import binder.ParcelReader;

import client.SignInServiceStub;

public abstract class SignInCallbacksStub extends Binder implements SignInCallbacks, IInterface {
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Status status;
        int remaining;
        // Codes above 0xFFFFFF are Binder's reserved system transactions, such as the interface
        // query, so the base class handles them first. If the base class declines, the switch
        // still runs, and its default returns false.
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) return true;
        } else {
            // Throws SecurityException when the caller's interface token differs from this stub's
            // descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        switch (code) {
            case 3: {
                // Arguments are read in their wire order. This empties the parcel so that the
                // unread-size check after the switch passes for a well-formed call.
                ConnectionResult result = (ConnectionResult) ParcelReader.readParcelable(data, ConnectionResult.CREATOR);
                SignInResult signInResult = (SignInResult) ParcelReader.readParcelable(data, SignInResult.CREATOR);
                break;
            }
            case 4: {
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                break;
            }
            case 6: {
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                break;
            }
            case 7: {
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) ParcelReader.readParcelable(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8: {
                SignInResponse response = (SignInResponse) ParcelReader.readParcelable(data, SignInResponse.CREATOR);
                remaining = data.dataAvail();
                if (remaining <= 0) {
                    // This cast assumes the concrete object is a SignInServiceStub; any other
                    // subclass would throw ClassCastException on code 8.
                    SignInServiceStub stub = (SignInServiceStub) this;
                    // Posting moves the work off the Binder thread onto the stub's handler. The
                    // call returns before that work runs.
                    stub.handler.post(new j_2(stub, 28, response));
                    reply.writeNoException();
                    return true;
                } else {
                    throw new BadParcelableException(l2_2.f("Parcel data not fully consumed, unread size: ", remaining));
                }
            }
            case 9: {
                AccountScopes scopes = (AccountScopes) ParcelReader.readParcelable(data, AccountScopes.CREATOR);
                break;
            }
            default:
                // Returning false leaves the transaction unhandled, so the Binder framework
                // reports it as unknown to the caller.
                return false;
        }
        // A parcel is accepted only if fully consumed. For example, 4 leftover bytes give "Parcel
        // data not fully consumed, unread size: 4" as a BadParcelableException.
        remaining = data.dataAvail();
        if (remaining <= 0) {
            reply.writeNoException();
            return true;
        } else {
            throw new BadParcelableException(l2_2.f("Parcel data not fully consumed, unread size: ", remaining));
        }
    }

    public SignInCallbacksStub() {
        // Registering the descriptor lets a caller in the same process get this object directly
        // instead of a proxy.
        this.attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransact(code, data, reply, flags);
    }
}
