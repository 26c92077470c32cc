/* Stand-in for Play-services' R8-merged SafeParcelable creators (not served): kind 15 SignInResult,
   16 AccountScopes, 17 ConnectionResponse, 18 SignInResponse, 19 ConnectionRequest; each reads back with
   the served SafeParcelReader what its writer wrote, skipping unknown fields. */
package gms.remote;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import common.AccountData;
import common.ConnectionData;
import parcel.ParcelHelper;
import signin.AccountScopes;
import signin.ConnectionResponse;
import signin.SignInResponse;
import signin.SignInResult;

public final class ParcelableWriter implements Parcelable.Creator {
    public final int kind;

    public ParcelableWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        int i1 = 0, i2 = 0;
        Object o1 = null, o2 = null, o3 = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            int id = SafeParcelReader.getFieldId(header);
            if (kind == 15 && id == 3) {
                o3 = SafeParcelReader.createParcelable(in, header, Intent.CREATOR);
            } else if (kind == 16 && id == 1) {
                o1 = SafeParcelReader.createStringList(in, header);
            } else if (kind == 16 && id == 2 || kind == 19 && id == 3) {
                o2 = SafeParcelReader.createString(in, header);
            } else if (kind == 17 && id == 2) {
                o2 = SafeParcelReader.createParcelable(in, header, ConnectionData.CREATOR);
            } else if (kind == 18 && id == 2) {
                o2 = SafeParcelReader.createParcelable(in, header, ConnectionResult.CREATOR);
            } else if (kind == 18 && id == 3) {
                o3 = SafeParcelReader.createParcelable(in, header, AccountData.CREATOR);
            } else if (id == 1) {
                i1 = SafeParcelReader.readInt(in, header);
            } else if (id == 2 && (kind == 15 || kind == 19)) {
                i2 = SafeParcelReader.readInt(in, header);
            } else {
                // Every field id not matched above is skipped, so each rebuilt object keeps only
                // the fields this stub reads, not all that the real Play-services classes parcel.
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        switch (kind) {
            case 15:
                return new SignInResult(i1, i2, (Intent) o3);
            case 16:
                return new AccountScopes((String) o2, (ArrayList) o1);
            case 17:
                return new ConnectionResponse(i1, (ConnectionData) o2);
            case 18:
                return new SignInResponse(i1, (ConnectionResult) o2, (AccountData) o3);
            default:
                return new ConnectionRequest(i1, i2, (String) o2);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 15:
                return new SignInResult[size];
            case 16:
                return new AccountScopes[size];
            case 17:
                return new ConnectionResponse[size];
            case 18:
                return new SignInResponse[size];
            default:
                return new ConnectionRequest[size];
        }
    }

    /** The GetServiceRequest writer: version 1, service id 2, calling package 3. */
    public static void write(ConnectionRequest request, Parcel out, int flags) {
        int header = ParcelHelper.beginObjectHeader(out, 20293);
        ParcelHelper.writeInt(out, 1, request.version);
        ParcelHelper.writeInt(out, 2, request.serviceId);
        ParcelHelper.writeString(out, 3, request.callingPackage);
        ParcelHelper.finishObjectHeader(out, header);
    }
}
