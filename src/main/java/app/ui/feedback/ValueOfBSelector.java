/*
 * Stateless Function1 that maps a SelectableItem to its tag field; the shared INSTANCE serves
 * every caller, and a null item makes checkNotNullParameter throw.
 */
package app.ui.feedback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.items.SelectableItem;

public final class ValueOfBSelector extends Lambda implements Function1 {
    public static final ValueOfBSelector INSTANCE = new ValueOfBSelector();

    public ValueOfBSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SelectableItem item = (SelectableItem) obj;
        Intrinsics.checkNotNullParameter(item, "it");
        return item.tag;
    }
}
