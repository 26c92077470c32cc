/* emoji2's FontRequestEmojiCompatConfig under its R8 name: a is its metadata loader. */
package androidx.emoji2.text;

public final class h_2 {
    public final u_2 a;

    public h_2(FontRequestEmojiCompatConfig config) {
        this.a = new u_2(config);
    }
}
