/* Stand-in for Google Mobile Ads' client registry (not served). */
package adclient;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final Object factory = new Object();
}
