/* R8 static-helper bag: h = emoji2's DefaultEmojiCompatConfig.create (served), null when no font provider. */
package com.google.android.gms.internal.measurement;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.h_2;

public final class j4_2 {
    private j4_2() {
    }

    public static h_2 h(Context context) {
        FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(context);
        return config == null ? null : new h_2(config);
    }
}
