/*
 * Looks up a customer by login id on the server and copies the returned customers and their
 * transactions into the local database, then opens a detail screen. A click on search checks
 * connectivity, reads the id, shows a modal spinner and starts CheckLoging. Its background step
 * reads the device id and staff pin from DatabaseHelper, rejects a non-numeric id and enqueues a
 * Retrofit call. The callback empties the local customer and transaction tables, inserts each
 * result with its details, and replaces the container with CustomeView. The fields shared by the
 * click handler, task and callback include cusLoginId, databaseHelper, mProgress and custIdS, so
 * onCreateView must build mProgress before any click.
 */
package com.cyrinex.cabletricks_store;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerLogin extends Fragment
{
    /**
     * Root view inflated in onCreateView; the click handler reads the login id field from it and
     * snackbars anchor to it.
     */
    View login;
    EditText pinNum;
    DatabaseHelper databaseHelper;
    /**
     * Stored device id text split on newlines; only element 0 is sent to the server.
     */
    String[] splitimei;
    String imeiData = "";
    /**
     * Overwritten for each result in the response loop, so it ends up holding the last customer's
     * id, which is passed on as "ucid".
     */
    String custIdS;
    /**
     * Holds the server message when status is false, or "Device not active" after a non-2xx reply;
     * either is shown in a toast.
     */
    String msgLogin;
    /**
     * Text captured on the UI thread at click time and read later by doInBackground and the
     * request.
     */
    String cusLoginId;
    Integer postPin;
    JsonObject req = null;
    String mode = "";
    /**
     * Written by checkNetworkConnection and read by the click handler right after the call.
     */
    Boolean isConnected;

    /**
     * Modal spinner built once in onCreateView; shown before the task runs and dismissed by
     * whichever of onPostExecute or the callback ends the request.
     */
    AlertDialog mProgress;

    /**
     * Requires the host activity to be MainActivity, because of the cast used to set the title.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        ((MainActivity) getActivity()).setActionBarTitle(" Customer Login");
        login = inflater.inflate(R.layout.customer_login, container, false);

        // Builds the dialog content in code: a centered horizontal row holding a spinner and a
        // "Searching..." label, padded 30 px on each side.
        LinearLayout llPadding = new LinearLayout(getContext());
        llPadding.setOrientation(LinearLayout.HORIZONTAL);
        llPadding.setPadding(30, 30, 30, 30);
        llPadding.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llParam.gravity = Gravity.CENTER;
        llPadding.setLayoutParams(llParam);

        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        progressBar.setPadding(0, 0, 30, 0);
        progressBar.setLayoutParams(llParam);

        // The label gets its own params object instead of sharing the one already set on the row
        // and the progress bar.
        llParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llParam.gravity = Gravity.CENTER;
        TextView tvText = new TextView(getContext());
        tvText.setText("Searching...");
        tvText.setTextColor(Color.parseColor("#000000"));
        tvText.setTextSize(20);
        tvText.setLayoutParams(llParam);

        llPadding.addView(progressBar);
        llPadding.addView(tvText);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Back press cannot close the dialog, so only the code paths that call dismiss remove it.
        builder.setCancelable(false);
        builder.setView(llPadding);

        mProgress = builder.create();
        // Makes the dialog window wrap its content instead of taking the default width; skipped
        // when the dialog has no window.
        if (mProgress.getWindow() != null)
        {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(mProgress.getWindow().getAttributes());
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            mProgress.getWindow().setAttributes(layoutParams);
        }

        login.findViewById(R.id.search).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // The return value is ignored here; the isConnected field it sets is what the next
                // line reads.
                checkNetworkConnection();
                if(isConnected)
                {
                    EditText editText = login.findViewById(R.id.loginId);
                    cusLoginId = editText.getText().toString();
                    // Only an empty id is stopped here; text such as "12a" passes and is rejected
                    // later in doInBackground.
                    if (cusLoginId.equals("")) {
                        Snackbar snackbar = Snackbar.make(login, "Login Id could not be null!", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                        return;
                    } else {
                        // The dialog is shown on the UI thread before the task starts; the task
                        // takes no arguments and reads cusLoginId from the field.
                        mProgress.show();
                        new CheckLoging().execute();
                    }
                }else{

                    // Offline path: a long, centered toast with a dark grey background and white
                    // text, the same styling the callbacks use.
                    Toast toast = Toast.makeText(getActivity(), "Please check your internet connection.", Toast.LENGTH_LONG);
                    View view = toast.getView();
                    //To change the Background of Toast
                    view.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                    TextView text = view.findViewById(android.R.id.message);
                    text.setTextColor(Color.WHITE);
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        return login;
    }

    /**
     * doInBackground returns either an error message or null; onPostExecute acts only on a
     * non-null message, so all other results reach the user through the Retrofit callback.
     */
    public class CheckLoging extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings)
        {
            // Created on the background thread and stored in the field so the callback writes
            // through the same helper.
            databaseHelper = new DatabaseHelper(getActivity());
            databaseHelper.getReadableDatabase();
            imeiData = databaseHelper.getImei();
            // For example, "A\nB" splits into ["A", "B"] and "A" is sent.
            splitimei = imeiData.split("\n");
            String pin = databaseHelper.getstaffPin();
            // Same failure mode as the login id: a stored staff pin that is not a number throws
            // here, before the request. The raw string pin, not postPin, is what gets sent.
            postPin = Integer.parseInt(pin);
            // Fails early when the login id is not numeric: onPostExecute shows the message.
            try {
                Integer.parseInt(cusLoginId);
            } catch (NumberFormatException e) {
                return "Login Id must be a number!";
            }
            // Arguments in order: first device id line, the pin string as stored, and the login id
            // text.
            Call<ResponseServiceCustomerSearch> customerSearchCall = RetrofitClient.getMyInstance().getServices().getAllCusData(splitimei[0], pin, cusLoginId);
            // enqueue returns at once and runs the callback later, so doInBackground finishes
            // before any response arrives, and onPostExecute carries no result. All UI and
            // database work happens inside the callback, which does nothing once this screen has
            // left its activity.
            customerSearchCall.enqueue(new Callback<ResponseServiceCustomerSearch>()
            {
                @Override
                public void onResponse(Call<ResponseServiceCustomerSearch> call, Response<ResponseServiceCustomerSearch> response)
                {
                    if (!isAdded()) {
                        return;
                    }
                    // A 2xx reply carries a status flag that decides the outcome; any other HTTP
                    // code falls through to "Device not active".
                    if (response.isSuccessful()) {
                        msgLogin = response.body().getMessage();
                        if (response.body().getStatus() == Boolean.TRUE) {
                            // Both tables are cleared before any insert, so only this search's
                            // rows remain; this happens even when the result list turns out empty.
                            databaseHelper.getWritableDatabase();
                            databaseHelper.truncateTxnTable();
                            databaseHelper.truncateCustomerTable();

                            ArrayList<ResponseServiceCustomerSearch.Result> resultData = response.body().getData().getResponse().getResult();

                            if (resultData.size() > 0)
                            {
                                for (int i = 0; i < resultData.size(); i++)
                                {
                                    // Each field is read again from the response body by index i;
                                    // the values go straight into insertCustomerData in the same
                                    // order.
                                    String custid = response.body().getData().getResponse().getResult().get(i).getCustid();
                                    String custtempid = response.body().getData().getResponse().getResult().get(i).getCusttempid();
                                    String sortid = response.body().getData().getResponse().getResult().get(i).getSortid();
                                    String loginid = response.body().getData().getResponse().getResult().get(i).getLoginid();
                                    String custname = response.body().getData().getResponse().getResult().get(i).getCustname();
                                    String custacno = response.body().getData().getResponse().getResult().get(i).getCustacno();
                                    String area = response.body().getData().getResponse().getResult().get(i).getArea();
                                    String areaid = response.body().getData().getResponse().getResult().get(i).getAreaid();
                                    String phone = response.body().getData().getResponse().getResult().get(i).getPhone();
                                    String houseNo = response.body().getData().getResponse().getResult().get(i).getHouseNo();
                                    String address = response.body().getData().getResponse().getResult().get(i).getAddress();
                                    Double prevbalamt = response.body().getData().getResponse().getResult().get(i).getPrevbalamt();
                                    Double billamount = response.body().getData().getResponse().getResult().get(i).getBillamount();
                                    String latitude = response.body().getData().getResponse().getResult().get(i).getLatitude();
                                    String longitude = response.body().getData().getResponse().getResult().get(i).getLongitude();
                                    String type = response.body().getData().getResponse().getResult().get(i).getType();
                                    String lastpaid = response.body().getData().getResponse().getResult().get(i).getLastpaid();
                                    Integer psataus = response.body().getData().getResponse().getResult().get(i).getPsataus();
                                    String producttype = response.body().getData().getResponse().getResult().get(i).getProducttype();

                                    // With results for ids 7 and then 9, custIdS is 9 after the
                                    // loop, and that is the customer CustomeView receives.
                                    custIdS = custid;

                                    databaseHelper.insertCustomerData(custid, custtempid, sortid, loginid, custname, custacno, area, areaid, phone,
                                            houseNo, address, prevbalamt, billamount, latitude, longitude, type, lastpaid, psataus, producttype);

                                    // Transactions nested under customer i; each becomes one row
                                    // via addTxnInfo, with the constant "1" as its last argument.
                                    ArrayList<ResponseServiceCustomerSearch.Detail> detailData = response.body().getData().getResponse().getResult().get(i).getDetails();
                                    for (int j = 0; j < detailData.size(); j++)
                                    {
                                        String rtransactionid = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getTransactionid();
                                        String rtxntempid = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getTxntempid();
                                        String rcustid = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getCustid();
                                        String ramtcoldt = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getAmtcoldt();
                                        String rpenalinterest = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getPenalinterest();
                                        String rproducttype = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getProducttype();
                                        Double rprevbalamt = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getPrevbalamt();
                                        Double rbillamount = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getBillamount();
                                        String ramtdeposited = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getAmtdeposited();
                                        String rnetamt = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getNetamt();
                                        String rmobileno = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getMobileno();
                                        String rreceiptno = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getReceiptno();
                                        String rreceiptnoLb = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getReceiptnoLb();

                                        databaseHelper.addTxnInfo(rtransactionid, rtxntempid, rcustid, ramtcoldt, rpenalinterest, rproducttype,
                                                rprevbalamt, rbillamount, ramtdeposited, rnetamt, rmobileno, rreceiptno, rreceiptnoLb,"1");
                                    }
                                }

                                // The detail screen receives only the single id stored under
                                // "ucid"; it gets nothing else from this response.
                                Bundle bundle = new Bundle();
                                bundle.putString("ucid", custIdS);
                                CustomeView customeView = new CustomeView();
                                customeView.setArguments(bundle);

                                // The dialog is dismissed before the fragment swap; addToBackStack
                                // lets back return to this search screen.
                                mProgress.dismiss();
                                getFragmentManager().beginTransaction()
                                        .replace(R.id.fram, customeView)
                                        .addToBackStack(null).commit();
                            }
                            else
                            {
                                // Status was true but the list was empty: the tables have already
                                // been cleared, and only the toast is shown.
                                mProgress.dismiss();

                                Toast toast = Toast.makeText(getActivity(), "No data receive", Toast.LENGTH_LONG);
                                View view = toast.getView();
                                //To change the Background of Toast
                                view.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                                TextView text = view.findViewById(android.R.id.message);
                                text.setTextColor(Color.WHITE);
                                toast.setView(view);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } else {
                            mProgress.dismiss();

                            // Shows the server's own message; the "" + concatenation turns a null
                            // message into the text "null".
                            Toast toast = Toast.makeText(getActivity(), "" + msgLogin, Toast.LENGTH_LONG);
                            View view = toast.getView();
                            //To change the Background of Toast
                            view.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                            TextView text = view.findViewById(android.R.id.message);
                            text.setTextColor(Color.WHITE);
                            toast.setView(view);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                    else
                    {
                        // A non-2xx reply replaces any message with a fixed one.
                        msgLogin = "Device not active";
                        mProgress.dismiss();

                        Toast toast = Toast.makeText(getActivity(), "" + msgLogin, Toast.LENGTH_LONG);
                        View view = toast.getView();
                        //To change the Background of Toast
                        view.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                        TextView text = view.findViewById(android.R.id.message);
                        text.setTextColor(Color.WHITE);
                        toast.setView(view);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseServiceCustomerSearch> call, Throwable e) {
                    if (!isAdded()) {
                        return;
                    }
                    // Reached when the call produced no response at all, such as a network error;
                    // a fixed message is shown.
                    mProgress.dismiss();

                    Toast toast = Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_LONG);
                    View view = toast.getView();
                    //To change the Background of Toast
                    view.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                    TextView text = view.findViewById(android.R.id.message);
                    text.setTextColor(Color.WHITE);
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
            // Null means onPostExecute does nothing; dismissing the dialog is left to the
            // callback.
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values)
        {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String s)
        {
            super.onPostExecute(s);
            // Only the non-numeric id branch returns a message, so this is where that path closes
            // the dialog.
            if (s != null) {
                mProgress.dismiss();
                Snackbar.make(login, s, Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * No active network gives false; otherwise the result is whether that network reports itself
     * connected. The field and the return value always match.
     */
    boolean checkNetworkConnection() {
        ConnectivityManager connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        isConnected = false;
        if (activeInfo != null) {
            isConnected = activeInfo.isConnected();
        }
        return isConnected;
    }
}
