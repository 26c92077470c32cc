/* Stand-in for Firebase Messaging's WithinAppServiceConnection.BindRequest (package-private in the served
   firebase-messaging, so out of the app's reach): a the intent, b the task finished when the service is done with
   it. */
package xa;

import android.content.Intent;

import tasks.TaskSource;

public class e0_2 {
    public final Intent a;
    public final TaskSource b = new TaskSource();

    public e0_2(Intent a) {
        this.a = a;
    }
}
