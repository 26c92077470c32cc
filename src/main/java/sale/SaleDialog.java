/*
 * Shows the sale prompt with two prices, which are assigned to the fields before the view is
 * created; fields left empty show blank text.
 */
package sale;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solrodor.lightmirror.mirrorapp.R;

/**
 * Sale prompt (ViewClickHandler and DismissKeyListener kind 3): the sale price beside the struck-out original price.
 */
public class SaleDialog extends PromptDialog {
    public String priceSale = "";
    public String originalPrice = "";

    public SaleDialog() {
        super(R.layout.dialog_sale, 3);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Running the base first wires continue, close and back before the prices are filled in.
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_price_sale)).setText(priceSale);
        TextView original = view.findViewById(R.id.tv_original_price);
        original.setText(originalPrice);
        // OR-ing keeps the view's existing paint flags and adds the strike-through line.
        original.setPaintFlags(original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
