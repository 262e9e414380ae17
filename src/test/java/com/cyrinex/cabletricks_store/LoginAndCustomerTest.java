package com.cyrinex.cabletricks_store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Agent login, customer search and customer view; behind the licence. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndCustomerTest {
    AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver().registered();
        driver.launch();
    }

    private void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) driver.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void agentPinStoresDeviceInfoAndOpensCustomerSearch() {
        driver.type("pin", "5678");
        driver.click("login");
        assertTrue(driver.waitFor(() -> driver.title().equals(" Customer Login")));
        DatabaseHelper databaseHelper = new DatabaseHelper(driver.app);
        assertEquals("5678", databaseHelper.getstaffPin());
        assertEquals("Cabletricks Aluva,9847000002", databaseHelper.getDeviceName());
    }

    @Test
    public void wrongPinShowsServerMessageAndStays() {
        driver.type("pin", "1111");
        driver.click("login");
        assertTrue(driver.waitFor(() -> "Invalid PIN".equals(AppDriver.toast())));
        assertEquals(" Agent Login", driver.title());
        assertEquals("", new DatabaseHelper(driver.app).getstaffPin());
    }

    @Test
    public void loginIdOpensCustomerViewWithDetailsAndDue() {
        driver.openCustomer("1234", "1001");
        assertEquals(" Customer View", driver.title());
        assertEquals("Anil Kumar", driver.text("nme"));
        assertEquals("9847011111", driver.text("contactNo"));
        assertEquals("Rose Villa", driver.text("houseName"));
        assertEquals("Temple Road", driver.text("addr"));
        assertEquals("Kakkanad", driver.text("areaName"));
        assertEquals("Cable", driver.text("typeName"));
        assertEquals("1001", driver.text("cusLogId"));
        assertEquals("400.0", driver.text("due"));
        // both of the customer's transactions are cached, as uploaded
        assertEquals("0", new DatabaseHelper(driver.app).getPayorNot("CAB_101", "2026-12"));
        assertEquals("2", new DatabaseHelper(driver.app).getPayorNot("CAB_101", "2026-11"));
    }

    @Test
    public void emptyOrNonNumericLoginIdIsRefused() {
        driver.openCustomer("1234", "");
        assertEquals("Login Id could not be null!", AppDriver.toast());
        assertEquals(" Customer Login", driver.title());

        driver.type("loginId", "10a1");
        driver.click("search");
        assertTrue(driver.waitFor(() -> "Login Id must be a number!".equals(AppDriver.toast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void turningTheDeviceDuringASearchKeepsTheApp() {
        driver.type("pin", "1234");
        driver.click("login");
        assertTrue(driver.waitFor(() -> driver.title().equals(" Customer Login")));
        driver.type("loginId", "1001");
        driver.find("search").performClick();
        driver.rotate();
        driver.settle();
        assertEquals(" Customer Login", driver.title());
    }

    @Test
    public void unknownLoginIdShowsServerMessage() {
        driver.openCustomer("1234", "9999");
        assertEquals("No customer found with this login id", AppDriver.toast());
        assertEquals(" Customer Login", driver.title());
    }

    @Test
    public void dueLeavesOutPaymentsNotYetUploaded() {
        driver.openCustomer("1234", "1001");
        driver.click("cuspay");
        goOffline();
        driver.type("popdepositamt", "100");
        driver.click("savepay");
        driver.click("mobok");
        driver.click("conbtn");
        driver.click("paysave");
        assertEquals("Please check your internet connection.", AppDriver.toast());
        driver.click("cancel_print");
        assertEquals(" Customer View", driver.title());
        assertEquals("300.0", driver.text("due"));
    }

    @Test
    public void payWhileOfflineShowsToastAndStays() {
        driver.openCustomer("1234", "1001");
        goOffline();
        driver.click("cuspay");
        assertEquals("Please check your internet connection.", AppDriver.toast());
        assertEquals(" Customer View", driver.title());
    }
}
