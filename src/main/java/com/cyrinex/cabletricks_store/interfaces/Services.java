/*
 * Declares the Retrofit endpoints the store app posts to, each returning a Call that the caller
 * must execute or enqueue before any request is sent. Paths are relative, so Retrofit resolves
 * them against the base URL the interface is built with. Most calls send the device imei and agent
 * pin as form fields, and each endpoint maps its reply to its own response type. The payment and
 * customer-creation calls send a JSON body instead of form fields.
 */
package com.cyrinex.cabletricks_store.interfaces;

import com.cyrinex.cabletricks_store.ResponseServiceAfterPayment;
import com.cyrinex.cabletricks_store.ResponseServiceAlacarte;
import com.cyrinex.cabletricks_store.ResponseServiceAreawiseCustomer;
import com.cyrinex.cabletricks_store.ResponseServiceBox;
import com.cyrinex.cabletricks_store.ResponseServiceCreateCustomer;
import com.cyrinex.cabletricks_store.ResponseServiceCustomerSearch;
import com.cyrinex.cabletricks_store.ResponseServiceLoginStore;
import com.cyrinex.cabletricks_store.ResponseServiceTransactionReport;
import com.cyrinex.cabletricks_store.ResponseServices;
import com.cyrinex.cabletricks_store.ResponseServicesArea;
import com.cyrinex.cabletricks_store.ResponseServicesDoPayment;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Rest API using Retrofit
 */

public interface Services {
    /**
     * The license key goes out under the form field licensekey, even though the parameter is named
     * imeikey.
     */
    @FormUrlEncoded
    @POST("registerDevice")
    Call<ResponseServices> getDevicePost(@Field("imei") String imei, @Field("licensekey") String imeikey);

    @FormUrlEncoded
    @POST("agentLogin")
    Call<ResponseServicesDoPayment> getAllData(@Field("imei") String imei, @Field("pin") String pin);

    /**
     * Sends the same imei and pin fields as agentLogin but reads the reply as
     * ResponseServiceLoginStore.
     */
    @FormUrlEncoded
    @POST("agentLoginStore")
    Call<ResponseServiceLoginStore> getAllDataStore(@Field("imei") String imei, @Field("pin") String pin);
    
    @FormUrlEncoded
    @POST("getAlacarte")
    Call<ResponseServiceAlacarte> getAllAlacarte(@Field("imei") String imei, @Field("pin") String pin);

    @FormUrlEncoded
    @POST("getBoxDetails")
    Call<ResponseServiceBox> getAllBox(@Field("imei") String imei, @Field("pin") String pin);

    @FormUrlEncoded
    @POST("getArea")
    Call<ResponseServicesArea> getAllArea(@Field("imei") String imei, @Field("pin") String pin);

    /**
     * Adds cusloginid to the usual imei and pin pair.
     */
    @FormUrlEncoded
    @POST("customerSearch")
    Call<ResponseServiceCustomerSearch> getAllCusData(@Field("imei") String imei, @Field("pin") String pin, @Field("cusloginid") String cusloginid);

    /**
     * Identifies the area with areaid and sends no pin.
     */
    @FormUrlEncoded
    @POST("areaCustTxnDetails")
    Call<ResponseServiceAreawiseCustomer> getAllAreaCustomer(@Field("imei") String imei, @Field("areaid") String areaid);

    /**
     * Sends pin as an Integer and no imei, alongside the from and to fields.
     */
    @FormUrlEncoded
    @POST("transationReport")
    Call<ResponseServiceTransactionReport> getAllTxnData(@Field("pin") Integer pin, @Field("from") String from, @Field("to") String to);

    /**
     * The caller must supply the complete JSON text; the header fixes the content type to UTF-8
     * JSON.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("dopaymentStore")
    Call<ResponseServiceAfterPayment> PostData(@Body String mbody);
    
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("createCustomer")
    Call<ResponseServiceCreateCustomer> PostCustomerData(@Body String mbody);
    
}
