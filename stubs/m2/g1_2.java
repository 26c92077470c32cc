/* Stand-in for the esafirm image picker's RecyclerViewManager (not served): config d, image
   adapter g, and the folder/image list setters. */
package m2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class g1_2 {
    public final Object d;
    public Object g;
    private final Context context;
    public final List folders = new ArrayList();
    public final List images = new ArrayList();

    public g1_2(Context context, Object config, Object imageAdapter) {
        this.context = context;
        this.d = config;
        this.g = imageAdapter;
    }

    public Context d() {
        return context;
    }

    public void m(List newFolders) {
        folders.clear();
        folders.addAll(newFolders);
    }

    public void n(List newImages) {
        images.clear();
        images.addAll(newImages);
    }
}
