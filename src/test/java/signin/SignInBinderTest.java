/*
 * Checks the sign-in binder code at the Parcel level. roundTrip writes a Parcelable and reads it
 * back with its CREATOR. call builds a callback transaction from the interface token, a presence
 * marker, the argument and optional extra ints. A local Binder records what the proxies send.
 * Together the tests cover field round trips, the callback stub's acceptance of code 8 and its
 * refusal of other codes and of leftover bytes, and the codes and payloads the certificates and
 * service-broker proxies send.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.Arrays;

import client.SignInServiceStub;
import common.AccountData;
import common.ConnectionData;
import gms.remote.ConnectionRequest;
import gms.remote.GmsServiceBrokerProxy;
import gms.remote.GoogleCertificatesClient;
import gms.remote.ServiceCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInBinderTest {

    /**
     * The parcel is rewound to position 0 before reading; without that, the creator would start
     * reading at the end of the written data.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void parcelsReadBackWhatTheyWrote() {
        SignInResult result = roundTrip(new SignInResult(7, 2, new Intent("pick")), SignInResult.CREATOR);
        assertEquals(7, result.resultCode);
        assertEquals(2, result.extraFlags);
        AccountScopes scopes = roundTrip(new AccountScopes("token", new ArrayList<>(Arrays.asList("email"))), AccountScopes.CREATOR);
        assertEquals("token", scopes.label);
        assertEquals(Arrays.asList("email"), scopes.scopes);
        assertEquals(5, roundTrip(new ConnectionResponse(1, new ConnectionData("a", 5)), ConnectionResponse.CREATOR)
                .connectionData.sessionId);
        SignInResponse response = roundTrip(new SignInResponse(1, new ConnectionResult(4),
                new AccountData("a@b.test", Arrays.asList("email"))), SignInResponse.CREATOR);
        assertEquals(4, response.connectionResult.getErrorCode());
        assertEquals("a@b.test", response.accountData.accountName);
    }

    private static Parcel call(Parcelable arg, int extra) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
        // The 1 before the argument marks a non-null Parcelable, as AIDL-generated readers expect;
        // each extra adds one int of leftover data after it.
        data.writeInt(1);
        arg.writeToParcel(data, 0);
        for (int i = 0; i < extra; i++) {
            data.writeInt(9);
        }
        return data;
    }

    @Test
    public void callbacksStubPostsTheResponseAndRejectsLeftovers() throws Exception {
        // The handler runs on the main looper, so the response appears on the stub only after the
        // looper is idled.
        SignInServiceStub stub = new SignInServiceStub(new Handler(Looper.getMainLooper()));
        SignInResponse response = new SignInResponse(1, new ConnectionResult(0), null);
        Parcel reply = Parcel.obtain();
        // Code 8 is accepted, and readException passes only because the stub wrote no exception
        // into the reply.
        assertTrue(stub.transact(8, call(response, 0), reply, 0));
        reply.readException();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, stub.response.connectionResult.getErrorCode());
        // Code 5 is not handled, so transact returns false.
        assertFalse(stub.transact(5, call(response, 0), Parcel.obtain(), 0));
        // Leftover bytes are refused; the binder hands the exception back in the reply.
        Parcel refused = Parcel.obtain();
        stub.transact(8, call(response, 1), refused, 0);
        assertThrows(BadParcelableException.class, refused::readException);
    }

    @Test
    public void proxiesTransactOverALocalBinder() throws Exception {
        Object[] got = new Object[3];
        // The fake service checks the interface token for each code: code 46 must carry the
        // service-broker token, and any other code the certificates-API token. For code 46 it also
        // reads the callback binder, skips the presence int and reads the request.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                got[0] = code;
                data.enforceInterface("com.google.android.gms.common.internal."
                        + (code == 46 ? "IGmsServiceBroker" : "IGoogleCertificatesApi"));
                if (code == 46) {
                    got[1] = data.readStrongBinder();
                    data.readInt();
                    got[2] = ConnectionRequest.CREATOR.createFromParcel(data);
                }
                // Every call gets a success reply holding int 1, which the certificates client
                // reads back as true.
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            }
        };
        assertTrue(new GoogleCertificatesClient(service).isGoogleSigned());
        // isGoogleSigned goes out as transaction code 7.
        assertEquals(7, got[0]);
        ServiceCallback callback = new ServiceCallback();
        new GmsServiceBrokerProxy(service).getService(callback, new ConnectionRequest(6, 93, "com.solrodor"));
        assertEquals(46, got[0]);
        // Both ends are in the same process, so the callback written as a strong binder comes back
        // as the very same object.
        assertSame(callback, got[1]);
        assertEquals("com.solrodor", ((ConnectionRequest) got[2]).callingPackage);
        // asBinder returns the binder the proxy was built on.
        assertSame(service, new SignInServiceProxy(service).asBinder());
    }
}
