/*
 * Registers the device with a license key: a click on register shows a non-cancelable "Checking
 * ..." spinner, reads the stored device id and the typed key, and posts both through Retrofit. A
 * true status marks that device id active in DatabaseHelper and swaps the container to Login
 * without adding to the back stack. Each response shows the server's message or a fixed fallback
 * in a styled toast. The options menu is cleared so this screen shows no menu items.
 */
package com.cyrinex.cabletricks_store;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LicenseKey extends Fragment
{
    View auth;
    EditText lkey;
    DatabaseHelper databaseHelper;
    /**
     * Device id text split on newlines; element 0 is both sent and later marked active.
     */
    String[] splitimei;
    String imeiData = "";
    /**
     * Server message for a 2xx reply, or "Device not active" for any other code; shown after every
     * response.
     */
    String msg;
    String licKey = "";
    private static final View TODO = null;
    AlertDialog mProgress;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setActionBarTitle(" Cabletricks-Store");
        auth = inflater.inflate(R.layout.authantication, container, false);
        
        // Same spinner dialog layout as the customer search screen, with the label "Checking ...".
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

        llParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llParam.gravity = Gravity.CENTER;
        TextView tvText = new TextView(getContext());
        tvText.setText("Checking ...");
        tvText.setTextColor(Color.parseColor("#000000"));
        tvText.setTextSize(20);
        tvText.setLayoutParams(llParam);

        llPadding.addView(progressBar);
        llPadding.addView(tvText);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Only the callback branches can close the dialog, and each of them calls dismiss.
        builder.setCancelable(false);
        builder.setView(llPadding);

        mProgress = builder.create();
        if (mProgress.getWindow() != null)
        {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(mProgress.getWindow().getAttributes());
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            mProgress.getWindow().setAttributes(layoutParams);
        }

        auth.findViewById(R.id.register).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog is shown before the database read and the request, both of which
                // happen on the UI thread in this handler.
                mProgress.show();
                databaseHelper = new DatabaseHelper(getActivity());
                databaseHelper.getReadableDatabase();
                imeiData = databaseHelper.getImei();
                splitimei = imeiData.split("\n");

                lkey = auth.findViewById(R.id.authkey);
                licKey = lkey.getText().toString();

                // Arguments in order: first device id line and the key exactly as typed.
                final Call<ResponseServices> socialCall = RetrofitClient.getMyInstance().getServices().getDevicePost(splitimei[0], licKey);
                socialCall.enqueue(new Callback<ResponseServices>() {
                    @Override
                    public void onResponse(Call<ResponseServices> call, Response<ResponseServices> response) {
                        if (response.isSuccessful())
                        {
                            msg = response.body().getMessage();
                            if (response.body().isStatus() == Boolean.TRUE) {
                                  mProgress.dismiss();

                                // Marks the same device id line that was sent, and does so before
                                // the fragment swap.
                                databaseHelper.updateImeiStatus(splitimei[0]);
                                // No addToBackStack, so back does not return to the key screen
                                // after a successful registration.
                                getFragmentManager().beginTransaction().replace(R.id.fram, new Login()).commit();
                            } else {
                                mProgress.dismiss();
                            }
                        } else {
                            mProgress.dismiss();
                            msg = "Device not active";
                        }


                        // Runs for all three response branches, so a success also shows the server
                        // message after the swap to Login.
                        Toast toast = Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_LONG);
                        View view = toast.getView();
                        //To change the Background of Toast
                        view.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                        TextView text = (TextView) view.findViewById(android.R.id.message);
                        text.setTextColor(Color.WHITE);
                        toast.setView(view);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                    @Override
                    public void onFailure(Call<ResponseServices> call, Throwable t) {
                        mProgress.dismiss();


                        // Any transport failure shows this fixed text rather than a server
                        // message.
                        Toast toast = Toast.makeText(getActivity(), "Device not Active !", Toast.LENGTH_LONG);
                        View view = toast.getView();
                        //To change the Background of Toast
                        view.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                        TextView text = (TextView) view.findViewById(android.R.id.message);
                        text.setTextColor(Color.WHITE);
                        toast.setView(view);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                    }
                });
            }
        });

        return auth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onPrepareOptionsMenu to be called on this fragment.
        setHasOptionsMenu(true);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Removes every item the activity added, each time the menu is prepared while this screen
        // is shown.
        menu.clear();
    }
}
