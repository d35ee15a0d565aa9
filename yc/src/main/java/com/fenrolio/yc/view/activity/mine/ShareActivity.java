/*
 * Shows the signed-in user's QR code image and shares that same image URL to QQ, WeChat or WeChat
 * Moments through the Umeng share SDK. Activity results are forwarded back to the SDK so its share
 * callbacks can complete.
 */
package com.fenrolio.yc.view.activity.mine;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrolio.yc.R;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.constant.HttpConstants;
import com.fenrolio.yc.databinding.ActivityShareBinding;
import com.fenrolio.yc.utils.ShareUtils;
import com.fenrolio.yc.utils.TimeUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareActivity extends NewBaseActivity<ActivityShareBinding> {

    /**
     * Built once when the activity object is constructed, so it captures the user id, token and
     * date current at that moment; baseApp.userInfo must already be non-null then. The same string
     * is both the image loaded below and the payload every share button sends.
     */
    private String url = HttpConstants.getDomain()+"usercenter/qrcode/generateqrcode?url="
            +"http%3a%2f%2fshare.example%2f%23%2fhtmlserver%2fdownload"
            +"?userId="+ baseApp.userInfo.userId+"&token="+baseApp.userInfo.token
            +"&token="+ TimeUtils.getCurrentTime("yyyy-MM-dd");

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share;
    }

    @Override
    public void initView() {
        mDataBinding.setListener(this);

        // SOURCE keeps the originally fetched image data in Glide's disk cache.
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mDataBinding.shareQrcode);
    }

    public void share2QQ(View view) {
        ShareUtils.shareImage(this,url, SHARE_MEDIA.QQ);
    }

    public void share2WX(View view) {
        ShareUtils.shareImage(this,url, SHARE_MEDIA.WEIXIN);
    }

    public void share2WXFriends(View view) {
        ShareUtils.shareImage(this,url, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * 分享回调结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
