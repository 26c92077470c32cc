/* Stand-in for androidx.datastore's Final state (datastore-core is served, but this internal state class and its fields are not open to the app): the error that closed a store. */
package r1;

public final class i_2 {
    public final Throwable a;

    public i_2(Throwable finalException) {
        this.a = finalException;
    }
}
