/*
 * Shows a media type's name and its count. When the bean's isAnim flag is set, the count is handed
 * to StringUtils.numAnim together with the target TextView. Otherwise the count is written
 * directly.
 */
package com.fenrolio.yc.view.adpater.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.mvp.model.MediaBean;
import com.fenrolio.yc.utils.StringUtils;

import org.xutils.view.annotation.ViewInject;

public class MediaItemView extends BaseViewHolder<MediaBean> {

    @ViewInject(R.id.item_testing_mediaType)
    TextView item_testing_mediaType;
    @ViewInject(R.id.item_testing_count)
    TextView item_testing_count;

    public MediaItemView(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Context context, MediaBean bean,int position) {
        item_testing_mediaType.setText(bean.mediaName);
        if(bean.isAnim){
            // numAnim gets the count as text plus the target view, and it is responsible for
            // setting that view's text.
            StringUtils.numAnim(bean.mediaCount+"",item_testing_count,500L,-0.1f,true);
        }else{
            // Without animation the number is shown plainly. For example, mediaCount 42 shows
            // "42".
            item_testing_count.setText(bean.mediaCount+"");
        }
    }
}
