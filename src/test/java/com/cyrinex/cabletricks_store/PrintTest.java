package com.cyrinex.cabletricks_store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;

import com.cyrinex.cabletricks_store.Softland.BluetoothChatService;
import com.cyrinex.cabletricks_store.Softland.PrinterLib;
import com.cyrinex.cabletricks_store.Softland.Variables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Receipt and printing on a paired Bluetooth printer, and the bitmap to printer raster. */
@RunWith(RobolectricTestRunner.class)
public class PrintTest {

    @Test
    public void receiptOfThePaymentPrintsOnThePairedPrinter() throws Exception {
        AppDriver driver = new AppDriver().registered();
        BluetoothDevice printer = driver.pairedPrinter();
        driver.launch();
        driver.openCustomer("1234", "1002");
        driver.pay("200");
        assertTrue(driver.waitFor(() -> "Payment saved".equals(AppDriver.toast())));
        driver.click("conprintbtn");
        assertEquals("Beena Thomas", driver.text("receipt_name"));
        assertEquals("502", driver.text("receipt_accountId"));
        assertEquals("Cabletricks Kochi", driver.text("receipt_deviseId"));
        assertEquals("Family Pack", driver.text("ptype"));
        assertEquals("500.0", driver.text("outstanding"));
        assertEquals("200", driver.text("paidamt"));
        assertEquals("300.0", driver.text("balamt"));

        driver.click("connectbt");
        driver.tap("Receipt Printer");
        assertTrue(driver.waitFor(() -> driver.text("connectbt").equals("Connected to Receipt Printer")));
        driver.click("button_send");

        String receipt = AppDriver.printed(printer);
        assertTrue(receipt, receipt.startsWith("\u001ba\u0001\u001b!\u0008Cabletricks Kochi"));
        for (String line : new String[]{"Ph: 9847000001", "Receipt No: 1", "Customer Name : Beena Thomas",
                "Previous Due       : 300.0", "Paid Amount        : 200", "Balance Amount     : 300.0",
                "\u001ba\u0001Thank You"}) {
            assertTrue(line + " in " + receipt, receipt.contains(line));
        }

        // the printer answers with its charge
        shadowOf(printer.createRfcommSocketToServiceRecord(AppDriver.SERIAL_PORT)).getInputStreamFeeder()
                .write("BL=50".getBytes(StandardCharsets.US_ASCII));
        assertTrue(driver.waitFor(() -> "50".equals(PreferenceManager.getDefaultSharedPreferences(driver.app)
                .getString(Variables.PRINTERCHARGE, null))));
    }

    @Test
    public void failedConnectionIsReportedAndLeavesNoConnection() throws Exception {
        AppDriver driver = new AppDriver();
        BluetoothDevice printer = driver.pairedPrinter();
        // a closed socket refuses to connect, as an unreachable printer's does
        printer.createRfcommSocketToServiceRecord(AppDriver.SERIAL_PORT).close();
        List<Integer> states = new ArrayList<>();
        List<String> toasts = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == Print_Softland.MESSAGE_STATE_CHANGE) {
                    states.add(msg.arg1);
                } else if (msg.what == Print_Softland.MESSAGE_TOAST) {
                    toasts.add(msg.getData().getString(Print_Softland.TOAST));
                }
            }
        };
        BluetoothChatService service = new BluetoothChatService(driver.app, handler);
        service.connect(printer);
        assertTrue(driver.waitFor(() -> states.contains(0)));
        assertEquals(Arrays.asList(2, 0), states);
        assertEquals(Arrays.asList("Unable to connect device"), toasts);
        assertEquals(0, service.getState());
    }

    @Test
    public void bitmapBecomesRasterRowsWithHeaders() {
        assertNull(PrinterLib.getBitmapData(null));

        // 16 x 2: the first row black on its left half, the second black on every other dot
        Bitmap bitmap = Bitmap.createBitmap(16, 2, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 16; x++) {
            bitmap.setPixel(x, 0, x < 8 ? Color.BLACK : Color.WHITE);
            bitmap.setPixel(x, 1, x % 2 == 0 ? Color.BLACK : Color.WHITE);
        }
        byte[] data = PrinterLib.getBitmapData(bitmap);

        // padded to 24 rows of a 4-byte header and 2 bytes of dots
        assertEquals(24 * 6, data.length);
        assertArrayEquals(new byte[]{31, 16, 2, 0, (byte) 0xFF, 0x00}, Arrays.copyOfRange(data, 0, 6));
        assertArrayEquals(new byte[]{31, 16, 2, 0, (byte) 0xAA, (byte) 0xAA}, Arrays.copyOfRange(data, 6, 12));
        assertArrayEquals(new byte[]{31, 16, 2, 0, 0, 0}, Arrays.copyOfRange(data, 138, 144));

        // 10 x 3 on white: each row takes two bytes, the second partly filled; green is light,
        // blue and black are dark
        Bitmap odd = Bitmap.createBitmap(10, 3, Bitmap.Config.ARGB_8888);
        odd.eraseColor(Color.WHITE);
        odd.setPixel(0, 0, Color.GREEN);
        odd.setPixel(9, 0, Color.BLUE);
        odd.setPixel(8, 1, Color.BLACK);
        data = PrinterLib.getBitmapData(odd);
        assertEquals(24 * 6, data.length);
        assertArrayEquals(new byte[]{31, 16, 2, 0, 0, 0x40, 31, 16, 2, 0, 0, (byte) 0x80, 31, 16, 2, 0, 0, 0},
                Arrays.copyOfRange(data, 0, 18));
    }

    @Test
    public void tappingTheNonePairedRowOnlyClosesTheList() throws Exception {
        AppDriver driver = new AppDriver().registered();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        driver.launch();
        driver.openCustomer("1234", "1005");
        driver.pay("50");
        assertTrue(driver.waitFor(() -> "Payment saved".equals(AppDriver.toast())));
        driver.click("conprintbtn");
        driver.click("connectbt");
        driver.tap("No devices have been paired");
        assertEquals("Connect Device", driver.text("connectbt"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
