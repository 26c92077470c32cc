/*
 * Handles clicks for two adapters, chosen by mode: 0 toggles a chip's selection, and any other
 * value handles a tap on a frame thumbnail. target and data hold the two objects captured for that
 * mode and are cast on click, so each mode must be built with matching types. For a premium frame
 * it opens a PremiumSheet. Otherwise the frame's asset image is decoded and passed to the host. In
 * both frame cases the bottom sheet is then dismissed and the position saved under position_frame.
 * Asset read failures are rethrown unchecked.
 */
package app.chips;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;

import java.io.IOException;
import java.io.InputStream;

import app.framelist.FrameAdapter;
import app.frames.FrameImage;
import home.ActivityRef;
import app.items.SelectableItem;
import prefs.AppPrefs;
import ui.sheet.FrameBottomSheet;
import ui.sheet.PremiumSheet;
import ui.sheet.SheetListener;

import kotlin.jvm.internal.Intrinsics;

public final class ChipClickListener implements View.OnClickListener {

    /**
     * 0 selects the chip toggle; every other value selects the frame branch.
     */
    public final int mode;
    /**
     * Mode 0: target is the SelectableItem and data its ChipAdapter; otherwise target is the
     * FrameAdapter and data the FrameImage.
     */
    public final Object target, data;
    /**
     * Adapter position captured at bind time, reported to the chip listener or saved as the chosen
     * frame.
     */
    public final int position;

    @Override
    public void onClick(View view) {
        try {
            switch (mode) {
                case 0:
                    SelectableItem pair = (SelectableItem) target;
                    ChipAdapter adapter = (ChipAdapter) data;
                    Intrinsics.checkNotNullParameter(pair, "$itemPair");
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    // Flipped before the listener runs, so the listener already sees the new
                    // state.
                    pair.selected = !pair.selected;

                    adapter.listener.invoke(position);

                    // Rebinds only this row so its colours follow the new flag.
                    adapter.notifyItemRangeChanged(position, 1, null);
                    break;
                default:
                    FrameAdapter frameAdapter = (FrameAdapter) target;
                    FrameImage url = (FrameImage) data;
                    Intrinsics.checkNotNullParameter(frameAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(url, "$url");
                    SheetListener listener = frameAdapter.listener;
                    // With no listener on the frame adapter, the click shows nothing, dismisses
                    // nothing and saves no position.
                    if (listener != null) {
                        FrameBottomSheet sheet = listener.sheet;
                        sheet.getClass();
                        boolean premiumSelected = url.premium;
                        if (premiumSelected) {
                            ActivityRef host = sheet.callback;
                            // Without a host, a premium click shows no offer but still reaches the
                            // dismiss and save below.
                            if (host != null) {
                                MainActivity inst = host.activity;
                                String pricePremium = inst.priceSale;
                                // The comparison price is twice basePrice, formatted in the
                                // activity's currency code.
                                String originalPrice = inst.formatPrice(inst.basePrice * 2, inst.currencyCode);
                                ActivityRef connection = new ActivityRef(inst);
                                Intrinsics.checkNotNullParameter(pricePremium, "pricePremium");
                                Intrinsics.checkNotNullParameter(originalPrice, "originalPrice");
                                PremiumSheet sPb = new PremiumSheet();
                                sPb.host = connection;
                                sPb.pricePremium = pricePremium;
                                sPb.originalPrice = originalPrice;
                                sPb.show(inst.getSupportFragmentManager(), "PremiumBottomSheet");
                            }
                        }
                        else {
                            final String image = url.fileName;
                            final Bitmap bitmap;
                            // An empty file name means no frame: the host receives a null bitmap
                            // and no asset is read.
                            if (Intrinsics.areEqual(image, "")) {
                                ActivityRef host = sheet.callback;
                                if (host != null) {
                                    bitmap = null;
                                    host.onFrameSelected(bitmap);
                                }
                            } else {
                                Context context = sheet.getContext();
                                // Throws if the sheet has no context, since assets are reached
                                // through it.
                                Intrinsics.checkNotNull(context);
                                // Frames come from the assets image folder; a missing file raises
                                // IOException, which is rethrown below.
                                InputStream inputStream = context.getAssets().open("image/" + image);
                                Intrinsics.checkNotNullExpressionValue(inputStream, "open(...)");
                                // decodeStream gives null for data it cannot decode, which reaches
                                // the host just like the empty-name case.
                                bitmap = BitmapFactory.decodeStream(inputStream);
                                inputStream.close();
                                ActivityRef host = sheet.callback;
                                if (host != null) {
                                    host.onFrameSelected(bitmap);
                                }
                            }
                        }
                        // Runs for premium and regular frames alike, so showing the premium offer
                        // also closes the frame sheet.
                        sheet.dismiss();
                        SharedPreferences preferences = AppPrefs.preferences;
                        // Preferences must be set before any click. When they are null,
                        // throwUninitializedPropertyAccessException is called, and if it returns, a
                        // NullPointerException is thrown.
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("preferences");
                            throw null;
                        } else {
                            android.content.SharedPreferences.Editor editor = preferences.edit();
                            Intrinsics.checkNotNull(editor);
                            editor.putInt("position_frame", position);
                            editor.apply();
                        }
                    }

                    break;
            }
        } catch (IOException e) {
            // Passes the IOException on unwrapped, so callers see its original type.
            throw sneakyThrow(e);
        }
    }

    public ChipClickListener(Object target, Object data, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    /** Rethrows a checked exception unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the exception is thrown as is; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
