/*
 * Shows WarnTaskBean rows by their searchKeys text and highlights the row whose realId equals the
 * id given at construction, using a colour chosen by the skin index. Each holder remembers the
 * bean it last bound. A tap on the row's content view passes that bean to the listener set through
 * setOnEventListener.
 */
package com.fenrolio.yc.view.adpater;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.mvp.model.WarnTaskBean;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {

    protected Context mContext;
    protected List<WarnTaskBean> mDatas;

    protected LayoutInflater mInflater;
    private String curRealId;
    private int skinIndex;

    /**
     * The list is kept by reference. If curRealId is null or empty, no row is highlighted.
     */
    public ContactAdapter(Context context, List<WarnTaskBean> datas, String curRealId, int skinIndex) {
        this.mContext = context;
        this.mDatas = datas;
        this.mInflater = LayoutInflater.from(context);
        this.curRealId = curRealId;
        this.skinIndex = skinIndex;
    }

    public List<WarnTaskBean> getDatas() {
        return mDatas;
    }

    /**
     * Returns this for chaining. It calls no notify method.
     */
    public ContactAdapter setDatas(List<WarnTaskBean> datas) {
        this.mDatas = datas;
        return this;
    }

    @Override
    public ContactAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(
                R.layout.item_contact, parent,
                false));
    }

    @Override
    public void onBindViewHolder(final ContactAdapter.ViewHolder holder, int position) {
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView item_contact_name;
        View content;
        private WarnTaskBean contackBean;

        public ViewHolder(View view) {
            super(view);
            item_contact_name = view.findViewById(R.id.item_contact_name);
            content = view.findViewById(R.id.content);
            content.setOnClickListener(this);
        }

        public void setData(WarnTaskBean bean) {
            this.contackBean = bean;
            // TextUtils.isEmpty handles null and empty ids before the comparison. For example,
            // curRealId "a1" highlights only beans whose realId is "a1".
            if (!TextUtils.isEmpty(curRealId) && curRealId.equals(bean.realId)) {
                // A skin index that matches none of the three constants leaves the background as
                // it was.
                if (skinIndex == CommonConstants.SKIN_DEFAULT) {
                    content.setBackgroundColor(Color.parseColor("#16374D"));
                } else if (skinIndex == CommonConstants.SKIN_WHITE) {
                    content.setBackgroundColor(Color.parseColor("#D5E9F7"));
                } else if (skinIndex == CommonConstants.SKIN_RED) {
                    content.setBackgroundColor(Color.parseColor("#EBEBEB"));
                }
            } else {
                // This resets the background on every non-matching bind, because a recycled view
                // may still carry a highlight.
                content.setBackgroundResource(R.drawable.common_translate_bg);
            }
            item_contact_name.setText(bean.searchKeys);
        }

        @Override
        public void onClick(View view) {
            // Reports the bean from the latest setData call on this holder.
            listener.contackItemClick(contackBean);
        }
    }

    private OnEventListener listener;

    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }

    public interface OnEventListener {
        void contackItemClick(WarnTaskBean bean);
    }
}
