/* Stand-in for an ads configuration object (ads SDK, not served). */
package config;

public class AdConfig {
}
