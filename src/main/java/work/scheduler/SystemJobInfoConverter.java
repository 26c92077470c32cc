/*
 * Builds the ComponentName for WorkManager's SystemJobService once, from the application context,
 * and keeps it together with a prefixed log tag.
 */
package work.scheduler;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import androidx.work.Logger;

public final class SystemJobInfoConverter {
    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");
    public final ComponentName componentName;

    public SystemJobInfoConverter(Context context) {
        // Using the application context avoids holding a reference to whatever Activity or Service
        // was passed in.
        Context appContext = context.getApplicationContext();
        this.componentName = new ComponentName(appContext, SystemJobService.class);
    }
}
