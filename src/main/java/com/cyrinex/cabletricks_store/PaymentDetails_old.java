/*
 * Records a cash payment for one customer and uploads it. When the fragment is created with a
 * network connection, it loads the customer's row and earlier deposits from the local database and
 * works out the outstanding amount. It then walks the user through a chain of popups and
 * ViewFlipper pages: deposit amount, mobile number, confirm, save. Saving writes the payment,
 * daily collection total and next receipt number locally. It then posts every transaction row and
 * à la carte row as one JSON request, and moves to the customer view on success. The fields carry
 * state between these steps, since each step runs in a click listener added by the one before it.
 */
package com.cyrinex.cabletricks_store;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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
import android.widget.ViewFlipper;

import com.cyrinex.cabletricks_store.interfaces.Services;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONStringer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Must be hosted by MainActivity, because onCreateView casts getActivity() to it to set the action
 * bar title.
 */
public class PaymentDetails_old extends Fragment {
    /**
     * alertDialog is the deposit popup, alertDialogMob the mobile-number popup, and dialog the
     * non-cancelable "Loading ..." box shown while the upload runs.
     */
    AlertDialog alertDialog, alertDialogMob,dialog;
    View view;
    EditText amtDep;
    String mobile,msgLogin,msgArea,staffPin;
    /**
     * The deposit popup is only built while flag is null. conbtn, paysave and conprintbtn set it
     * to 1, and payedit sets it back to null.
     */
    Integer flag=null;
    /**
     * st is the deposit text as last seen by the watcher, and paidammtString is the same text read
     * when savepay is clicked. Both stay as strings and are parsed wherever a number is needed.
     */
    String st,paidammtString;
    Double netBal;
    Integer lastinsertId;


    JSONStringer jsonStringer=null;
    /**
     * The upload body, rebuilt on each paysave click.
     */
    JsonObject req = null;
    DatabaseHelper databaseHelper;
    String custname="";
    /**
     * Read by position (column 6) rather than by name, and shown on screen as accno.
     */
    Integer custacno=null;
    String custIdSt="";
    String area="";
    String product="";
    String accno;

    /**
     * Outstanding amount for the customer, computed once in onCreateView and used by the watcher
     * and savepay.
     */
    Double Opb=0.0;
    Double preBal = 0.0;
    Double billAmt = 0.0;
    Double alaTotAmt=0.0;
    boolean isConnected;
    String imeiData = "";


    /**
     * imeiData split on newlines. Only the first element is sent with the upload.
     */
    String splitimei[];



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setActionBarTitle(" Customer Payment");
        View paydet = inflater.inflate(R.layout.payment_details, container, false);
        // Connectivity is checked only once, when the view is created. A connection lost later
        // shows up only as an upload failure.
        isConnected=checkNetworkConnection();
        

        // Builds the loading dialog's content in code: an indeterminate spinner to the left of a
        // "Loading ..." label, centred with 30px padding.
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(30,30,30,30);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam.gravity=Gravity.CENTER;
        linearLayout.setLayoutParams(layoutParam);
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        progressBar.setPadding(0,0,30,0);
        progressBar.setLayoutParams(layoutParam);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewParams.gravity=Gravity.CENTER;
        TextView tvText = new TextView(getContext());
        tvText.setText("Loading ...");
        tvText.setTextColor(Color.parseColor("#000000"));
        tvText.setTextSize(20f);
        tvText.setLayoutParams(textViewParams);

        linearLayout.addView(progressBar);
        linearLayout.addView(tvText);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setView(linearLayout);

        dialog = builder.create();
        // Window size is set to WRAP_CONTENT so the dialog is only as big as the spinner and
        // label. The null check covers a dialog that has no window yet.
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutparams = new WindowManager.LayoutParams();
            layoutparams.copyFrom(dialog.getWindow().getAttributes());
            layoutparams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutparams);
        }

        if(isConnected) {
            databaseHelper = new DatabaseHelper(getActivity());
            // Opens the database before the getter calls that follow.
            databaseHelper.getReadableDatabase();

            imeiData=databaseHelper.getImei();//get imei from database
            staffPin = databaseHelper.getstaffPin();
            splitimei=imeiData.split("\n");//get imei using array


            /*****passing custid to payment details from custome view *****/
            Bundle args = getArguments();
            // The fragment must be created with arguments that hold a "uniqId" key. getArguments()
            // returning null would throw here.
            String uniqId = args.getString("uniqId");

            Cursor cursor = databaseHelper.getCustomerDataSingle(uniqId);
            // A string holding the sum already deposited for this customer, or null when there is
            // none; it is parsed as a double below.
            String txnData=databaseHelper.getTotalAmountDeposit(uniqId);//passing total deposite amt from payment table


            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    custIdSt=cursor.getString(cursor.getColumnIndex("custid"));
                    custname=cursor.getString(cursor.getColumnIndex("custname"));
                    area=cursor.getString(cursor.getColumnIndex("area"));
                    custacno=cursor.getInt(6);
                    product=cursor.getString(cursor.getColumnIndex("producttype"));
                    accno=custacno.toString();

                    // Each amount column is parsed only when it is non-null. A null column leaves
                    // that amount at 0.0.
                    if(cursor.getString(cursor.getColumnIndex("prevbalamt"))!=null){
                        preBal=Double.parseDouble(cursor.getString(cursor.getColumnIndex("prevbalamt"))) ;
                    }
                    if(cursor.getString(cursor.getColumnIndex("billamount"))!=null){
                        billAmt = Double.parseDouble(cursor.getString(cursor.getColumnIndex("billamount")));
                    }
                    if(cursor.getString(cursor.getColumnIndex("alaamount"))!=null){
                        alaTotAmt = Double.parseDouble(cursor.getString(cursor.getColumnIndex("alaamount")));
                    }

                    if(txnData!=null) {
                        // Outstanding = previous balance + bill + à la carte − deposits. For
                        // example, 100 + 250 + 50 − "150" gives 250.0.
                        Opb = (preBal + billAmt+alaTotAmt) - Double.parseDouble(txnData);
                    }else{

                        Opb = preBal + billAmt+alaTotAmt;
                    }
                }
                cursor.close();
            }

            ((TextView) paydet.findViewById(R.id.paycustname)).setText(custname);
            ((TextView) paydet.findViewById(R.id.paycustid)).setText(accno);
            ((TextView) paydet.findViewById(R.id.payarea)).setText(area);
            ((TextView) paydet.findViewById(R.id.ptype)).setText(product);


            // On a new fragment instance flag is still null, so the deposit popup is built and
            // shown straight away.
            if(flag==null) {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(paydet.getContext());
                view = LayoutInflater.from(paydet.getContext()).inflate(R.layout.payment_popup, null);
                builder2.setCancelable(false);
                amtDep = view.findViewById(R.id.popdepositamt);
                // Allows digits and one decimal point but no sign. That is why "." alone can reach
                // the checks below.
                amtDep .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                builder2.setView(view);
                alertDialog = builder2.create();
                TextWatcher textWatcher = new TextWatcher() {
                    // Resets the displayed net balance before each edit. afterTextChanged then
                    // sets the real value.
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        ((TextView) view.findViewById(R.id.popnetbal)).setText("0.00");

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        st = amtDep.getText().toString();
                        String result = "";
                        // An empty field, or a lone "." that the input type lets through, shows
                        // 0.00 instead of the full outstanding amount.
                        if (st.matches("") || st.equals(".")) {

                            result = "0.00";

                        } else {
                            // For example, with Opb 250.0 and input "100", netBal is 150.0 and the
                            // popup shows "150.00".
                            Double deposit = Double.parseDouble(st);
                            netBal = (Opb - deposit);
                            // String.format uses the device's default locale, so the decimal
                            // separator follows it.
                            result = String.format("%.2f", netBal);

                        }
                        ((TextView) view.findViewById(R.id.popnetbal)).setText(result);

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }
                };
                amtDep.addTextChangedListener(textWatcher);

                // A transparent window background lets the popup layout's own background and shape
                // show.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                ((TextView) view.findViewById(R.id.popcusid)).setText(custname.toString());
                ((TextView) view.findViewById(R.id.poppackagename)).setText(product);
                ((TextView) view.findViewById(R.id.popopbb)).setText(String.format("%.2f", Opb));

                // Save on the deposit popup. It copies the figures to the fragment's summary
                // views, then opens the mobile popup and registers the listeners for the later
                // pages.
                view.findViewById(R.id.savepay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        ((TextView) paydet.findViewById(R.id.outstanding)).setText(((TextView) view.findViewById(R.id.popopbb)).getText().toString());
                        ((TextView) paydet.findViewById(R.id.paidamt)).setText(amtDep.getText().toString());
                        paidammtString = amtDep.getText().toString();

                        // When the amount is empty (or a lone ".") the popup stays open. The conbtn,
                        // payedit and paysave listeners below are still registered.
                        if (paidammtString.equals("") || paidammtString.equals(".")) {

                            Toast toast = Toast.makeText(getActivity(), "Please enter amount", Toast.LENGTH_SHORT);



                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else {
                            // The balance is written with Double.toString, unrounded, while the
                            // paid amounts use two decimals.
                            Double amt = Double.parseDouble(paidammtString);
                            Double balanceamt = Opb - amt;

                            ((TextView) paydet.findViewById(R.id.balamt)).setText(balanceamt.toString());

                            ((TextView) paydet.findViewById(R.id.totamtpaid)).setText(String.format("%.2f", Double.valueOf(paidammtString)));

                            AlertDialog.Builder builder1 = new AlertDialog.Builder(view1.getContext());
                            // The deposit popup is closed before the mobile popup is created and
                            // shown.
                            alertDialog.dismiss();
                            final View viewmob = LayoutInflater.from(view1.getContext()).inflate(R.layout.mobilepopup, null);
                            builder1.setCancelable(false);
                            builder1.setView(viewmob);
                            alertDialogMob = builder1.create();
                            alertDialogMob.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            alertDialogMob.show();
                            viewmob.findViewById(R.id.mobok).setOnClickListener(new View.OnClickListener() {


                                @Override
                                public void onClick(View v) {
                                    ((TextView) paydet.findViewById(R.id.totamtpaidC)).setText(String.format("%.2f", Double.valueOf(paidammtString)));
                                    ViewFlipper      viewFlipper = paydet.findViewById(R.id.vf);
                                    alertDialogMob.dismiss();
                                    // Kept in a field because paysave stores it with the payment
                                    // and it is uploaded as mobileno.
                                    mobile = ((EditText) viewmob.findViewById(R.id.popMobile)).getText().toString();
                                    // Page 1 of the flipper is the confirmation page. conbtn moves
                                    // on to page 2 and paysave to page 3.
                                    viewFlipper.setDisplayedChild(1);
                                }
                            });
                        }

                        // Each savepay click sets these listeners again, replacing the earlier
                        // ones, so they always read the latest paidammtString.
                        paydet.findViewById(R.id.conbtn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((TextView) paydet.findViewById(R.id.totamtpaidA)).setText(String.format("%.2f", Double.valueOf(paidammtString)));
                                ViewFlipper      viewFlipper = paydet.findViewById(R.id.vf);

                                flag = 1;
                                viewFlipper.setDisplayedChild(2);
                            }
                        });

                        paydet.findViewById(R.id.payedit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears flag and replaces this screen with a new PaymentDetails
                                // fragment for the same customer. That fragment opens with the
                                // deposit popup again.
                                flag = null;
                                PaymentDetails paymentDetails = new PaymentDetails();
                                Bundle args = new Bundle();
                                args.putString("uniqId", custIdSt);
                                paymentDetails.setArguments(args);
                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.fram, paymentDetails).addToBackStack(null).commit();
                            }
                        });

                        // Final save. It updates local totals and the receipt counter, then
                        // uploads.
                        paydet.findViewById(R.id.paysave).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((TextView) paydet.findViewById(R.id.totamtpaidP)).setText(String.format("%.2f", Double.valueOf(paidammtString)));
                                ViewFlipper      viewFlipper = paydet.findViewById(R.id.vf);
                                flag = 1;
                                // Local time in 24-hour form with ASCII digits, for example
                                // "2024-01-31 14:05:00". It is stored with the payment.
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                                Date date = new Date();
                                String currentTime = formatter.format(date);
                                // Opens the database before the write and read calls that follow.
                                databaseHelper.getWritableDatabase();
                                databaseHelper.getReadableDatabase();
                                String recieptNoFetch = databaseHelper.getReceiptNo();
                                String dailyColection=databaseHelper.getDailyCollection();
                                // An empty daily collection is treated as zero so the parse below
                                // does not throw.
                                if(dailyColection.equals("")){
                                    dailyColection="0";
                                }
                                // For example, a stored collection of "1200" plus a deposit of
                                // "300" gives 1500.0.
                                Double totalCollection=Double.parseDouble(dailyColection) + Double.parseDouble(st);

                                databaseHelper.updateDailyCollection(totalCollection);
                                // The payment is written to the local database before any upload
                                // is tried, with the receipt number read just above.
                                lastinsertId = databaseHelper.insertPayment(custIdSt, currentTime, product, preBal, st, mobile, recieptNoFetch,billAmt);
                                // The last-transaction table is emptied first, so after the insert
                                // it holds only this payment.
                                databaseHelper.truncateLastTxnTable();
                                databaseHelper.insertPaymentLastTxn(custIdSt, currentTime, product, preBal, st, mobile, recieptNoFetch, billAmt);
                                // Moves the counter on for the next payment, e.g. "41" becomes 42.
                                // A non-numeric receipt number would throw here.
                                Integer nextReceiptNo = Integer.parseInt(recieptNoFetch);
                                nextReceiptNo = nextReceiptNo + 1;

                                databaseHelper.updateReceiptNo(nextReceiptNo);
                                JsonObject ob;


                                JsonArray payment = new JsonArray();
                                JsonArray newcust = new JsonArray();
                                JsonArray alacartecustomer =new JsonArray();
                                // The flags record whether any payment row or à la carte row was
                                // serialized, to decide below whether anything is sent.
                                Integer paymentFlag=0,alacartecustomerCustFlag=0;
                                    Cursor dataTxn = databaseHelper.getTxnData();
                                    if (dataTxn != null) {
                                        // The loading dialog is shown only when the transaction
                                        // cursor is non-null. Every exit below dismisses it.
                                        dialog.show();
                                        if (dataTxn.moveToFirst()) {
                                            do {
                                                // Each row has its own try block. A row that throws
                                                // is logged and left out, and the rows after it are
                                                // still sent.
                                                try {
                                                    ob = new JsonObject();
                                                    ob.addProperty("transactionid", dataTxn.getString(dataTxn.getColumnIndex("transactionid")));
                                                    // Keys with empty values are always sent, so each
                                                    // payment object has the same set of keys.
                                                    ob.addProperty("txntempid", "");
                                                    ob.addProperty("custid", dataTxn.getString(dataTxn.getColumnIndex("custid")));
                                                    ob.addProperty("custtempid", "");
                                                    ob.addProperty("amtcoldt", dataTxn.getString(dataTxn.getColumnIndex("amtcoldt")));
                                                    ob.addProperty("penalinterest", "");
                                                    ob.addProperty("prevbalamt",dataTxn.getString(dataTxn.getColumnIndex("prevbalamtTxn")));
                                                    ob.addProperty("amtdeposited", dataTxn.getString(dataTxn.getColumnIndex("amtdeposited")));
                                                    ob.addProperty("netamt", dataTxn.getString(dataTxn.getColumnIndex("netamt")));
                                                    ob.addProperty("mobileno", dataTxn.getString(dataTxn.getColumnIndex("mobileno")));
                                                    ob.addProperty("receiptno", dataTxn.getString(dataTxn.getColumnIndex("receiptno")));
                                                    ob.addProperty("receiptno_lb", "");
                                                    payment.add(ob);


                                                    paymentFlag=1;
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            while (dataTxn.moveToNext());
                                        }
                                        dataTxn.close();
                                    }



                                //**********serialize alacarte data to upload*************//*

                                for (String s: databaseHelper.getCustomerAlacarteDataArray()) {

                                    // Each entry must hold four "/"-separated fields in the order
                                    // alaid, custid, aladur, alaamt. Fewer fields throw
                                    // ArrayIndexOutOfBoundsException.
                                    String data[]=s.split("/");
                                    JsonObject object = new JsonObject();
                                    object.addProperty("alaid",data[0]);
                                    object.addProperty("custid",data[1]);
                                    object.addProperty("aladur",data[2]);
                                    object.addProperty("alaamt",data[3]);
                                    alacartecustomer.add(object);
                                    alacartecustomerCustFlag=1;

                                }

                                // The request body: device id, staff pin, and three arrays. The
                                // arrays are converted to JSON trees so they nest inside the
                                // object.
                                req = new JsonObject();
                                req.addProperty("imei", "" + splitimei[0]);
                                req.addProperty("pin", "" + staffPin);
                                req.add("payment", new Gson().toJsonTree(payment));
                                // newcust is never filled here, so it is always sent as an empty
                                // array.
                                req.add("newcust", new Gson().toJsonTree(newcust));
                                req.add("alacartecustomer",new Gson().toJsonTree(alacartecustomer));


                                // Nothing to send: no request is made and the loading dialog is
                                // closed.
                                if(paymentFlag==0 && alacartecustomerCustFlag==0){

                                    dialog.dismiss();
                                    Toast toast = Toast.makeText(getActivity(), "No data receive.", Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();


                                }else {
                                    // enqueue runs the request in the background, and Retrofit on
                                    // Android delivers the callbacks on the main thread. The body
                                    // is the whole request as one JSON string.
                                    Services retrofitInterface = RetrofitClient.getMyInstance().getServices();
                                    Call<ResponseServiceAfterPayment> call = retrofitInterface.PostData(req.toString());
                                    call.enqueue(new Callback<ResponseServiceAfterPayment>() {
                                        @Override
                                        public void onResponse(Call<ResponseServiceAfterPayment> call, Response<ResponseServiceAfterPayment> response) {
                                            // The response can arrive after the user has left this
                                            // fragment. Without this check, getActivity() and
                                            // getFragmentManager() could be null below.
                                            if (!isAdded()) {
                                                return;
                                            }
                                            // body() is null for non-2xx responses, which are shown
                                            // with their status text.
                                            if (response.body() != null && response.body().isStatus()) {

                                                dialog.dismiss();
                                                Toast toast = Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT);
                                                toast.setGravity(Gravity.CENTER, 0, 0);
                                                toast.show();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("ucid", custIdSt);
                                                CustomeView frag = new CustomeView();
                                                frag.setArguments(bundle);
                                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                                // On success, returns to the customer view for this
                                                // customer, with the same "ucid" key that paycancel
                                                // uses.
                                                fragmentTransaction.replace(R.id.fram, frag).addToBackStack(null).commit();

                                            } else {

                                                dialog.dismiss();
                                                Toast toast = Toast.makeText(getActivity(), "" + (response.body() != null ? response.body().getMessage() : response.message()), Toast.LENGTH_SHORT);
                                                toast.setGravity(Gravity.CENTER, 0, 0);
                                                toast.show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ResponseServiceAfterPayment> call, Throwable t) {
                                            // Same detached-fragment guard as in onResponse.
                                            if (!isAdded()) {
                                                return;
                                            }
                                            dialog.dismiss();
                                            Toast toast = Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_LONG);
                                            toast.setGravity(Gravity.CENTER, 0, 0);
                                            toast.show();
                                        }
                                    });
                                }
                                // The flipper moves to page 3 at once, without waiting for the
                                // upload result.
                                viewFlipper.setDisplayedChild(3);


                            }
                        });



                        // Only sets flag; this handler does nothing else.
                        paydet.findViewById(R.id.conprintbtn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                flag = 1;

                            }
                        });

                    }
                });


                // Cancel leaves without saving: it closes the popup and shows the customer view
                // for custIdSt.
                view.findViewById(R.id.paycancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        Bundle bundle = new Bundle();
                        bundle.putString("ucid", custIdSt);
                        CustomeView frag = new CustomeView();
                        frag.setArguments(bundle);
                        alertDialog.dismiss();
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.fram, frag).addToBackStack(null).commit();
                    }
                });
            }
        }else {
            // With no connection, nothing is loaded and no popup is built. Only the toast is shown
            // and the empty layout returned.
            dialog.dismiss();
            Toast toast = Toast.makeText(getActivity(), "Please check your internet connection. Payment upload pending,please do sync again from menu.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            }
        return paydet;
    }


    /**
     * Also stores the result in the isConnected field as well as returning it.
     */
    boolean checkNetworkConnection() {
        ConnectivityManager connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which counts as not
        // connected.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        isConnected=false;
        if (networkInfo != null) {
            isConnected = networkInfo.isConnected();

        }
        return isConnected;
    }
}
