package viewcompat;

import java.util.WeakHashMap;

/**
 * The per-view property cache that the button helper touches before it reads padding.
 */
public final class ViewProps {
    public static final WeakHashMap<Object, Object> cache = new WeakHashMap<>();

    private ViewProps() {
    }
}
