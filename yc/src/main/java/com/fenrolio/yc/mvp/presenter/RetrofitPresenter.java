/*
 * Builds Retrofit service instances and runs their Observables through one shared reply handler.
 * request relies on the context that createApi last recorded, which it uses when the server
 * answers with status 2. request checks connectivity, runs the call on an IO thread and delivers
 * to IResponseListener on the Android main thread, turning each outcome into onSuccess or onFail
 * with a status code.
 */
package com.fenrolio.yc.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.base.YcptApp;
import com.fenrolio.yc.constant.HttpConstants;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.utils.LogUtils;
import com.fenrolio.yc.utils.NetworkUtils;
import com.fenrolio.yc.view.activity.login.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitPresenter {

    /**
     * This holds the context from the most recent createApi call, weakly, so a closed screen can be
     * collected. The status 2 login redirect only happens if that context is a NewBaseActivity.
     */
    private static WeakReference<Context> mContext;

    /**
     * Each call builds a new Retrofit with the domain read at that moment, so a change in
     * HttpConstants.getDomain takes effect for the next service created.
     */
    public static <T> T createApi(Context context, Class<T> cls) {
        mContext = new WeakReference<>(context);
        String domain = HttpConstants.getDomain();
        return new Retrofit.Builder()
                .baseUrl(domain)
                .addConverterFactory(GsonConverterFactory.create())
                .client(YcptApp.getInstance().genericClient()) // 设置okhttp解析网络请求
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(cls);
    }

    // 自定义请求
    public static <T> void request(Observable<T> ob, final RequestType requestType, final IResponseListener<T> listener, final String tag) {
        // With no network, the listener gets onFail at once on the calling thread and the
        // Observable is never subscribed, so no request is made.
        if (!NetworkUtils.isNetworkAvailable(YcptApp.getInstance())) {
            listener.onFail("无法连接网络,请检查你的网络...", requestType, tag, HttpConstants.ErrorCode.BROKENNET);
            return;
        }
        // Subscribing starts the cold Retrofit call; the Disposable is not kept, so a started
        // request runs to its end and then calls the listener.
        ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any error, whether an HTTP error status or an IO or parse failure, maps
                        // to one fixed message and BADREQUEST; the Throwable itself is not passed
                        // to the listener.
                        listener.onFail("抱歉、页面已丢失" ,requestType, tag, HttpConstants.ErrorCode.BADREQUEST);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(T t) {
                        String err1 = "数据获取失败";
                        if (t != null) {
                            Gson gson = new Gson();
                            // Serialises the whole response back to JSON only to log it under the
                            // given tag.
                            LogUtils.i("RetrofitPresenter", tag + "-->request:" + gson.toJson(t));
                            if (t instanceof BaseResponse) {
                                BaseResponse response = (BaseResponse) t;
                                // Status 1 passes the whole response, not just its data, to
                                // onSuccess.
                                if (response.status == 1) {
                                    listener.onSuccess(t, requestType, tag);
                                } else if (response.status == 2) {
                                    // Status 2 closes all but one activity and opens LoginActivity
                                    // from the screen that last called createApi, if that screen
                                    // is a NewBaseActivity; the listener gets neither callback.
                                    YcptApp.getInstance().clearActivitiesLeaveOne();
                                    Context context = mContext.get();
                                    if (context instanceof NewBaseActivity) {
                                        ((NewBaseActivity)context).jump2Act(LoginActivity.class, null, 0);
                                        ((NewBaseActivity)context).finish();
                                    }
                                } else {
                                    // Any other status reports the server message, or the default
                                    // text when that message is empty or null, together with the
                                    // server's own status; for example, status 0 with message "x"
                                    // gives onFail("x", ..., 0).
                                    if (!TextUtils.isEmpty(response.message)) {
                                        err1 = response.message;
                                    }
                                    listener.onFail(err1, requestType, tag, response.status);
                                }
                            } else {
                                // A body that is not a BaseResponse is reported with BADRESPONSE
                                // and the default text.
                                listener.onFail(err1, requestType, tag, HttpConstants.ErrorCode.BADRESPONSE);
                            }
                        } else {
                            listener.onFail(err1, requestType, tag, HttpConstants.ErrorCode.NULL);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Collects the stack trace of ex, then that of each cause in turn, into one string and returns
     * it.
     */
    private static String saveCrashInfoToFile(Throwable ex) {
        // 使用StringBuffer、StringWriter和PrintWriter，将bug的信息写入其中，然后转成String
        StringBuffer sb = new StringBuffer();
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter); // 将运行期错误的写进去
        // 如果存在子异常，循环写入到sb里面
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();// 错误原因结果集
        sb.append(result);
        return sb.toString();
    }

    /**
     * Receives the outcome of request; status is either the server status or an
     * HttpConstants.ErrorCode value, and callbacks arrive on the main thread, except the
     * no-network onFail, which comes on the caller's thread.
     */
    public interface IResponseListener<T> {
        void onSuccess(T t, RequestType requestType, String tag);

        void onFail(String msg, RequestType requestType, String tag, int status);
    }
}
