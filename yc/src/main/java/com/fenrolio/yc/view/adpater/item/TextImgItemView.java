/*
 * Shows an image with a caption. It uses the same MediaBean type as the count rows, but it reads
 * mediaCount as an image resource instead of a number.
 */
package com.fenrolio.yc.view.adpater.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.mvp.model.MediaBean;

import org.xutils.view.annotation.ViewInject;

public class TextImgItemView extends BaseViewHolder<MediaBean> {

    @ViewInject(R.id.item_txtImg_img)
    ImageView item_txtImg_img;
    @ViewInject(R.id.item_txtImg_txt)
    TextView item_txtImg_txt;


    /**
     * Unlike most rows here, the constructor leaves the view's layout params as they are.
     */
    public TextImgItemView(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Context context, MediaBean bean, int position) {
        // mediaCount holds a drawable resource id for this item type
        item_txtImg_img.setImageResource(bean.mediaCount);
        // mediaName is the caption, the same field MediaItemView uses as its label.
        item_txtImg_txt.setText(bean.mediaName);
    }
}
