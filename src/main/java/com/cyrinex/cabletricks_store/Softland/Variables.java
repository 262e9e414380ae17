package com.cyrinex.cabletricks_store.Softland;

/**
 * Shared print buffers, one per receipt line, with the count of bytes each holds, and the
 * preference keys of the printer. A line holds at most 32 characters, and each buffer has room
 * for more.
 */
public class Variables {
    public static final String PRINTERADD = "printer_address";
    public static final String PRINTERCHARGE = "printer_charge";

    private static final int LINE = 64;

    public static byte[] ToSend = new byte[LINE];
    public static byte[] ToSend_phoneHeading = new byte[LINE];
    public static byte[] ToSend_receiptHeading = new byte[LINE];
    public static byte[] ToSend_underline = new byte[LINE];
    public static byte[] ToSend_nameHeading = new byte[LINE];
    public static byte[] ToSend_acnoHeading = new byte[LINE];
    public static byte[] ToSend_loginidHeading = new byte[LINE];
    public static byte[] ToSend_dateHeading = new byte[LINE];
    public static byte[] ToSend_packageHeading = new byte[LINE];
    public static byte[] ToSend_predueHeading = new byte[LINE];
    public static byte[] ToSend_currbillamtHeading = new byte[LINE];
    public static byte[] ToSend_totalBillAMount = new byte[LINE];
    public static byte[] ToSend_remitAmount = new byte[LINE];
    public static byte[] ToSend_balanceAmount = new byte[LINE];
    public static byte[] ToSend_agent = new byte[LINE];
    public static byte[] ToSend_thankyou = new byte[LINE];

    public static int counter = 0;
    public static int counter_phoneHeading = 0;
    public static int counter_receiptHeading = 0;
    public static int counter_underline = 0;
    public static int counter_nameHeading = 0;
    public static int counter_acnoHeading = 0;
    public static int counter_loginidHeading = 0;
    public static int counter_dateHeading = 0;
    public static int counter_packageHeading = 0;
    public static int counter_predueHeading = 0;
    public static int counter_currbillamtHeading = 0;
    public static int counter_totalBillAMount = 0;
    public static int counter_remitAmount = 0;
    public static int counter_balanceAmount = 0;
    public static int counter_agent = 0;
    public static int counter_thankyou = 0;
}
