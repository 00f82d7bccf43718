/*
 * Fills each row of item_order_energy_rate from one EnergyRate.ResultData. The row shows the order
 * number, merchant number, creation time, a status label chosen from the numeric state, the price,
 * the account number and the region. Tapping the order number or the merchant number copies that
 * value through AppUtils.copyText.
 */
package com.welroto.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welroto.app.R;
import com.welroto.app.bean.EnergyRate;
import com.welroto.app.utils.AppUtils;

public class PowerRateAdapter extends BaseQuickAdapter<EnergyRate.ResultData, BaseViewHolder> {
    /**
     * Runs once per row being bound. It reads every field straight from item and sets any null
     * String into the TextView as-is.
     */
    @Override

    protected void convert(BaseViewHolder helper, final EnergyRate.ResultData item) {
        TextView orderNoView = helper.getView(R.id.recharge_power_rate_order_no);
        orderNoView.setText(item.getOrderNo());
        // item is final so the listener copies the order number of the row it was bound with.
        orderNoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.copyText(item.getOrderNo());
            }
        });


        TextView merchantNoView = helper.getView(R.id.recharge_power_rate_merchant_no);
        merchantNoView.setText(item.getMerchantNo());
        merchantNoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.copyText(item.getMerchantNo());
            }
        });


        ((TextView) helper.getView(R.id.recharge_power_rate_order_time)).setText(item.getCreateTime());


        TextView stateView = helper.getView(R.id.recharge_power_rate_payStatus);
        // state is an Integer unboxed by the switch, so a null state throws here. A code outside 1
        // to 9 leaves the status text untouched.
        switch (item.getState()) {
            case 1:
                stateView.setText("待支付");
                break;
            case 2:
                stateView.setText("待充值");
                break;
            case 3:
                stateView.setText("充值中");
                break;
            case 4:
                stateView.setText("充值完成");
                break;
            case 5:
                stateView.setText("支付失败");
                break;
            case 6:
                stateView.setText("充值失败");
                break;
            case 7:
                stateView.setText("已退款");
                break;
            // Codes 5 and 8 both show "payment failed".
            case 8:
                stateView.setText("支付失败");
                break;
            case 9:
                stateView.setText("退款中");
                break;

        }

        ((TextView) helper.getView(R.id.recharge_power_rate_orderAmount)).setText(item.getPayPrice());
        ((TextView) helper.getView(R.id.recharge_power_rate_mobile)).setText(item.getAccountNumber());
        ((TextView) helper.getView(R.id.recharge_power_rate_area)).setText(item.getPayRegion());
    }

    /**
     * Only the row layout is given here; the rows' data is supplied later through the base
     * adapter.
     */
    public PowerRateAdapter() {
        super(R.layout.item_order_energy_rate);
    }
}
