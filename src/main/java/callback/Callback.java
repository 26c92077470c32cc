package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback the dialogs run (rating, dismiss, show). It is a Kotlin () -> Unit, so
 * it is read wherever a Function0 is expected.
 */
public interface Callback extends Function0<Unit> {
}
