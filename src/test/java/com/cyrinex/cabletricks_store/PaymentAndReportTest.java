/*
 * Payment, upload, receipt and collection report are driven through AppDriver under Robolectric,
 * reading screen texts, toasts and the app's local database after each step. Each test starts from
 * a registered device, opens a customer with driver.openCustomer, then follows the screens in the
 * order the app presents them. Uploads and reports answer asynchronously, so results are awaited
 * with driver.waitFor instead of being read at once. One test points the app at a failing server
 * by replacing the services field of RetrofitClient's shared instance through reflection, and puts
 * the original back in a finally block.
 */
package com.cyrinex.cabletricks_store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.cyrinex.cabletricks_store.interfaces.Services;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Payment and upload, and the collection report; behind the licence and after an agent login. */
@RunWith(RobolectricTestRunner.class)
public class PaymentAndReportTest {
    /**
     * A new driver for every test, set in setUp.
     */
    AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // registered() has to come before launch, so the app starts past the licence screen.
        driver = new AppDriver().registered();
        driver.launch();
    }

    @Test
    public void paymentIsUploadedAndCustomerReloadedWithLowerDue() {
        driver.openCustomer("1234", "1004");
        assertEquals("800.0", driver.text("due"));
        driver.click("cuspay");
        assertEquals("800.00", driver.text("popopbb"));
        driver.type("popdepositamt", "300");
        // The net balance is the due less the deposit: 800 − 300 = 500.00.
        assertEquals("500.00", driver.text("popnetbal"));
        driver.click("savepay");
        driver.type("popMobile", "9847044444");
        driver.click("mobsave");
        driver.click("conbtn");
        driver.click("paysave");
        assertTrue(driver.waitFor(() -> "Payment saved".equals(AppDriver.toast())));
        assertEquals("300.00", driver.text("totamtpaidP"));
        // The first saved payment prints as receipt 1 in PrintTest, so the stored counter has
        // already moved on to 2.
        assertEquals("2", new DatabaseHelper(driver.app).getReceiptNo());

        driver.click("conprintbtn");
        assertEquals(" Customer Receipt", driver.title());
        driver.back();
        // Two back presses leave the receipt and payment screens, and the reloaded customer shows
        // the due lowered by the payment: 800 − 300 = 500.0.
        driver.back();
        assertEquals(" Customer View", driver.title());
        assertEquals("500.0", driver.text("due"));
    }

    @Test
    public void emptyOrLoneDotAmountAsksForOne() {
        driver.openCustomer("1234", "1003");
        driver.click("cuspay");
        driver.click("savepay");
        assertEquals("Please enter amount", AppDriver.toast());

        driver.type("popdepositamt", ".");
        // A lone dot is treated as zero for the net balance, yet saving still asks for an amount.
        assertEquals("0.00", driver.text("popnetbal"));
        driver.click("savepay");
        assertEquals("Please enter amount", AppDriver.toast());
        // The previous balance is unchanged, so no payment was taken.
        assertEquals("450.00", driver.text("popopbb"));
    }

    @Test
    public void uploadAnsweredWithAnHttpErrorShowsItAndStays() throws Exception {
        // Port 0 lets the system pick a free port, and a length of -1 sends the 500 status with no
        // body.
        HttpServer failing = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        Field field = RetrofitClient.class.getDeclaredField("services");
        field.setAccessible(true);
        // The original services object is kept here so it can be restored afterwards.
        Object services = field.get(RetrofitClient.getMyInstance());
        try {
            // The customer is opened before the swap, so only the upload goes to the failing
            // server.
            driver.openCustomer("1234", "1003");
            field.set(RetrofitClient.getMyInstance(), new Retrofit.Builder()
                    .baseUrl("http://localhost:" + failing.getAddress().getPort() + "/")
                    .addConverterFactory(GsonConverterFactory.create()).build().create(Services.class));
            driver.pay("50");
            // The toast carries the HTTP reason phrase of the 500 answer.
            assertTrue(driver.waitFor(() -> "Internal Server Error".equals(AppDriver.toast())));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(2, ((ViewFlipper) driver.find("vf")).getDisplayedChild());
        } finally {
            // Later tests in the same JVM share RetrofitClient's instance, so leaving the failing
            // services in place would break their uploads.
            field.set(RetrofitClient.getMyInstance(), services);
            failing.stop(0);
        }
    }

    @Test
    public void editReopensThePaymentAndCancelReturnsToCustomer() {
        driver.openCustomer("1234", "1003");
        driver.click("cuspay");
        driver.type("popdepositamt", "50");
        driver.click("savepay");
        driver.click("mobok");
        driver.click("payedit");
        // Edit brings back the amount popup empty, with the previous balance still 450.00.
        assertEquals("", driver.text("popdepositamt"));
        assertEquals("450.00", driver.text("popopbb"));
        driver.click("paycancel");
        assertEquals(" Customer View", driver.title());
        assertEquals("Chandran P", driver.text("nme"));
    }

    @Test
    public void reportListsTodaysPaymentsAndTheirTotal() {
        driver.openCustomer("5678", "1005");
        driver.pay("120");
        assertTrue(driver.waitFor(() -> "Payment saved".equals(AppDriver.toast())));
        driver.back();
        // A second payment on the same customer; the first one is already awaited, so the report
        // has both.
        driver.pay("80.50");
        assertTrue(driver.waitFor(() -> driver.text("totamtpaidP").equals("80.50")));

        driver.menu("collection");
        assertTrue(driver.waitFor(() -> !driver.text("totAmt").isEmpty()));
        assertEquals(" Customer List", driver.title());
        // The total is 120 + 80.50 = 200.5, shown without trailing zeros.
        assertEquals("200.5", driver.text("totAmt"));
        Adapter rows = ((ListView) driver.find("listview")).getAdapter();
        assertEquals(2, rows.getCount());
        TextView first = rows.getView(0, null, null).findViewById(R.id.amtDep);
        assertEquals("120.0", first.getText().toString());

        // Today's date in the yyyy-MM-dd form that pickDate takes; Locale.US keeps the digits
        // ASCII.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        driver.pickDate("datefrom", today);
        driver.pickDate("dateto", today);
        driver.click("go");
        // Go replaces the list's adapter once the answer arrives, so a different adapter from the
        // one kept in rows shows the reload has happened.
        assertTrue(driver.waitFor(() -> ((ListView) driver.find("listview")).getAdapter() != rows));
        assertEquals(2, ((ListView) driver.find("listview")).getAdapter().getCount());
    }

    @Test
    public void reportNeedsBothDatesAndShowsServerMessageWhenEmpty() {
        driver.openCustomer("1234", "1003");
        driver.menu("collection");
        driver.click("go");
        // With no dates picked the app refuses before sending any request.
        assertEquals("From date or To date could not be null !", AppDriver.toast());

        driver.pickDate("datefrom", "2026-01-01");
        driver.pickDate("dateto", "2026-01-31");
        driver.click("go");
        // None of this run's payments fall in January 2026, so the refusal message comes back as a
        // toast.
        assertTrue(driver.waitFor(() -> "No transactions found".equals(AppDriver.toast())));

        // turned while the report is on its way: the answer has no screen left to go to
        driver.find("go").performClick();
        driver.rotate();
        // settle lets the pending report answer arrive after rotation; the test only needs the
        // recreated screen to stay on Customer List.
        driver.settle();
        assertEquals(" Customer List", driver.title());
    }
}
