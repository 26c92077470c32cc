/* Stand-in for Firebase's ComponentFactory as the app's minified copy names it (v9, method getComponents; the
   served ComponentFactory's method is create): builds a component from the served ComponentContainer. */
package v9;

import com.google.firebase.components.ComponentContainer;

public interface ComponentProvider {
    Object getComponents(ComponentContainer container);
}
