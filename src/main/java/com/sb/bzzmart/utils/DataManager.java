/*
 * Single gateway to the shop's HTTP API: a Retrofit interface describes the calls, and each public
 * method returns its call as an Observable. Requests run on the RxJava io scheduler, and results
 * are delivered on the Android main thread, so subscribers may touch views directly. Every request
 * carries the current sign-in token as a header. The interceptor reads that token when each
 * request is sent, so signing in or out takes effect without rebuilding this object.
 */
package com.sb.bzzmart.utils;

import android.content.Context;

import com.sb.bzzmart.R;
import com.sb.bzzmart.data.UserManager;
import com.sb.bzzmart.data.entity.ProductHtml;
import com.sb.bzzmart.data.entity.SearchLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class DataManager {

    interface Api {

        @FormUrlEncoded
        @POST("cart/{id}")
        Observable<Object> addCart(@Path("id") String productId, @Field("productAmt") int productAmt, @Field("orderType") int orderType, @FieldMap Map<String, String> map);

        @POST("like/{id}")
        Observable<Object> addLike(@Path("id") String id);

        @DELETE("like/{id}")
        Observable<Object> removeLike(@Path("id") String id);

        @FormUrlEncoded
        @POST("groupbuy/{id}")
        Observable<Object> addGroupBuy(@Field("orderType") String orderType, @Path("id") String subProductId, @Field("productAmt") int productAmt, @FieldMap Map<String, String> map);

        @GET("product/{id}")
        Observable<ProductHtml> getProductHtml(@Path("id") String productId);

        @GET("search")
        Observable<List<SearchLog>> getSearchLog();
    }

    private Api api;

    /**
     * Builds the API once per instance, with the base address taken from the base_url string
     * resource.
     */
    public DataManager(Context context) {
        api = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                        chain.request().newBuilder().header("token", UserManager.getToken()).build())).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(Api.class);
    }

    /**
     * Moves only the delivery of results to the main thread; the network work stays on io.
     */
    private static <T> Observable<T> onMain(Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> addCart(String productId, int productAmt, int orderType, Map<String, String> map) {
        return onMain(api.addCart(productId, productAmt, orderType, map));
    }

    public Observable<Object> addLike(String id) {
        return onMain(api.addLike(id));
    }

    public Observable<Object> removeLike(String id) {
        return onMain(api.removeLike(id));
    }

    public Observable<Object> addGroupBuy(String orderType, String subProductId, int productAmt, Map<String, String> map) {
        return onMain(api.addGroupBuy(orderType, subProductId, productAmt, map));
    }

    public Observable<ProductHtml> getProductHtml(String productId) {
        return onMain(api.getProductHtml(productId));
    }

    public Observable<List<SearchLog>> getSearchLog() {
        return onMain(api.getSearchLog());
    }
}
