/*
 * Lets the user pick one entry from a fixed list of thirteen industries shown in a RecyclerView,
 * then confirm it with a separate button. The state field of each IndustryList marks the selected
 * row as 1 and the others as 0. ItemViewHolder flips these states on tap, and curIndex remembers
 * the chosen position. curSkinIndex styles the rows, and it should be set before the content view
 * is built, because initView reads it once for the list background. The confirm button passes the
 * chosen item to OnEventListener and dismisses only once a row is selected.
 */
package com.fenrolio.yc.view.activity.dailog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseRecycleAdapter;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.mvp.model.vip.IndustryList;
import com.fenrolio.yc.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ListSelectDialog extends AbsDialog implements View.OnClickListener {
    public ListSelectDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        // Every row uses these LayoutParams: full width and a height of 56dp converted to pixels
        // for this context.
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtil.dip2px2float(mContext, 56));
    }

    public ListSelectDialog(@NonNull Context context, int theme) {
        super(context, theme);
        mContext = context;
        // Row height of 56dp, which ItemViewHolder applies to every row.
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtil.dip2px2float(mContext, 56));
    }

    private Context mContext;
    private OnEventListener listener;
    private List<IndustryList> data;
    private RecyclerView dialog_rv;
    private BaseRecycleAdapter adapter;
    /**
     * Adapter position of the selected row. It is -1 until the first tap, and the confirm click
     * checks it against the bounds of data.
     */
    private int curIndex = -1;
    private int curSkinIndex = CommonConstants.SKIN_DEFAULT;
    private LinearLayout.LayoutParams params;

    @Override
    protected View buildContentView(Context context) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_list_select, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        dialog_rv = (RecyclerView) view.findViewById(R.id.dialog_rv);
        // The adapter is built over the list that setData returns, which is the same list the data
        // field holds. So the state changes made through data are what the rows show when they
        // rebind.
        adapter = new BaseRecycleAdapter(mContext, setData()) {
            @Override
            public BaseViewHolder getMyViewHolder() {
                return new ItemViewHolder(View.inflate(ListSelectDialog.this.getContext(), R.layout.dialog_item_list_select, null));
            }
        };
        dialog_rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        dialog_rv.setAdapter(adapter);
        // The list gets an explicit background only under a non-default skin. This check runs
        // once, at build time, so a later setCurSkinIndex does not change it.
        if(curSkinIndex != CommonConstants.SKIN_DEFAULT){
            dialog_rv.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        view.findViewById(R.id.dialog_over).setOnClickListener(this);
    }

    public void setCurSkinIndex(int curSkinIndex) {
        this.curSkinIndex = curSkinIndex;
    }

    private List<IndustryList> setData() {
        // Rebuilds data with ids 1 to 13 in display order. No state is set here, so each row
        // starts with whatever state the IndustryList constructor gives it.
        data = new ArrayList<>();
        data.add(new IndustryList(1, "IT/通信/电子/互联网"));
        data.add(new IndustryList(2, "金融业"));
        data.add(new IndustryList(3, "房地产/建筑业"));
        data.add(new IndustryList(4, "商业服务"));
        data.add(new IndustryList(5, "贸易/批发/零售/租赁业"));
        data.add(new IndustryList(6, "文体教育/工艺美术"));
        data.add(new IndustryList(7, "生产/加工/制造"));
        data.add(new IndustryList(8, "政府/非盈利性机构"));
        data.add(new IndustryList(9, "农/林/牧/渔"));
        data.add(new IndustryList(10, "能源/矿产/环保"));
        data.add(new IndustryList(11, "文化/传媒/娱乐/体育"));
        data.add(new IndustryList(12, "交通/运输/物流/仓储"));
        data.add(new IndustryList(13, "服务业/其它"));
        return data;
    }

    public interface OnEventListener {
        void selectOver(IndustryList bean);
    }

    private class ItemViewHolder extends BaseViewHolder<IndustryList> implements View.OnClickListener {
        private TextView item_dialog_content;
        private View item_dialog_line;
        private IndustryList bean;
        private int postion = -1;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            item_dialog_content = (TextView) itemView.findViewById(R.id.item_dialog_content);
            item_dialog_line = itemView.findViewById(R.id.item_dialog_line);
            itemView.setLayoutParams(params);
            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(Context context, IndustryList bean, int postion) {
            this.bean = bean;
            this.postion = postion;
            item_dialog_content.setText(bean.getName());
            // Row styling depends only on bean.state. A state of 0 shows the divider and clears
            // the background. Any other value hides the divider and applies the highlight of the
            // current skin. A skin value outside the three constants changes only the divider.
            if(bean.state == 0){
                item_dialog_line.setVisibility(View.VISIBLE);
            }else{
                item_dialog_line.setVisibility(View.GONE);
            }
            if(curSkinIndex ==CommonConstants.SKIN_DEFAULT){
                if(bean.state == 0){
                    itemView.setBackgroundResource(0);
                }else{
                    itemView.setBackgroundResource(R.mipmap.img_date_select);
                }
            }else if(curSkinIndex ==CommonConstants.SKIN_WHITE){
                if(bean.state == 0){
                    itemView.setBackgroundResource(0);
                    item_dialog_content.setTextColor(Color.parseColor("#333333"));
                }else{
                    itemView.setBackgroundColor(Color.parseColor("#D5E9F7"));
                    item_dialog_content.setTextColor(Color.parseColor("#1E82D2"));
                }
            }else if(curSkinIndex ==CommonConstants.SKIN_RED){
                if(bean.state == 0){
                    itemView.setBackgroundResource(0);
                }else{
                    itemView.setBackgroundColor(Color.parseColor("#f5f5f5"));
                }
            }
        }

        @Override
        public void onClick(View v) {
            // The first selection highlights this row in place, without a rebind, because no
            // earlier row needs clearing.
            if (curIndex == -1) {
                if(curSkinIndex ==CommonConstants.SKIN_DEFAULT){
                    itemView.setBackgroundResource(R.mipmap.img_date_select);
                    item_dialog_line.setVisibility(View.GONE);
                }else if(curSkinIndex ==CommonConstants.SKIN_WHITE){
                    itemView.setBackgroundColor(Color.parseColor("#D5E9F7"));
                    item_dialog_content.setTextColor(Color.parseColor("#1E82D2"));
                }else if(curSkinIndex ==CommonConstants.SKIN_RED){
                    itemView.setBackgroundColor(Color.parseColor("#f5f5f5"));
                }
                bean.state = 1;
            } else {
                // A later selection clears the state of the previous row and marks this one.
                // notifyDataSetChanged then rebinds every row, so setData redraws both. Example:
                // tap row 2, then row 5; row 2 goes back to state 0, row 5 is highlighted, and
                // curIndex becomes 5. Tapping the selected row again resets and then re-sets the
                // same bean, so it stays selected.
                data.get(curIndex).state = 0;
                bean.state = 1;
                adapter.notifyDataSetChanged();
            }
            // postion holds the position from the most recent setData bind of this holder.
            curIndex = postion;
        }
    }

    @Override
    public void onClick(View v) {
        // With no row selected, the click is ignored and the dialog stays open.
        if (curIndex >= 0 && curIndex < data.size()) {
            listener.selectOver(data.get(curIndex));
            dismiss();
        }
    }

    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }
}
