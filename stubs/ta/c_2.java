/* Stand-in for FirebaseInstallations (its lock and doRegistrationOrRefresh are private in the served
   firebase-installations): m is its lock; b (doRegistrationOrRefresh) is counted. */
package ta;

public class c_2 {
    public static final Object m = new Object();
    public int registrations;
    public boolean lastForceRefresh;

    public void b(boolean forceRefresh) {
        registrations++;
        lastForceRefresh = forceRefresh;
    }
}
