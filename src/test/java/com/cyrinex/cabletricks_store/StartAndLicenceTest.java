/*
 * Each test launches the app as a fresh, unregistered device unless registered() is called first,
 * then checks the screen title and the device value that DatabaseHelper stores.
 */
package com.cyrinex.cabletricks_store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start and licence. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLicenceTest {
    AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @Test
    public void freshInstallStoresDeviceIdAndShowsLicenceScreen() {
        driver.launch();
        // A fresh install stores the device id, a newline and "null".
        assertEquals(AppDriver.DEVICE_ID + "\nnull", new DatabaseHelper(driver.app).getImei());
        assertEquals(" Cabletricks-Store", driver.title());
        assertEquals("Register", driver.text("register"));
    }

    @Test
    public void registeredDeviceStartsAtLogin() {
        driver.registered().launch();
        assertEquals(" Agent Login", driver.title());
    }

    @Test
    public void refusedKeyShowsServerMessageAndDeviceStaysInactive() {
        driver.launch();
        driver.type("authkey", "ABCD-1234");
        driver.click("register");
        // The register answer arrives asynchronously, so the test waits for any toast before
        // checking its text.
        assertTrue(driver.waitFor(() -> AppDriver.toast() != null));
        assertEquals("Licence key is not valid for this device", AppDriver.toast());
        // A refused key leaves the stored value exactly as a fresh install left it.
        assertEquals(AppDriver.DEVICE_ID + "\nnull", new DatabaseHelper(driver.app).getImei());
        assertEquals(" Cabletricks-Store", driver.title());
    }
}
