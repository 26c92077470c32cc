/* Stand-in for Play-services' IGmsCallbacks stub (not served): a Binder handed to the broker. */
package gms.remote;

import android.os.Binder;

public class ServiceCallback extends Binder {
}
