package com.cyrinex.cabletricks_store;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Hosts every screen in R.id.fram. On first start it stores the device id as the IMEI; a device
 * whose IMEI is active goes to Login, any other to the licence screen.
 */
public class MainActivity extends Activity {
    String custId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        // getImei gives "imei\nstatus", or only "\n" when no IMEI is stored yet.
        String imeiData = databaseHelper.getImei();
        if (imeiData.equals("\n")) {
            databaseHelper.saveImeiData(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            imeiData = databaseHelper.getImei();
        }
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.fram, imeiData.endsWith("\n1") ? new Login() : new LicenseKey())
                    .commit();
        }
    }

    public void setActionBarTitle(String title) {
        getActionBar().setTitle(title);
    }

    /**
     * Keeps the id of the customer the current screen shows.
     */
    public void setCustId(String custid) {
        custId = custid;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.collection) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.fram, new CustomerListView())
                    .addToBackStack(null)
                    .commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
