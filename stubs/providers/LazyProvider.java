/* Stand-in for Firebase's inject Provider (Firebase is not served). */
package providers;

public interface LazyProvider {
    Object get();
}
