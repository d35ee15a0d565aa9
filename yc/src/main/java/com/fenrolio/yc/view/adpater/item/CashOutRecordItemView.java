/*
 * Binds one cash-out record to a list row. The status code chooses the heading and the status
 * label, and the amount and creation time are shown as given. The constructor applies the caller's
 * layout params to the row.
 */
package com.fenrolio.yc.view.adpater.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.mvp.model.CashOutRecordEntity;

import java.math.BigDecimal;

import org.xutils.view.annotation.ViewInject;

public class CashOutRecordItemView extends BaseViewHolder<CashOutRecordEntity> {
    @ViewInject(R.id.item_cashOut_amount)
    TextView item_cashOut_amount;
    @ViewInject(R.id.item_cashOut_type)
    TextView item_cashOut_type;
    @ViewInject(R.id.item_cashOut_time)
    TextView item_cashOut_time;
    @ViewInject(R.id.item_cashOut_name)
    TextView item_cashOut_name;
    public CashOutRecordItemView(@NonNull View itemView, ViewGroup.LayoutParams layoutParams) {
        super(itemView);
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void setData(Context context, CashOutRecordEntity entity, int position) {
        // Only reStatus 2 (success, "已提现") and 0 (failure, refunded "已返还") write the name and type
        // views. Any other value leaves both views untouched.
        switch(entity.reStatus){
            case 2:
                item_cashOut_name.setText("金额提现成功");
                item_cashOut_type.setText("已提现");
                break;
            case 0:
                item_cashOut_name.setText("金额提现失败");
                item_cashOut_type.setText("已返还");
                break;
        }
        // The amount goes through BigDecimal before it is joined to the ￥ sign, so a money value
        // of 12.5 shows as "￥12.5".
        item_cashOut_amount.setText("￥"+new BigDecimal(entity.money));
        item_cashOut_time.setText(entity.createTime);
    }
}
