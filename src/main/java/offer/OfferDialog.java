package offer;

import com.solrodor.lightmirror.mirrorapp.R;

import sale.PromptDialog;

/**
 * Sell-off offer prompt (ViewClickHandler and DismissKeyListener kind 4).
 */
public class OfferDialog extends PromptDialog {

    public OfferDialog() {
        super(R.layout.dialog_offer, 4);
    }
}
