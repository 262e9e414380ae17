package com.cyrinex.cabletricks_store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (not a test: mvn test leaves it out; the README runs it). Starts the stub server
 * and MainActivity under Robolectric on a device with Bluetooth on and a paired printer, and
 * prints the screen. -Dregistered=true starts as a licensed device, with its IMEI active.
 * -Dsteps runs a user's steps, ';' between them, printing the screen after each:
 * "type ID TEXT", "click ID", "tap TEXT" (a row of a list), "date ID yyyy-MM-dd", "menu ID",
 * "back" (the back key), "printer" (what the printer received).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        // registered() must run before launch() to take effect at start.
        if (Boolean.getBoolean("registered")) {
            driver.registered();
        }
        android.bluetooth.BluetoothDevice printer = driver.pairedPrinter();
        driver.launch();
        System.out.println(driver.screen());
        String toast = AppDriver.toast();
        // An unset "steps" splits into one empty step, which case "" skips.
        for (String step : System.getProperty("steps", "").split(";")) {
            // The limit of 3 keeps TEXT with its spaces whole in words[2].
            String[] words = step.trim().split(" ", 3);
            switch (words[0]) {
                case "": continue;
                // "type ID" with no text types an empty string.
                case "type": driver.type(words[1], words.length > 2 ? words[2] : ""); break;
                case "click": driver.click(words[1]); break;
                // A row's text may hold spaces, so tap takes everything after "tap ".
                case "tap": driver.tap(step.trim().substring(4)); break;
                case "date": driver.pickDate(words[1], words[2]); break;
                case "menu": driver.menu(words[1]); break;
                case "back": driver.back(); break;
                case "printer": System.out.println("printer got:\n" + AppDriver.printed(printer)); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            System.out.println("> " + step.trim());
            // A toast stays the latest until another comes, so it is printed only when it differs
            // from the last one printed.
            if (AppDriver.toast() != null && !AppDriver.toast().equals(toast)) {
                toast = AppDriver.toast();
                System.out.println("toast: " + toast);
            }
            System.out.println(driver.screen());
        }
    }
}
