package ui.sheet;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrodor.lightmirror.mirrorapp.R;

import bottomsheet.BaseBottomSheetFragment;
import home.ActivityRef;

/**
 * Premium offer sheet opened by a premium frame: the price beside the struck-out original price,
 * and three buttons handled by ButtonClickListener (0 continue, 1 privacy policy, 2 purchase).
 */
public final class PremiumSheet extends BaseBottomSheetFragment {
    public static final int $stable = 0;
    public ActivityRef host;
    public String pricePremium = "";
    public String originalPrice = "";

    @Override
    public int getTheme() {
        return R.style.BaseBottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_premium, container, false);
    }

    @Override
    public void onViewCreated(View view) {
        ((TextView) view.findViewById(R.id.tv_price)).setText(pricePremium);
        TextView original = view.findViewById(R.id.tv_original_price);
        original.setText(originalPrice);
        original.setPaintFlags(original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        view.findViewById(R.id.btn_continue).setOnClickListener(new ButtonClickListener(this, 0));
        view.findViewById(R.id.tv_privacy).setOnClickListener(new ButtonClickListener(this, 1));
        view.findViewById(R.id.btn_purchase).setOnClickListener(new ButtonClickListener(this, 2));
    }
}
