/*
 * Runs one customer payment. The fragment loads the customer's row, the device IMEI and the staff
 * PIN from the local database, works out the opening balance still owed, and asks for an amount in
 * a popup that shows the resulting net balance as the user types. Confirming the amount leads
 * through a mobile-number popup and the flipper's screens to a save button. That button stamps the
 * time, takes the next receipt number, adds the amount to the daily collection and writes the
 * payment into the local payment and last-transaction tables before anything is sent. When a
 * network is up, the payment is posted as JSON: a successful reply replaces the local customer and
 * transaction tables with the server's data and opens the print screen, while failures only show a
 * toast. The nested listeners share many fields, so the amount, mobile number and net balance read
 * at save time are whatever the earlier steps left in them.
 */
package com.cyrinex.cabletricks_store;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONStringer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each instance handles one customer, chosen by the "uniqId" string argument, which must be set
 * before the fragment is shown because onCreateView reads the arguments without a null check.
 */
public class PaymentDetails extends Fragment {

    /**
     * IMEI text from the database split on newlines; only the first entry is sent in the upload
     * envelope.
     */
    String[] splitimei;
    DatabaseHelper databaseHelper;
    String imeiData = "";
    /**
     * Amount text captured when the popup's save button is pressed; the later screens format it
     * with %.2f, so by then it must parse as a number.
     */
    String paidammtString;
    /**
     * Latest text of the amount field, refreshed on every edit; this value, not paidammtString, is
     * what gets stored locally, added to the daily collection and sent as amtdeposited.
     */
    String st;
    String custIdS;
    Integer lastinsertId;
    String date;
    /**
     * Daily collection including this payment, kept in a field so the success callback can write
     * the same total again.
     */
    Double totalDailyCollection;
    String staffPin;
    EditText amtDep;
    /**
     * Opening balance minus the typed amount, set only by the text watcher when the field parses;
     * it stays null until then and is sent as netamt.
     */
    Double netBal;
    View view;
    AlertDialog alertDialog;
    /**
     * Result of the most recent checkNetworkConnection call; refreshed when the view is built and
     * again when save is pressed, and read by the save handler.
     */
    boolean isConnected;
    /**
     * Non-cancelable "Updating ..." progress dialog, shown only while the upload is in flight and
     * dismissed on every outcome.
     */
    AlertDialog dialog;
    String mobile;
    /**
     * Receipt number read at save time; the stored counter is then set to this value plus one.
     */
    String receiptNo;
    ViewFlipper viewFlipper;
    /**
     * Null on a fresh instance and set to 1 once the user confirms or saves; if onCreateView runs
     * again on the same instance after that, the popup and every listener below are skipped.
     */
    Integer flag = null;
    JSONStringer jsonStringer = null;
    JsonObject req = null;
    String custname = "";
    Integer custacno = null;
    String custIdSt = "";
    String area = "";
    String product = "";
    /**
     * Amount still owed: previous balance plus bill amount plus the extra amount, less deposits
     * already recorded for this customer; 0.0 if no customer row is found.
     */
    Double Opb = 0.0;
    String msgLogin, msgArea;
    /**
     * These three stay 0.0 when the matching column is null, so a missing value adds nothing to
     * the opening balance.
     */
    Double billAmt = 0.0;
    Double alaTotAmt = 0.0;
    Double preBal = 0.0;
    /**
     * Sent as mobilestatus; it changes to "Save" only when the save-number button of the mobile
     * popup is used.
     */
    String mobilNumberStatus = "NotSave";
    AlertDialog alertDialogMob;
    String mode = "";
    String  accno;

    /**
     * Builds the whole payment flow at once. It reads the database, fills the header, then creates
     * the amount popup and wires every button. Later steps run only through those listeners, in
     * the order save amount, mobile popup, confirm, save, and print.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        ((MainActivity) getActivity()).setActionBarTitle(" Customer Payment");
        // Kept final because the nested listeners look up the flipper screens' views through this
        // root long after this method returns.
        final View paydet = inflater.inflate(R.layout.payment_details, container, false);
        // Sets isConnected early; the save handler checks it again, so this first value only
        // matters until then.
        checkNetworkConnection();

        viewFlipper = paydet.findViewById(R.id.vf);

        // The progress dialog's content is built in code: a centred horizontal row holding a
        // spinner and the "Updating ..." label.
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding( 30, 30, 30, 30 );
        linearLayout.setGravity( Gravity.CENTER );
        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        llParam.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams( llParam );

        ProgressBar progressBar = new ProgressBar( getContext() );
        progressBar.setIndeterminate(true);
        progressBar.setPadding( 0, 0, 30, 0 );
        progressBar.setLayoutParams( llParam );

        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        textParam.gravity = Gravity.CENTER;
        TextView tvText = new TextView( getContext() );
        tvText.setText( "Updating ..." );
        tvText.setTextColor( Color.parseColor( "#000000" ) );
        tvText.setTextSize( 20 );
        tvText.setLayoutParams( textParam );

        linearLayout.addView( progressBar );
        linearLayout.addView( tvText );

        AlertDialog.Builder progressBuilder = new AlertDialog.Builder(getContext());
        progressBuilder.setCancelable( false );
        progressBuilder.setView( linearLayout );

        // The window size can only be adjusted after create(), so the dialog is created here and
        // its attributes are copied and narrowed to wrap content.
        dialog = progressBuilder.create();
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom( dialog.getWindow().getAttributes() );
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes( layoutParams );
        }

        databaseHelper = new DatabaseHelper(getActivity());
        databaseHelper.getReadableDatabase();
        // getImei must return non-null text, or the split below throws; the IMEI and PIN are read
        // once and reused for the upload envelope.
        imeiData = databaseHelper.getImei();
        staffPin = databaseHelper.getstaffPin();
        splitimei = imeiData.split("\n");

        String uniqId = getArguments().getString("uniqId");
        // Customer row for the given id; if the cursor is null or empty, the name, area and
        // product stay empty and accno stays null.
        Cursor cursor = databaseHelper.getCustomerDataSingle(uniqId);

        // Sum of earlier deposits for this customer as text; null means none were recorded and the
        // subtraction below is skipped.
        String cash = databaseHelper.getTotalAmountDeposit(uniqId);
        if (cursor != null) {

            if (cursor.moveToFirst()){

                custIdSt = cursor.getString(cursor.getColumnIndex("custid"));
                custname = cursor.getString(cursor.getColumnIndex("custname"));
                area = cursor.getString(cursor.getColumnIndex("area"));
                // The account number is read by column position rather than by name, so it depends
                // on the column order of getCustomerDataSingle's query.
                custacno = cursor.getInt(6);
                product = cursor.getString(cursor.getColumnIndex("producttype"));
                accno = custacno.toString();
                // Each column is read as text and parsed, so a non-numeric value here throws
                // NumberFormatException.
                if (cursor.getString(cursor.getColumnIndex("prevbalamt")) != null ){
                    preBal = Double.parseDouble(cursor.getString(cursor.getColumnIndex("prevbalamt")));
                }
                if (cursor.getString(cursor.getColumnIndex("billamount")) != null){
                    billAmt = Double.parseDouble(cursor.getString(cursor.getColumnIndex("billamount")));
                }

                if (cursor.getString(cursor.getColumnIndex("alaamount")) != null){
                    alaTotAmt = Double.parseDouble(cursor.getString(cursor.getColumnIndex("alaamount")));
                }

                // Example: prevbalamt 100, billamount 250, alaamount 50 and earlier deposits 150
                // give an opening balance of 250.
                if (cash != null  ) {
                    Opb = preBal + billAmt + alaTotAmt - Double.parseDouble(cash);
                }else {
                    Opb = preBal + billAmt + alaTotAmt;
                }
            }
            // Closed only after every value has been copied into fields, since the popup and save
            // handler read those fields later.
            cursor.close();
        }
        ((MainActivity)getActivity()).setCustId(custIdSt);

        // The customer view is prepared once with "ucid" so both cancel buttons can return to it.
        Bundle bundle = new Bundle();
        bundle.putString("ucid", custIdSt);
        final CustomeView customeView = new CustomeView();
        customeView.setArguments(bundle);


        ((TextView) paydet.findViewById(R.id.paycustname)).setText(custname);
        ((TextView) paydet.findViewById(R.id.paycustid)).setText(accno);
        ((TextView) paydet.findViewById(R.id.payarea)).setText(area);
        ((TextView) paydet.findViewById(R.id.ptype)).setText(product);

        // On a fresh instance flag is always null here, so the popup is built on first display.
        if (flag == null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(paydet.getContext());
            // Popup view inflated without a parent; its fields are looked up through this local
            // view, which hides the outer field of the same name.
            final View view = LayoutInflater.from(paydet.getContext()).inflate(R.layout.payment_popup, null);
            builder.setCancelable(false);
            amtDep = view.findViewById(R.id.popdepositamt);
            // Decimal input is allowed; a lone "." counts as no amount, so it never reaches
            // Double.parseDouble below.
            amtDep.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            builder.setView(view);

            alertDialog = builder.create();

            // Recomputes the net balance on every edit: beforeTextChanged blanks it to 0.00 and
            // afterTextChanged writes the new figure.
            TextWatcher inputTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    ((TextView) view.findViewById(R.id.popnetbal)).setText("0.00");
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stored in the shared field st, which the save handler later parses, so the
                    // last edit is the amount that is recorded.
                    st = amtDep.getText().toString();
                    String result;
                    // An empty field, or a lone ".", shows 0.00 instead of being parsed.
                    if(st.matches("") || st.equals(".")) {
                        result = "0.00";
                    }else {
                        // Example: with an opening balance of 250 and input "100", netBal becomes
                        // 150.0 and the label shows "150.00".
                        Double amt = Double.parseDouble(st);
                        netBal = Opb - amt;
                        result = String.format("%.2f", netBal);
                    }
                    ((TextView) view.findViewById(R.id.popnetbal)).setText(result);
                }
            };
            amtDep.addTextChangedListener(inputTextWatcher);

            // A transparent window background leaves only the popup layout's own drawing visible.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Shown before its labels are filled; the setText calls that follow still update the
            // visible popup.
            alertDialog.show();

            ((TextView) view.findViewById(R.id.popcusid)).setText(custname.toString());
            ((TextView) view.findViewById(R.id.poppackagename)).setText(product);
            ((TextView) view.findViewById(R.id.popopbb)).setText(String.format("%.2f", Opb));

            // Saving the amount copies it and the opening balance onto the main layout. With a
            // valid amount it swaps to the mobile popup, and in every case it wires the confirm,
            // edit, save and print buttons.
            view.findViewById(R.id.savepay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ((TextView) paydet.findViewById(R.id.outstanding)).setText(((TextView) view.findViewById(R.id.popopbb)).getText().toString());
                    ((TextView) paydet.findViewById(R.id.paidamt)).setText(amtDep.getText().toString());
                    paidammtString =  amtDep.getText().toString();

                    // With an empty amount (or a lone ".") only the toast is shown, but the
                    // confirm, edit, save and print buttons below are still wired.
                    if (paidammtString.equals("") || paidammtString.equals(".")) {
                        Toast toast = Toast.makeText(getActivity(), "Please enter amount", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }else {
                        // The balance label uses Double.toString, not %.2f: an opening balance of
                        // 250 and a payment of "100" show "150.0".
                        Double p = Opb - Double.parseDouble(paidammtString);
                        ((TextView) paydet.findViewById(R.id.balamt)).setText(p.toString());

                        ((TextView) paydet.findViewById(R.id.totamtpaid)).setText(String.format("%.2f", Double.valueOf(paidammtString)));

                        // The amount popup is dismissed only on this path; with an empty amount it
                        // stays open so the user can type one.
                        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                        alertDialog.dismiss();

                        final View viewmob = LayoutInflater.from(v.getContext()).inflate(R.layout.mobilepopup, null);
                        builder.setCancelable(false);
                        builder.setView(viewmob);
                        alertDialogMob = builder.create();
                        alertDialogMob.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialogMob.show();

                        // OK keeps whatever number was typed but leaves mobilNumberStatus at
                        // "NotSave", then moves the flipper to child 1.
                        viewmob.findViewById(R.id.mobok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((TextView) paydet.findViewById(R.id.totamtpaidC)).setText(String.format("%.2f", Double.valueOf(paidammtString)));
                                alertDialogMob.dismiss();
                                mobile = ((EditText) viewmob.findViewById(R.id.popMobile)).getText().toString();
                                viewFlipper.setDisplayedChild(1);
                            }
                        });

                        // Save does the same as OK but marks the number as "Save", so the upload
                        // asks for it to be kept.
                        viewmob.findViewById(R.id.mobsave).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((TextView) paydet.findViewById(R.id.totamtpaidC)).setText(String.format("%.2f", Double.valueOf(paidammtString)));
                                mobilNumberStatus = "Save";
                                alertDialogMob.dismiss();
                                mobile = ((EditText) viewmob.findViewById(R.id.popMobile)).getText().toString();
                                viewFlipper.setDisplayedChild(1);
                            }
                        });
                    }

                    // These buttons are rebound each time the popup's save is pressed; a view
                    // holds a single click listener, so the latest binding wins.
                    paydet.findViewById(R.id.conbtn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((TextView) paydet.findViewById(R.id.totamtpaidA)).setText(String.format("%.2f", Double.valueOf(paidammtString)));
                            flag = 1;
                            viewFlipper.setDisplayedChild(2);
                        }
                    });
                    // Edit clears flag and replaces this fragment with a new PaymentDetails,
                    // passing custIdSt as its "uniqId" so the new instance looks the customer up
                    // by that value.
                    paydet.findViewById(R.id.payedit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            flag = null;
                            PaymentDetails paymentDetails = new PaymentDetails();
                            Bundle args = new Bundle();
                            args.putString("uniqId", custIdSt);
                            paymentDetails.setArguments(args);
                            getFragmentManager().beginTransaction().replace(R.id.fram, paymentDetails).addToBackStack(null).commit();
                        }
                    });
                    // Saving records the payment locally first and only then tries the upload, so
                    // a failed or skipped upload still leaves the local tables updated and the
                    // receipt number advanced.
                    paydet.findViewById(R.id.paysave).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Re-reads connectivity at the moment of saving, since the network may
                            // have changed since the view was built.
                            checkNetworkConnection();
                            ((TextView) paydet.findViewById(R.id.totamtpaidP)).setText(String.format("%.2f", Double.valueOf(paidammtString)));

                            flag = 1;
                            String format = "yyyy-MM-dd HH:mm:ss";
                            // Locale.US keeps the digits ASCII whatever the device's locale; the
                            // timestamp is stored locally and sent as "amtcoldt".
                            Locale locale = Locale.US;
                            // Example output: "2024-01-31 09:05:07" style text, with 24-hour hours
                            // and zero-padded fields.
                            date = new SimpleDateFormat(format, locale).format(new Date());
                            // Opens the database for writing and reading before the receipt and
                            // collection helpers run.
                            databaseHelper.getWritableDatabase();
                            databaseHelper.getReadableDatabase();
                            /*********** get receipt number and update daily collection ******************/
                            receiptNo = databaseHelper.getReceiptNo();
                            // An empty daily collection is treated as 0. Example: a stored "500"
                            // plus st "100" gives 600.0, which is written back at once.
                            String dcs = databaseHelper.getDailyCollection();
                            if (dcs.equals("")) {
                                dcs = "0";
                            }
                            totalDailyCollection = Double.parseDouble(dcs) + Double.parseDouble(st);
                            databaseHelper.updateDailyCollection(totalDailyCollection);

                            // The payment row stores st, the latest field text, plus the previous
                            // balance, mobile number, receipt number and bill amount.
                            lastinsertId = databaseHelper.insertPayment(custIdSt, date, product, preBal, st, mobile, receiptNo, billAmt);
                            // The last-transaction table is emptied before the insert, so it holds
                            // only this payment.
                            databaseHelper.truncateLastTxnTable();
                            databaseHelper.insertPaymentLastTxn(custIdSt, date, product, preBal, st, mobile, receiptNo, billAmt);

                            // Example: receiptNo "41" stores 42 as the next receipt number;
                            // receiptNo must be an integer string or parseInt throws.
                            Integer rcn = Integer.parseInt(receiptNo) + 1;
                            databaseHelper.updateReceiptNo(rcn);


                            // Offline, the payment stays local and only a toast is shown; online,
                            // the progress dialog covers the request.
                            if (isConnected) {
                                dialog.show();
                                // The payment is sent as a one-element array. The id fields are
                                // empty strings, and netamt is netBal from the text watcher.
                                JsonArray pay = new JsonArray();
                                JsonObject provider = new JsonObject();
                                provider.addProperty("transactionid", "");
                                provider.addProperty("txntempid", "");
                                provider.addProperty("custid", custIdSt);
                                provider.addProperty("custtempid", "");
                                provider.addProperty("amtcoldt", date);
                                provider.addProperty("penalinterest", "");
                                provider.addProperty("prevbalamt", preBal);
                                provider.addProperty("amtdeposited", st);
                                provider.addProperty("netamt", netBal);
                                provider.addProperty("mobileno", mobile);
                                provider.addProperty("receiptno", receiptNo);
                                provider.addProperty("receiptno_lb", "");
                                provider.addProperty("mobilestatus", mobilNumberStatus);
                                pay.add(provider);



                                // With code fixed at 1 the posting branch below is taken; the "No
                                // data receive." branch runs only for 0.
                                Integer code = 1;

                                // Envelope: {"imei": first IMEI line, "pin": staff PIN, "payment":
                                // [the object above]}, sent as a JSON string.
                                req = new JsonObject();
                                req.addProperty("imei", "" + splitimei[0]);
                                req.addProperty("pin", "" + staffPin);
                                JsonElement paymentModule = new Gson().toJsonTree(pay);
                                req.add("payment", paymentModule);

                                if (code == 0) {
                                    dialog.dismiss();
                                    Toast toast = Toast.makeText(getActivity(), "No data receive.", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                } else {
                                    // The request runs asynchronously and Retrofit delivers its
                                    // callbacks on the main thread, which lets them touch views
                                    // and toasts.
                                    RetrofitClient.getMyInstance().getServices().PostData(req.toString())
                                            .enqueue(new Callback<ResponseServiceAfterPayment>() {
                                                @Override
                                                public void onResponse(Call<ResponseServiceAfterPayment> call, Response<ResponseServiceAfterPayment> response) {
                                                    // The fragment may have been detached while the
                                                    // request was pending; returning early avoids
                                                    // calling getActivity or views that no longer belong
                                                    // to it.
                                                    if (!isAdded()) {
                                                        return;
                                                    }
                                                    // An HTTP error has no body and is shown as its
                                                    // status text; otherwise the status flag decides
                                                    // between refresh and error.
                                                    if (response.body() != null && response.body().isStatus()) {
                                                        // All three tables are emptied before the reply is
                                                        // written, so afterwards they hold only what the
                                                        // server returned.
                                                        databaseHelper.getWritableDatabase();
                                                        databaseHelper.truncateLastTxnTable();
                                                        databaseHelper.truncateCustomerTable();
                                                        databaseHelper.truncateTxnTable();

                                                        // Each returned customer is written back with all
                                                        // its fields. Each of its transactions follows with
                                                        // the final flag "1".
                                                        ArrayList<ResponseServiceAfterPayment.Result> list = response.body().getData().getResponse().getResult();
                                                        for (int i = 0; i < list.size(); i++) {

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

                                                            custIdS = response.body().getData().getResponse().getResult().get(i).getCustid();
                                                            databaseHelper.insertCustomerData(custid, custtempid, sortid, loginid, custname, custacno, area, areaid, phone, houseNo, address,
                                                                    prevbalamt, billamount, latitude, longitude, type, lastpaid, psataus, producttype);

                                                            // A customer's details list must be non-null here,
                                                            // since size() is called on it directly.
                                                            ArrayList<ResponseServiceAfterPayment.Detail> list2 = response.body().getData().getResponse().getResult().get(i).getDetails();
                                                            for (int j = 0; j < list2.size(); j++) {

                                                                String transactionid = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getTransactionid();
                                                                String txntempid = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getTxntempid();
                                                                String custid1 = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getCustid();
                                                                String amtcoldt = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getAmtcoldt();
                                                                String penalinterest = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getPenalinterest();
                                                                String producttype1 = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getProducttype();
                                                                Double prevbalamt1 = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getPrevbalamt();
                                                                Double billamount1 = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getBillamount();
                                                                String amtdeposited = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getAmtdeposited();
                                                                String netamt = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getNetamt();
                                                                String mobileno = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getMobileno();
                                                                String receiptno = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getReceiptno();
                                                                String receiptnoLb = response.body().getData().getResponse().getResult().get(i).getDetails().get(j).getReceiptnoLb();
                                                                databaseHelper.addTxnInfo(transactionid, txntempid, custid1, amtcoldt, penalinterest, producttype1, prevbalamt1, billamount1, amtdeposited, netamt, mobileno, receiptno, receiptnoLb, "1");
                                                            }
                                                        }
                                                        // The newest stored transaction, this payment as the
                                                        // server recorded it, is copied once into the
                                                        // last-transaction table for the receipt, after every
                                                        // returned customer is reloaded.
                                                        Cursor cursor2 = databaseHelper.lastTxnStore();
                                                        if (cursor2 != null) {
                                                            if (cursor2.moveToFirst()) {

                                                                String custid2 = cursor2.getString(cursor2.getColumnIndex("custid"));
                                                                String amtcoldt2 = cursor2.getString(cursor2.getColumnIndex("amtcoldt"));
                                                                String penalinterest2 = cursor2.getString(cursor2.getColumnIndex("penalinterest"));
                                                                String producttype2 = cursor2.getString(cursor2.getColumnIndex("producttypeTxn"));
                                                                // The two amounts are read by column position rather
                                                                // than name, so they depend on the column order of
                                                                // lastTxnStore's query.
                                                                Double prevbalamt2 = cursor2.getDouble(7);
                                                                Double billamount2 = cursor2.getDouble(8);
                                                                String amtdeposited2 = cursor2.getString(cursor2.getColumnIndex("amtdeposited"));
                                                                String netamt2 = cursor2.getString(cursor2.getColumnIndex("netamt"));
                                                                String mobileno2 = cursor2.getString(cursor2.getColumnIndex("mobileno"));
                                                                String receiptno2 = cursor2.getString(cursor2.getColumnIndex("receiptno"));
                                                                databaseHelper.addLastTxnInfoStore(custid2, amtcoldt2, penalinterest2, producttype2, prevbalamt2, billamount2, amtdeposited2, netamt2, mobileno2, receiptno2, "0");
                                                            }
                                                            cursor2.close();
                                                        }
                                                        // The daily collection and receipt counter are
                                                        // written again with the same values computed at
                                                        // save time, so the stored figures match what was
                                                        // uploaded.
                                                        databaseHelper.updateDailyCollection(totalDailyCollection);
                                                        Integer rcn = Integer.parseInt(receiptNo) + 1;
                                                        databaseHelper.updateReceiptNo(rcn);

                                                        dialog.dismiss();
                                                        // The server's message is shown on a dark grey
                                                        // background with white text; getView on a plain
                                                        // Toast is what exposes the background to recolour.
                                                        Toast toast = Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT);
                                                        View view = toast.getView();
                                                        view.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                                                        TextView text = view.findViewById(android.R.id.message);
                                                        text.setTextColor(Color.WHITE);
                                                        toast.setView(view);
                                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                                        toast.show();

                                                        // The print fragment gets the customer id as "ucid",
                                                        // but it is shown only when the print button is
                                                        // pressed.
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("ucid", custIdSt);
                                                        Print_Softland printSoftland = new Print_Softland();
                                                        printSoftland.setArguments(bundle);

                                                        // Child 3 follows a successful upload; the print
                                                        // button is rebound here so it now opens the print
                                                        // fragment instead of only setting flag.
                                                        viewFlipper.setDisplayedChild(3);
                                                        paydet.findViewById(R.id.conprintbtn).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                getFragmentManager().beginTransaction().replace(R.id.fram, printSoftland).addToBackStack(null).commit();
                                                            }
                                                        });

                                                    } else {

                                                        // Reached when the server reports a failed status or
                                                        // the HTTP call fails with no body; the local
                                                        // payment and receipt counter are left as already
                                                        // written.
                                                        dialog.dismiss();
                                                        Toast toast = Toast.makeText(getActivity(), "" + (response.body() != null ? response.body().getMessage() : response.message()), Toast.LENGTH_SHORT);
                                                        View view = toast.getView();
                                                        view.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                                                        TextView text = view.findViewById(android.R.id.message);
                                                        text.setTextColor(Color.WHITE);
                                                        toast.setView(view);
                                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                                        toast.show();

                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<ResponseServiceAfterPayment> call, Throwable t) {
                                                    if (!isAdded()) {
                                                        return;
                                                    }
                                                    // Network or parsing failure; only the progress
                                                    // dialog is closed and the error text shown, and
                                                    // nothing is rolled back locally.
                                                    dialog.dismiss();
                                                    Toast toast = Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT);
                                                    View view = toast.getView();
                                                    view.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                                                    TextView text = view.findViewById(android.R.id.message);
                                                    text.setTextColor(Color.WHITE);
                                                    toast.setView(view);
                                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                                    toast.show();
                                                }


                                            });

                                }

                            } else {
                                // Here the progress dialog was never shown; the payment is already
                                // in the local tables and the receipt number already advanced.
                                dialog.dismiss();
                                Toast toast = Toast.makeText(getActivity(), "Please check your internet connection.", Toast.LENGTH_SHORT);
                                View view = toast.getView();
                                view.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                                TextView text = view.findViewById(android.R.id.message);
                                text.setTextColor(Color.WHITE);
                                toast.setView(view);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }

                        }
                    });


                    // Before any successful upload, the print button only sets flag; the success
                    // callback replaces this listener.
                    paydet.findViewById(R.id.conprintbtn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            flag = 1;
                        }
                    });
                }
            });

            // Cancelling the amount popup closes it and returns to the customer view without
            // writing anything.
            view.findViewById(R.id.paycancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    getFragmentManager().beginTransaction().replace(R.id.fram, customeView).addToBackStack(null).commit();
                }
            });

            // Cancel on the print screen goes back to the customer view prepared earlier with the
            // same "ucid".
            paydet.findViewById(R.id.cancel_print).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    getFragmentManager().beginTransaction().replace(R.id.fram, customeView).addToBackStack(null).commit();
                }
            });

        }


        // Returned even when flag was set and nothing was wired, in which case the layout shows
        // only the header fields.
        return paydet;
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which counts as offline;
     * the result is kept in isConnected for the save handler.
     */
    boolean checkNetworkConnection() {
        ConnectivityManager
                connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        isConnected = false;
        if (networkInfo != null && networkInfo.isConnected())
            isConnected = true;
        return isConnected;
    }



}
