/* Stand-in for Firebase's EnhancedIntentService (Firebase is not served): each start intent is handed to
   handleIntent, then the service stops itself. */
package messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class IntentHandlerService extends Service {
    public static int DEFAULT_FLAGS = 0;

    public abstract void handleIntent(Intent intent);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handleIntent(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
