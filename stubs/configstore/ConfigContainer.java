/* Stand-in for Remote Config's ConfigContainer (Firebase is not served): the fetched values and personalization metadata. */
package configstore;

import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject configs;
    public final JSONObject personalizationMetadata;

    public ConfigContainer(JSONObject configs, JSONObject personalizationMetadata) {
        this.configs = configs;
        this.personalizationMetadata = personalizationMetadata;
    }
}
