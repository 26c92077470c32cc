/* Stand-in for Firebase's ComponentContainer (Firebase is not served). */
package androidx.appcompat.widget;

public interface ComponentLookup {
    <T> T get(Class<T> type);
}
