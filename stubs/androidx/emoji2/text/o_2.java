/* Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader (its R8 name; served emoji2 keeps it private):
   the context the default config is made from. */
package androidx.emoji2.text;

import android.content.Context;

public final class o_2 {
    public final Context R;

    public o_2(Context context) {
        this.R = context.getApplicationContext();
    }
}
