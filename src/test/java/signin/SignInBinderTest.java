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
import com.google.android.gms.common.api.Status;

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

    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    @Test
    public void parcelsReadBackWhatTheyWrote() {
        SignInResult result = roundTrip(new SignInResult(7, 2, new Intent("pick")), SignInResult.CREATOR);
        assertEquals(7, result.resultCode);
        assertEquals(2, result.extraFlags);
        assertEquals("pick", result.data.getAction());

        AccountScopes scopes = roundTrip(new AccountScopes("token", new ArrayList<>(Arrays.asList("email", "profile"))),
                AccountScopes.CREATOR);
        assertEquals("token", scopes.label);
        assertEquals(Arrays.asList("email", "profile"), scopes.scopes);

        assertEquals(5, roundTrip(new ConnectionResponse(1, new ConnectionData("a", 5)), ConnectionResponse.CREATOR)
                .connectionData.sessionId);

        SignInResponse response = roundTrip(new SignInResponse(1, new ConnectionResult(4),
                new AccountData("a@b.test", Arrays.asList("email"))), SignInResponse.CREATOR);
        assertEquals(4, response.connectionResult.getErrorCode());
        assertEquals("a@b.test", response.accountData.accountName);
    }

    private static Parcel call(Parcelable arg) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
        data.writeInt(1);
        arg.writeToParcel(data, 0);
        return data;
    }

    @Test
    public void callbacksStubAcksAndPostsTheResponse() throws Exception {
        SignInServiceStub stub = new SignInServiceStub(new Handler(Looper.getMainLooper()));
        SignInResponse response = new SignInResponse(1, new ConnectionResult(0), null);
        Parcel reply = Parcel.obtain();
        assertTrue(stub.transact(8, call(response), reply, 0));
        reply.readException();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, stub.response.connectionResult.getErrorCode());

        assertFalse(stub.transact(5, call(new Status(8)), Parcel.obtain(), 0));
        Parcel extra = call(response);
        extra.writeInt(9);
        assertThrows(BadParcelableException.class, () -> stub.transact(8, extra, Parcel.obtain(), 0));
    }

    @Test
    public void proxiesTransactOverALocalBinder() throws Exception {
        int[] code = new int[1];
        Object[] got = new Object[2];
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                code[0] = c;
                if (c == 46) {
                    data.enforceInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                    got[0] = data.readStrongBinder();
                    assertEquals(1, data.readInt());
                    got[1] = ConnectionRequest.CREATOR.createFromParcel(data);
                } else {
                    data.enforceInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
                }
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            }
        };
        assertTrue(new GoogleCertificatesClient(service).isGoogleSigned());
        assertEquals(7, code[0]);

        ServiceCallback callback = new ServiceCallback();
        new GmsServiceBrokerProxy(service).getService(callback, new ConnectionRequest(6, 93, "com.solrodor"));
        assertEquals(46, code[0]);
        assertSame(callback, got[0]);
        assertEquals(93, ((ConnectionRequest) got[1]).serviceId);
        assertEquals("com.solrodor", ((ConnectionRequest) got[1]).callingPackage);
        assertSame(service, new SignInServiceProxy(service).asBinder());
    }
}
