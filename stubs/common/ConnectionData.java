/* Stand-in for Play-services' ResolveAccountRequest (not served): the account to resolve and the session. */
package common;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionData implements Parcelable {
    public final String accountName;
    public final int sessionId;

    public ConnectionData(String accountName, int sessionId) {
        this.accountName = accountName;
        this.sessionId = sessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes a bare name and id, while the real request is a SafeParcelable carrying an
        // Account object and a sign-in account.
        out.writeString(accountName);
        out.writeInt(sessionId);
    }

    public static final Parcelable.Creator<ConnectionData> CREATOR = new Parcelable.Creator<ConnectionData>() {
        @Override
        public ConnectionData createFromParcel(Parcel in) {
            return new ConnectionData(in.readString(), in.readInt());
        }

        @Override
        public ConnectionData[] newArray(int size) {
            return new ConnectionData[size];
        }
    };
}
