package com.cyrinex.cabletricks_store;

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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrinex.cabletricks_store.Softland.ResponseServiceLogin;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that logs the agent in with a PIN. On success it stores the device info and the PIN as
 * the staff PIN, and moves on to the customer search.
 */
public class Login extends Fragment
{
    View login;
    DatabaseHelper databaseHelper;
    String[] splitimei;
    String msg;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setActionBarTitle(" Agent Login");
        login = inflater.inflate(R.layout.login, container, false);

        login.findViewById(R.id.login).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                databaseHelper = new DatabaseHelper(getActivity());
                splitimei = databaseHelper.getImei().split("\n");
                final String pin = ((EditText) login.findViewById(R.id.pin)).getText().toString();

                RetrofitClient.getMyInstance().getServices().getAllDataStore(splitimei[0], pin).enqueue(new Callback<ResponseServiceLoginStore>() {
                    @Override
                    public void onResponse(Call<ResponseServiceLoginStore> call, Response<ResponseServiceLoginStore> response) {
                        if (!isAdded()) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            msg = response.body().getMessage();
                            if (response.body().getStatus() == Boolean.TRUE) {
                                ResponseServiceLogin.Deviceinfo info = response.body().getData().getResponse().getDeviceinfo();
                                databaseHelper.truncateDeviceInfoTable();
                                databaseHelper.addDeviceInfo(info.getDevicename(), info.getCompanyname(), info.getPhone(), info.getAgentname(), info.getPrinttype(), pin);
                                getFragmentManager().beginTransaction().replace(R.id.fram, new CustomerLogin()).commit();
                            }
                        } else {
                            msg = "Device not active";
                        }
                        showToast("" + msg);
                    }

                    @Override
                    public void onFailure(Call<ResponseServiceLoginStore> call, Throwable t) {
                        if (!isAdded()) {
                            return;
                        }
                        showToast("Something went wrong!");
                    }
                });
            }
        });

        return login;
    }

    void showToast(String text) {
        Toast toast = Toast.makeText(getActivity(), text, Toast.LENGTH_LONG);
        View view = toast.getView();
        view.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
        ((TextView) view.findViewById(android.R.id.message)).setTextColor(Color.WHITE);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.clear();
    }
}
