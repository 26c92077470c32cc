/* Stand-in for Remote Config's merged Callable (Firebase is not served); kind 4 stores the settings. */
package o3;

import java.util.concurrent.Callable;

import ab.b_2;
import app.util.m_2;

public final class g_2 implements Callable<Void> {
    private final b_2 remoteConfig;
    private final int kind;
    private final m_2 settings;

    public g_2(b_2 remoteConfig, int kind, m_2 settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        if (kind == 4) {
            remoteConfig.settings = settings;
        }
        return null;
    }
}
