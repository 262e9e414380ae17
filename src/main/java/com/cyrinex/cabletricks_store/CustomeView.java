/*
 * Shows one customer's details from the local database, chosen by the "ucid" fragment argument,
 * and fills the screen's text fields with them. The amount due is computed from the customer row
 * and the customer's transaction total. The customer id is then passed to MainActivity. The Pay
 * button checks connectivity again at click time and, when online, swaps in PaymentDetails with
 * the same id. A nested adapter lists set-top box entries and hides that list and its header for
 * ids whose prefix is not "CAB".
 */
package com.cyrinex.cabletricks_store;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;

import java.util.ArrayList;

public class CustomeView extends Fragment {

    /**
     * unqId starts as "" so the lookups below still get a string when the argument read throws.
     */
    String
            msgLogin,unqId="",phoneNumber="0",staffPin,msgArea,
            custIdSt;
    ListView listView;
    TextView boxNumber,contactNo,stbhed;
    DatabaseHelper databaseHelper;
    /**
     * Written by each checkNetworkConnection call; the click handler reads it right after its own
     * call.
     */
    Boolean isConnected;
    JsonObject req=null;
    String[] splitimei,unqIdSplit;
    Integer lastinsertId;
    Double cursorTxn;
    AlertDialog dialog;
    String imeiData="";


    ArrayList<String> stbid,
            stbSlNumber;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setActionBarTitle(" Customer View");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View customeView = inflater.inflate(R.layout.customer_view, container, false);
        checkNetworkConnection();
        // Builds the loading dialog's content: an indeterminate spinner and a "Loading ..." label
        // side by side, both centred.
        LinearLayout lnr=new LinearLayout(getContext());
        lnr.setOrientation(LinearLayout.HORIZONTAL);
        lnr.setPadding(30,30,30,30);
        lnr.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity=Gravity.CENTER;
        lnr.setLayoutParams(layoutParams);
        ProgressBar cir = new ProgressBar(getContext());
        cir.setIndeterminate(true);
        cir.setPadding(0,0,30,0);
        cir.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.gravity=Gravity.CENTER;
        TextView tv=new TextView(getContext());
        tv.setText("Loading ...");
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setTextSize(20);
        tv.setLayoutParams(layoutParam);
        lnr.addView(cir);
        lnr.addView(tv);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // With cancelable false, neither back nor an outside touch closes the dialog; only code
        // can dismiss it.
        builder.setCancelable(false);
        builder.setView(lnr);
        dialog=builder.create();
        // getWindow can be null, so the size change is guarded; copying the current attributes
        // first means only width and height change.
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
        }
        databaseHelper = new DatabaseHelper(getActivity());
        // Opens or creates the database before the helper's getter calls run against it.
        databaseHelper.getReadableDatabase();
        imeiData = databaseHelper.getImei();
        staffPin=databaseHelper.getstaffPin();
        // Splits the stored text into one entry per line; an empty string gives a one-element
        // array.
        splitimei = imeiData.split("\n");
        Bundle args = getArguments();
        // getArguments returns null when no bundle was set, and the resulting exception is
        // swallowed, leaving unqId as "". A bundle without "ucid" makes getString return null
        // instead.
        try{
            unqId = args.getString("ucid" );
        }catch (Exception e){
        }
        cursorTxn = databaseHelper.getCustomerTxnData(unqId);
        Cursor cursor=databaseHelper.getCustomerDataSingle(unqId);
        // Only the first row is read. With no row, the views keep their layout text and custIdSt
        // stays null, which is then passed to setCustId.
        if(cursor!=null) {
            if (cursor.moveToFirst()) {
                    custIdSt = cursor.getString(cursor.getColumnIndex("custid"));
                    String custName = cursor.getString(cursor.getColumnIndex("custname"));
                    String area = cursor.getString(cursor.getColumnIndex("area"));
                    String houseNo = cursor.getString(cursor.getColumnIndex("house_no"));
                    String address = cursor.getString(cursor.getColumnIndex("address"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    String phone = cursor.getString(cursor.getColumnIndex("phone"));
                    String loginid = cursor.getString(cursor.getColumnIndex("loginid"));
                    String prevBal=cursor.getString(cursor.getColumnIndex("prevbalamt"));
                    String billAmt=cursor.getString(cursor.getColumnIndex("billamount"));
                    // Both columns must hold numeric text, or parseDouble throws. For example,
                    // prevbalamt "150" and billamount "300" give 450.0; with 200.0 already paid,
                    // the due field shows "250.0".
                    Double totAmt = Double.parseDouble(prevBal) + Double.parseDouble(billAmt);


                    TextView customerName = customeView.findViewById(R.id.nme);
                    contactNo = customeView.findViewById(R.id.contactNo);
                    TextView houseName = customeView.findViewById(R.id.houseName);
                    TextView address1 = customeView.findViewById(R.id.addr);
                    TextView areaName = customeView.findViewById(R.id.areaName);
                    TextView typeName = customeView.findViewById(R.id.typeName);
                    TextView cusLogIn = customeView.findViewById(R.id.cusLogId);
                    TextView due = customeView.findViewById(R.id.due);
                    customerName.setText(custName);
                    contactNo.setText(phone);
                    houseName.setText(houseNo);
                    address1.setText(address);
                    areaName.setText(area);
                    typeName.setText(type);
                    phoneNumber = phone;
                    cusLogIn.setText(loginid);
                    // Due = previous balance + bill amount - amount already paid
                    due.setText(totAmt-cursorTxn+"");
            }
            // The cursor is closed only when it is non-null, after its first row has been read.
            cursor.close();
        }
        ((MainActivity) getActivity()).setCustId(custIdSt);

        customeView.findViewById(R.id.cuspay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked again here because connectivity may have changed since the view was
                // created.
                checkNetworkConnection();
                if (isConnected) {
                    PaymentDetails paymentDetails=new PaymentDetails();
                    Bundle args = new Bundle();
                    args.putString("uniqId", unqId);
                    paymentDetails.setArguments(args);
                    // replace plus addToBackStack lets the back button bring this customer view
                    // back from the payment screen.
                    getFragmentManager().beginTransaction()
                            .replace(R.id.fram, paymentDetails)
                            .addToBackStack(null)
                            .commit();
                }else {
                    // The toast's background is tinted dark grey with SRC_IN and its message text
                    // is set to white, then it is centred on screen.
                    Toast toast = Toast.makeText(getActivity(), "Please check your internet connection.", Toast.LENGTH_LONG);
                    View view1 = toast.getView();
                    view1.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                    TextView text = view1.findViewById(android.R.id.message);
                    text.setTextColor(Color.WHITE);
                    toast.setView(view1);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        return customeView;
    }

    /**
     * Returns true only when an active network exists and reports itself connected. The same value
     * is also stored in isConnected.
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






    /**
     * The row count comes from stbSlNumber, but row text comes from stbid at the same index, so
     * both lists must be the same length.
     */
    class BoxListViewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return stbSlNumber.size();
        }

        @Override
        public Object getItem(int position) {
            return stbSlNumber.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }


        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call; the recycled view passed in is not reused.
            view = getLayoutInflater().inflate(R.layout.box_listview_layout, null);
            boxNumber = view.findViewById(R.id.boxnumber);
            boxNumber.setText(stbid.get(i));
            // Only the text before the first "_" is compared. "CAB_12" keeps the list and header
            // visible, while "X_3" hides both. An id with no "_" is compared whole.
            unqIdSplit = unqId.split("_");
            if(!unqIdSplit[0].equals("CAB")){
                listView.setVisibility(View.GONE);
                stbhed.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
