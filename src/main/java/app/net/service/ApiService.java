/*
 * Convenience facade over the shared SfRequestManager singleton. Each method posts either a JSON
 * string or a parameter map and passes the resulting Flowable through
 * RxUtil.observableTransformer(). The methods differ only in which inherited ApiRequest call they
 * use: a raw string, a single object, a list, or variants that take a separate base URL and
 * sub-path or a custom top-level key. createMap sizes a HashMap for an expected number of
 * parameters.
 */
package app.net.service;

import app.net.SfRequestManager;
import app.util.RxUtil;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

/**
 * 通用Api服务
 */
public class ApiService {
    /**
     * {@param url} 返回 字符串
     */
    public Flowable<String> requestString(String url, String reqData) {
        // Every method uses the same singleton, so headers added through
        // SfRequestManager.addHeader apply to these calls too.
        return SfRequestManager.getInstance()
                .postJson(url, reqData)
                .compose(RxUtil.observableTransformer());
    }

    /**
     * {@param url} 返回 对象
     */
    public <T> Flowable<T> requestObject(String url, String reqData, Class<T> rspSubCls) {
        return SfRequestManager.getInstance()
                .postJsonAs(url, reqData, rspSubCls)
                .compose(RxUtil.observableTransformer());
    }

    /**
     * {@param url} 返回 对象，自定义顶层Key
     */
    public <T> Flowable<T> requestObjectWithKey(String url, String reqData, String rootKey, Class<T> rspSubCls) {
        // rootKey is passed through to pick the top-level field that holds the result instead of
        // the default one.
        return SfRequestManager.getInstance()
                .postJsonWithBaseAs(url, reqData, rootKey, rspSubCls)
                .compose(RxUtil.observableTransformer());
    }

    /**
     * {@param url} 返回 对象
     */
    public <T> Flowable<T> requestObjectWithParams(String url, String subUrl, HashMap<String, Object> params, Class<T> rspSubCls) {
        // url is the base address and subUrl the path under it, as ImageUploadService uses it.
        return SfRequestManager.getInstance()
                .postObjectJsonWithBaseAs(url, subUrl, params, rspSubCls)
                .compose(RxUtil.observableTransformer());
    }

    /**
     * {@param url} 返回 字符串
     */
    public Flowable<String> postString(String url, HashMap<String, Object> params) {
        return SfRequestManager.getInstance()
                .postObjectJson(url, params)
                .compose(RxUtil.observableTransformer());
    }

    /**
     * {@param url} 返回 对象
     */
    public <T> Flowable<T> postObject(String url, HashMap<String, Object> params, Class<T> rspSubCls) {
        return SfRequestManager.getInstance()
                .postObjectJsonAs(url, params, rspSubCls)
                .compose(RxUtil.observableTransformer());
    }

    /**
     * {@param url} 返回 List
     */
    public <T> Flowable<List<T>> requestList(String url, String reqData, Class<T> rspSubCls) {
        return SfRequestManager.getInstance()
                .postJsonList(url, reqData, rspSubCls)
                .compose(RxUtil.observableTransformer());
    }

    /**
     * {@param url} 返回 List
     */
    public <T> Flowable<List<T>> requestListWithParams(String url, String subUrl, HashMap<String, Object> params, Class<T> rspSubCls) {
        return SfRequestManager.getInstance()
                .postObjectJsonListWithBase(url, subUrl, params, rspSubCls)
                .compose(RxUtil.observableTransformer());
    }

    /**
     * {@param url} 返回 List
     */
    public <T> Flowable<List<T>> postList(String url, HashMap<String, Object> params, Class<T> rspSubCls) {
        return SfRequestManager.getInstance()
                .postObjectJsonList(url, params, rspSubCls)
                .compose(RxUtil.observableTransformer());
    }

    /**
     * 创建请求参数
     */
    public HashMap<String, Object> createMap(int size) {
        // Capacity is size divided by HashMap's default 0.75 load factor, rounded to the nearest
        // integer by adding 0.5 before the cast, so size entries fit without a resize. Example:
        // size 6 gives 6/0.75+0.5 = 8.5, cast to 8, whose resize threshold is 6.
        return new HashMap<>((int) (size / 0.75f + 0.5f));
    }
}
