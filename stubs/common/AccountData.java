/* Stand-in for Play-services' ResolveAccountResponse (not served): the resolved account's name and scopes. */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class AccountData implements Parcelable {
    public final String accountName;
    public final List<String> scopes;

    public AccountData(String accountName, List<String> scopes) {
        this.accountName = accountName;
        this.scopes = scopes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes just the name and scopes, while the real response is a SafeParcelable carrying a
        // version, an account binder and a ConnectionResult.
        out.writeString(accountName);
        out.writeStringList(scopes);
    }

    public static final Parcelable.Creator<AccountData> CREATOR = new Parcelable.Creator<AccountData>() {
        @Override
        public AccountData createFromParcel(Parcel in) {
            String name = in.readString();
            ArrayList<String> scopes = in.createStringArrayList();
            return new AccountData(name, scopes);
        }

        @Override
        public AccountData[] newArray(int size) {
            return new AccountData[size];
        }
    };
}
