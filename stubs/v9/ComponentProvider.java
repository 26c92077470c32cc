/* Stand-in for Firebase's ComponentFactory (Firebase is not served). */
package v9;

import androidx.appcompat.widget.ComponentLookup;

public interface ComponentProvider {
    Object getComponents(ComponentLookup container);
}
