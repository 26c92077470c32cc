/*
 * Lazily creates the single ConsentManager and stores it in ConsentManager.instance, so every
 * later call returns that same object.
 */
package app.shared;

import android.content.Context;

import app.consent.ConsentManager;

/** ConsentManager's companion: hands out the one ConsentManager and keeps it in ConsentManager.instance. */
public final class ConsentManagerCompanion {
    public final int kind;
    public final int marker;

    public ConsentManagerCompanion(int kind, int marker) {
        this.kind = kind;
        this.marker = marker;
    }

    /**
     * The first read skips the lock once a manager exists. The second read inside the lock stops
     * two threads that both saw null from each building a manager. The manager always gets the
     * application context, never the caller's context.
     */
    public final ConsentManager getInstance(Context context) {
        ConsentManager manager = ConsentManager.instance;
        if (manager == null) {
            synchronized (this) {
                manager = ConsentManager.instance;
                if (manager == null) {
                    manager = new ConsentManager(context.getApplicationContext());
                    ConsentManager.instance = manager;
                }
            }
        }
        return manager;
    }
}
