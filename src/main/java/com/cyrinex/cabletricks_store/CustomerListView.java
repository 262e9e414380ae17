/*
 * Shows a report of the current staff member's collections for a date range, fetched from a remote
 * service and opening on today's date. Two buttons open date pickers that write yyyy-MM-dd into
 * their own labels, and Go reads those labels back as the range. Each fetch runs FetchData, which
 * reads the staff pin from the local database and queues a Retrofit request. The callback fills
 * parallel lists, sums the deposits, binds ListViewAdapter and shows the total. The non-cancelable
 * progress dialog is shown before each request and dismissed on every outcome branch.
 */
package com.cyrinex.cabletricks_store;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerListView  extends Fragment{
    View custInfater;
    TextView cust_id;
    /**
     * dateFrompass and dateTopass hold the range for the next request and are set just before each
     * FetchData is started.
     */
    String uniqId,postPin,dateFrompass,dateTopass,msgLogin;
    Boolean isConnected;
    Bundle bundleView;
    SearchView mySearchview;
    AlertDialog mProgress;
    View listView;
    /**
     * Reset to 0.0 on every successful response, so the total covers only the latest result set.
     */
    Double totAmtPaid=0.0;
    /**
     * These lists run in parallel: entry i of each belongs to the same transaction, and the
     * adapter reads all of them at one index.
     */
    private ArrayList<String> houseName,name,contactNo,customerId,lastPaidDate,custId,autocusid,amtcoldate;
    private ArrayList<String> receipno;
    private ArrayList<Double> amtdeposit;
    Button dateFromButton,dateToButton;
    String date;
    Calendar myCalendar;
    /**
     * Shared by both date buttons; each click replaces the calendar and listener, so a picker's
     * result always lands in the calendar created by its own click.
     */
    DatePickerDialog.OnDateSetListener dateSetListener;
    DatabaseHelper databaseHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       custInfater = inflater.inflate(R.layout.customer_list_view, container, false);
        ((MainActivity) getActivity()).setActionBarTitle(" Customer List");
        ((MainActivity) getActivity()).setCustId("");

        // Sets isConnected, which decides further down whether the initial fetch for today runs.
        checkNetworkConnection();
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
        tv.setText("Fetching Data ...");
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setTextSize(20);
        tv.setLayoutParams(layoutParam);
        lnr.addView(cir);
        lnr.addView(tv);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setView(lnr);
        // Not cancelable, so the dialog stays up until a branch below or a callback dismisses it.
        mProgress=builder.create();
        if (mProgress.getWindow() != null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(mProgress.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mProgress.getWindow().setAttributes(lp);
        }
       dateFromButton=custInfater.findViewById(R.id.datefrom);
        dateFromButton.requestFocus();
        dateToButton=custInfater.findViewById(R.id.dateto);
        dateToButton.requestFocus();

        dateFromButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A fresh Calendar means the picker always opens on today, not on the last chosen
                // date.
                myCalendar = Calendar.getInstance();
                dateSetListener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's month is zero-based, like Calendar.MONTH, so it is stored
                        // unchanged. Picking 5 March passes 2 and labels the button "...-03-05".
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel();
                    }

                };
                new DatePickerDialog(getActivity(), dateSetListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Works like the from-date handler, but writes the result into the to-date button.
        dateToButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myCalendar = Calendar.getInstance();
                dateSetListener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabelTo();
                    }

                };
                new DatePickerDialog(getActivity(), dateSetListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        custInfater.findViewById(R.id.go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at click time because the network state may have changed since the
                // view was created.
                checkNetworkConnection();
                if(isConnected) {
                    // Shown before the dates are validated, so the empty-date branch must dismiss
                    // it again.
                    mProgress.show();
                    // The button labels are the range's only storage; Button is a TextView, so the
                    // cast reads its text.
                    String dateF = ((TextView) custInfater.findViewById(R.id.datefrom)).getText().toString();
                    String dateTo = ((TextView) custInfater.findViewById(R.id.dateto)).getText().toString();
                    if (!dateF.isEmpty() && !dateTo.isEmpty()) {
                        dateFrompass=dateF;
                        dateTopass=dateTo;
                        // A new task is created on each click because an AsyncTask instance can be
                        // executed only once.
                        new FetchData().execute();
                    }else {
                        mProgress.dismiss();
                        Toast toast = Toast.makeText(getActivity(), "From date or To date could not be null !", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } else{
                    mProgress.dismiss();
                    Toast toast = Toast.makeText(getActivity(), "Please check your internet connection.", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
        // Locale.US, as in the pickers, keeps the digits of the yyyy-MM-dd date sent ASCII.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Today's date is used as both ends of the first range loaded.
        date = sdf.format(new Date());
        // Created before FetchData starts, because doInBackground reads the staff pin through it.
        databaseHelper=new DatabaseHelper(getActivity());
        if (isConnected) {
            mProgress.show();
            dateFrompass=date;
            dateTopass=date;
            FetchData fetchData = new FetchData();
            fetchData.execute();
        }else {
            mProgress.dismiss();
            Toast toast = Toast.makeText(getActivity(), "Please check your internet connection.", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        return custInfater;
    }

    /**
     * The label written here is what the Go handler later reads as the start date.
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        dateFromButton.setText(sdf.format(myCalendar.getTime()));
    }
    private void updateLabelTo() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        dateToButton.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * The count is taken from autocusid. The other lists are filled in the same loop, so every
     * index is valid for all of them.
     */
    class ListViewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return autocusid.size();
        }

        @Override
        public Object getItem(int i) {
            return autocusid.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = getLayoutInflater().inflate(R.layout.customer_layout, null);

            cust_id=view.findViewById(R.id.customerId);
            cust_id.setText(autocusid.get(i));

            TextView name1=view.findViewById(R.id.name);
            name1.setText(name.get(i));

            TextView amtDep=view.findViewById(R.id.amtDep);
            // Double.toString renders amounts such as 250.5 or 100.0.
            amtDep.setText(amtdeposit.get(i).toString());

            TextView housName=view.findViewById(R.id.hsnme);
            housName.setText(houseName.get(i));

            TextView lastPaid=view.findViewById(R.id.lastPaid);
            lastPaid.setText(amtcoldate.get(i));

            return view;
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected, and stores the
     * result in isConnected.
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
     * doInBackground only queues the Retrofit call and returns. Retrofit delivers the callbacks on
     * the Android main thread, so they can update views and dialogs directly.
     */
    public class FetchData extends AsyncTask<String,Void,String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected String doInBackground(String... urls) {

            databaseHelper.getReadableDatabase();
            // The pin must be numeric text, since Integer.parseInt throws NumberFormatException
            // otherwise.
            postPin= databaseHelper.getstaffPin();
            // Sends the staff pin and the from and to dates, both in yyyy-MM-dd format.
            Call<ResponseServiceTransactionReport> call = RetrofitClient.getMyInstance().getServices().getAllTxnData(Integer.parseInt(postPin), dateFrompass,dateTopass);
            call.enqueue(new Callback<ResponseServiceTransactionReport>() {
                @Override
                public void onResponse(Call<ResponseServiceTransactionReport> call, Response<ResponseServiceTransactionReport> response) {
                    // Once this screen has left its activity there is nothing to show the result on.
                    if (!isAdded()) {
                        return;
                    }

                    // isSuccessful means an HTTP 2xx status; any other status is reported as "No
                    // data found".
                    if (response.isSuccessful()) {

                        // Fresh lists replace the previous result set instead of being appended to
                        // it.
                        autocusid = new ArrayList<String>();
                        name = new ArrayList<String>();
                        amtcoldate = new ArrayList<String>();
                        amtdeposit = new ArrayList<Double>();
                        receipno = new ArrayList<String>();
                        houseName = new ArrayList<String>();
                        totAmtPaid = 0.0;
                        // Only a body whose status is true is listed; otherwise the server's
                        // message is shown in a toast.
                        if(response.body().getStatus() == Boolean.TRUE) {
                            databaseHelper.getWritableDatabase();
                            ArrayList<ResponseServiceTransactionReport.Result>  res = response.body().getData().getResponse().getResult();
                            // Each deposit is added to the total. For example, rows of 100.0 and
                            // 250.5 give totAmtPaid 350.5, which is shown in totAmt.
                            for (int i = 0; i < res.size(); i++) {
                                String autocusid1 = response.body().getData().getResponse().getResult().get(i).getAutocusid();
                                String name1 = response.body().getData().getResponse().getResult().get(i).getName();
                                String amtcoldt = response.body().getData().getResponse().getResult().get(i).getAmtcoldt();
                                Double amtdep = response.body().getData().getResponse().getResult().get(i).getAmtdeposited();
                                String receiptno1 = response.body().getData().getResponse().getResult().get(i).getReceiptno();
                                String housename1 = response.body().getData().getResponse().getResult().get(i).getHousename();
                                autocusid.add(autocusid1);
                                name.add(name1);
                                amtdeposit.add(amtdep);
                                amtcoldate.add(amtcoldt);
                                receipno.add(receiptno1);
                                houseName.add(housename1);
                                totAmtPaid = totAmtPaid + amtdep;
                            }
                          // The dialog is dismissed before the list is bound; the total text is
                          // set after the adapter.
                          mProgress.dismiss();
                            ListViewAdapter adapter = new ListViewAdapter();
                            ListView reportList=custInfater.findViewById(R.id.listview);
                            reportList.setAdapter(adapter);
                            ((TextView) custInfater.findViewById(R.id.totAmt)).setText( totAmtPaid.toString());
                        }else {
                            mProgress.dismiss();
                           // Appending "" turns a null server message into the text "null" instead
                           // of passing null to makeText.
                           Toast toast = Toast.makeText(getActivity(),response.body().getMessage()+"", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    } else {
                        mProgress.dismiss();
                        msgLogin = "No data found";
                        Toast toast = Toast.makeText(getActivity(),msgLogin+"", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseServiceTransactionReport> call, Throwable t) {
                    // Same guard as in onResponse; a detached fragment has no activity to show the
                    // toast on.
                    if (!isAdded()) {
                        return;
                    }
                    mProgress.dismiss();
                    Toast toast = Toast.makeText(getActivity(), "Somthing went wrong!", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
            // The result comes through the callback, so the task's own result is always null and
            // onPostExecute has nothing to do.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
        }
    }


}
