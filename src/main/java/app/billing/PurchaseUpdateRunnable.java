/*
 * Delivers a list from the billing manager to whichever screen or application owns the listener.
 * The outer kind sets what the list holds: 0 means SKU details as SkuInfo, and any other value
 * means purchases as PurchaseInfo. Inside each branch, the listener's type selects the target, and
 * the listener's context is cast to match it. For purchases, type 0 is MirrorApplication, 1 is
 * MainActivity and any other type is SettingActivity. For details, 1 is MainActivity and any other
 * type is SettingActivity, while type 0 uses no entries. A context of a different class throws
 * ClassCastException at the cast.
 */
package app.billing;

import android.content.ContextWrapper;

import com.fenvano.ads.openapp.AppOpenManager;
import com.solrodor.lightmirror.mirrorapp.MirrorApplication;
import com.solrodor.lightmirror.mirrorapp.R;
import com.solrodor.lightmirror.mirrorapp.ui.language.LanguageActivity;
import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;
import com.solrodor.lightmirror.mirrorapp.ui.main.setting.SettingActivity;
import com.solrodor.lightmirror.mirrorapp.ui.splash.SplashActivity;

import callbacks.BillingEventHandler;
import databinding.SettingBinding;
import prefs.AppPrefs;
import sku.PurchaseInfo;
import sku.SkuInfo;
import textutil.TextMatcher;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseUpdateRunnable implements Runnable {
    public final int kind;
    public final PurchaseManager manager;
    public final List list;

    public PurchaseUpdateRunnable(PurchaseManager purchaseManager, List list, int kind) {
        this.kind = kind;
        this.manager = purchaseManager;
        this.list = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String salePrice;
        String skuId;
        switch (this.kind) {
            case 0:
                BillingEventHandler detailsHandler = (BillingEventHandler) this.manager.listener;
                int detailsType = detailsHandler.type;
                ContextWrapper detailsContext = detailsHandler.context;
                switch (detailsType) {
                    // Type 0 only passes the list to k9.e_2.j and uses none of its entries.
                    case 0:
                        k9.e_2.j(this.list, "skuDetails");
                        return;
                    case 1:
                        k9.e_2.j(this.list, "skuDetails");
                        List skuList = this.list;
                        // An empty list leaves priceSale, basePrice and currencyCode as they were.
                        if (!skuList.isEmpty()) {
                            // Each non-null entry overwrites the same three MainActivity fields.
                            // With several SKUs, the last non-null one is what remains.
                            for (SkuInfo skuInfo : (List<SkuInfo>) skuList) {
                                if (skuInfo != null) {
                                    MainActivity mainActivity = (MainActivity) detailsContext;
                                    String price = skuInfo.price;
                                    k9.e_2.i(price, "getPrice(...)");
                                    mainActivity.priceSale = price;
                                    // Micros are millionths of the currency unit: 4990000 becomes
                                    // 4.99.
                                    mainActivity.basePrice = skuInfo.priceAmountMicros / 1000000f;
                                    String currency = skuInfo.priceCurrencyCode;
                                    k9.e_2.i(currency, "getPriceCurrencyCode(...)");
                                    mainActivity.currencyCode = currency;
                                }
                            }
                            return;
                        }
                        return;
                    default:
                        k9.e_2.j(this.list, "skuDetails");
                        List skuDetails = this.list;
                        SettingActivity settingActivity = (SettingActivity) detailsContext;
                        ArrayList proSkus = new ArrayList();
                        for (Object obj : skuDetails) {
                            SkuInfo candidate = (SkuInfo) obj;
                            // A null entry, or one with a null sku, is compared as null. An entry
                            // is kept only when k9.e_2.c accepts its id against the pro_key
                            // resource string.
                            if (candidate == null || (skuId = candidate.sku) == null) {
                                skuId = null;
                            }
                            if (k9.e_2.c(skuId, settingActivity.getString(R.string.pro_key))) {
                                proSkus.add(obj);
                            }
                        }
                        // Only the first matching SKU is used. With no match, salePrice is null
                        // and is still handed to the format resource.
                        SkuInfo proSku = (SkuInfo) (proSkus.isEmpty() ? null : proSkus.get(0));
                        if (proSku == null || (salePrice = proSku.price) == null) {
                            salePrice = null;
                        }
                        // The pro SKU's price is inserted into the setting_sale_price string and
                        // shown in salePriceText through the activity's binding.
                        String string = settingActivity.getResources().getString(R.string.setting_sale_price, salePrice);
                        k9.e_2.i(string, "getString(...)");
                        ((SettingBinding) settingActivity.getBinding()).salePriceText.setText(string);
                        return;
                }
            default:
                BillingEventHandler purchasesHandler = (BillingEventHandler) this.manager.listener;
                int purchasesType = purchasesHandler.type;
                ContextWrapper purchasesContext = purchasesHandler.context;
                // purchasedSku is only overwritten by non-null entries, so a null entry is tested
                // against the sku of the previous non-null entry.
                String purchasedSku = "";
                switch (purchasesType) {
                    case 0:
                        k9.e_2.j(this.list, "purchases");
                        List purchases = this.list;
                        for (PurchaseInfo purchase : (List<PurchaseInfo>) purchases) {
                            if (purchase != null) {
                                purchasedSku = purchase.sku;
                                k9.e_2.g(purchasedSku);
                            }
                            ContextWrapper application = (MirrorApplication) purchasesContext;
                            // A purchase counts when TextMatcher.matches returns true for pro_key
                            // or for any of donate1 to donate4. The other two purchase branches
                            // use the same five resources.
                            if (TextMatcher.matches(purchasedSku, application.getString(R.string.pro_key)) || TextMatcher.matches(purchasedSku, application.getString(R.string.donate1)) || TextMatcher.matches(purchasedSku, application.getString(R.string.donate2)) || TextMatcher.matches(purchasedSku, application.getString(R.string.donate3)) || TextMatcher.matches(purchasedSku, application.getString(R.string.donate4))) {
                                // The purchased flag is stored before the app-open manager is
                                // touched. An exception from setEnabled is caught and printed, and
                                // the flag stays set.
                                AppPrefs.setPurchased();
                                try {
                                    AppOpenManager.instance.setEnabled(false, SplashActivity.class, LanguageActivity.class);
                                    // The first matching purchase ends the run; later entries are
                                    // never examined.
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return;
                                }
                            }
                        }
                        return;
                    case 1:
                        k9.e_2.j(this.list, "purchases");
                        List mainPurchases = this.list;
                        for (PurchaseInfo purchase : (List<PurchaseInfo>) mainPurchases) {
                            if (purchase != null) {
                                purchasedSku = purchase.sku;
                                k9.e_2.g(purchasedSku);
                            }
                            MainActivity mainActivity = (MainActivity) purchasesContext;
                            if (TextMatcher.matches(purchasedSku, mainActivity.getString(R.string.pro_key)) || TextMatcher.matches(purchasedSku, mainActivity.getString(R.string.donate1)) || TextMatcher.matches(purchasedSku, mainActivity.getString(R.string.donate2)) || TextMatcher.matches(purchasedSku, mainActivity.getString(R.string.donate3)) || TextMatcher.matches(purchasedSku, mainActivity.getString(R.string.donate4))) {
                                // Only the first match calls disableAppOpenAd, and the loop
                                // returns right after it.
                                mainActivity.disableAppOpenAd();
                                return;
                            }
                        }
                        return;
                    default:
                        k9.e_2.j(this.list, "purchases");
                        for (PurchaseInfo purchase : (List<PurchaseInfo>) this.list) {
                            k9.e_2.g(purchase);
                            // Here the entry goes through k9.e_2.g and its sku is read directly,
                            // then turned into a String for the same five-resource match.
                            String sku = purchase.sku.toString();
                            SettingActivity settingActivity = (SettingActivity) purchasesContext;
                            if (TextMatcher.matches(sku, settingActivity.getString(R.string.pro_key)) || TextMatcher.matches(sku, settingActivity.getString(R.string.donate1)) || TextMatcher.matches(sku, settingActivity.getString(R.string.donate2)) || TextMatcher.matches(sku, settingActivity.getString(R.string.donate3)) || TextMatcher.matches(sku, settingActivity.getString(R.string.donate4))) {
                                // A match calls onProPurchased once and stops. With no match, the
                                // settings screen is left untouched.
                                settingActivity.onProPurchased();
                                return;
                            }
                        }
                        return;
                }
        }
    }
}
