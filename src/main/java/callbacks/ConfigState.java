/*
 * Mutable holder for an enabled flag, a label and an ad configuration, with a copy constructor.
 */
package callbacks;

import config.AdConfig;

public final class ConfigState {
    public boolean enabled;
    public String label;
    public AdConfig adConfig;

    /**
     * Copies field by field, so the new state shares the same AdConfig object as the source.
     */
    public ConfigState(ConfigState config) {
        this.enabled = config.enabled;
        this.label = config.label;
        this.adConfig = config.adConfig;
    }

    public ConfigState() {}
}
