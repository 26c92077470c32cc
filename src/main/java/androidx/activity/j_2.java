/* AndroidX ComponentActivity (served) under the R8 name TaggedRunnable kind 0 uses. */
package androidx.activity;

public class j_2 extends ComponentActivity {
}
