/*
 * Shows the last stored receipt for one customer and prints it on a paired Bluetooth printer as
 * ESC/POS bytes. onCreateView reads the customer and transaction rows from DatabaseHelper into
 * fields and on-screen TextViews, lists the already paired devices, and builds a wait dialog.
 * Tapping a device row creates a BluetoothChatService bound to mHandler and connects. mHandler
 * then updates the connect button, the printer label and the wait dialog, and stores printer
 * replies in SharedPreferences. The send button, wired by setupChat once Bluetooth is on, calls
 * sendMessage, which fills the static buffers in Variables and writes them line by line. onResume,
 * onPause and onStop all call deviceDisConnect, so a connection only lasts while the fragment
 * stays resumed.
 */
package com.cyrinex.cabletricks_store;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrinex.cabletricks_store.Softland.BluetoothChatService;
import com.cyrinex.cabletricks_store.Softland.Variables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

/**
 * Fragment whose fields are shared between the lifecycle callbacks, the button listeners and
 * mHandler; all of them read and write the same receipt strings and dialogs.
 */
public class Print_Softland extends Fragment {
    public static String EXTRA_DEVICE_ADDRESS = "device_address";
     // Message types sent from the BluetoothChatService Handler
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    /**
     * These values must match the what codes that BluetoothChatService puts on messages sent to
     * mHandler, because handleMessage switches on them directly.
     */
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    /**
     * Bundle key under which the connected device's name arrives in a MESSAGE_DEVICE_NAME message.
     */
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";

    /**
     * dialog is the non-cancelable wait dialog shown while a connection is attempted; alertDialog
     * is the paired-device list opened by the connect button.
     */
    AlertDialog dialog,alertDialog;
    private static final String TAG = "BluetoothChat";
    private static final boolean D = true;
    private static final int REQUEST_CONNECT_DEVICE = 2;
    /**
     * Request code passed to startActivityForResult in onStart and matched in onActivityResult to
     * recognise the reply to the enable-Bluetooth prompt.
     */
    private static final int REQUEST_ENABLE_BT = 3;
    private ArrayAdapter<String> mConversationArrayAdapter;
    private Button mSendButton;

    private String mConnectedDeviceName = null;
    /**
     * deviceName and coyContact are the two comma-separated parts of DatabaseHelper.getDeviceName
     * and become the centred header and the "Ph:" line of the printed receipt.
     */
    String deviceName, coyContact, imeiData = "", receivedmsg = "";
    TextView title_paired_device;
    TextView text;
    Toast toast;
    View printView,view_devicelist,view;
    Button connectBtn;
    /**
     * Parallel lists: index i of deviceNameNew and index i of deviceAddress describe the same row,
     * and ListViewAdapter reads both by position, so they must always grow together.
     */
    private ArrayList<String> deviceNameNew, deviceAddress;
    AlertDialog.Builder deviceListBuilder;
    LayoutInflater factory;
    IntentFilter filter;

    BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Stays null until the user taps a device row; each tap replaces it with a new service bound
     * to mHandler.
     */
    public BluetoothChatService mChatService = null;


    ///////printer icon on topbar/////////////
    TextView  txtprintername;
    /**
     * Holds the print controls; mHandler shows it only in the connected state and hides it
     * otherwise.
     */
    LinearLayout btnLayout;
    byte cmdforcharge;
    /**
     * Set to true when a printer reply other than "0" arrives in MESSAGE_READ.
     */
    boolean ifbattery = false;
    /**
     * ESC/POS mode commands; sendMessage writes one or more of them before each block of text so
     * that block prints with the named alignment or weight.
     */
    public static final byte[] PRINT_BOLD = {0x1b, 0x21, 0x08};
    public static final byte[] PRINT_RESET = {0x1b, 0x21, 0x00};
    public static final byte[] PRINT_ALIGN_LEFT = {0x1b, 0x61, 0x00};
    public static final byte[] PRINT_ALIGN_RIGHT = {0x1b, 0x61, 0x02};
    public static final byte[] PRINT_ALIGN_CENTER = {0x1b, 0x61, 0x01};
    /**
     * printmsg is the value the send button passes to sendMessage; printadd is read from
     * preferences under Variables.PRINTERADD in onCreateView.
     */
    String printmsg = "", printadd ="";
    String printcharge = "";
    SharedPreferences my_Preferences;

    /////////////////////////////////////////
    int bit_1 = 0x00;
    int bit_2 = 0x00;
    int bit_3 = 0x00;
    int bit_4 = 0x00;
    int bit_5 = 0x00;
    int bit_6 = 0x00;
    int bit_7 = 0x00;
    int bit_8 = 0x00;
    private Button button_cancel;
    /**
     * Customer key taken from the fragment argument "ucid"; it stays "" when there are no
     * arguments.
     */
    String unqId = "";
    String[] splitimei;
    String custIdSt = "";
    DatabaseHelper databaseHelper;
    Cursor lastTxnData;
    /**
     * dueAmtTxn is previous balance plus bill amount, and balanceAmtTxn is that due minus the
     * amount deposited, both from the last transaction row.
     */
    Double balanceAmtTxn, dueAmtTxn,cursorTxn;
    /**
     * The Typed_Text_* strings hold each receipt line as built; the shorter names (CompanyName,
     * Phone, Name and so on) hold the same lines after the 32-character cap applied in
     * sendMessage.
     */
    String productType,receiptNumber,txnDate,preBalTxn,billAmtTxn,amtdepositedTxn,
            custAcno,custname,cusLoginId,staffPin,contact,Typed_Text = "",
    CompanyName,Typed_Text_Phone,Typed_Text_ReceiptNo,Typed_Text_Underline,Typed_Text_CustomerName,Typed_Text_AccountNo
            ,Typed_Text_LoginId,Typed_Text_PaymentDate,Typed_Text_Package,Typed_Text_PreviousDue,Typed_Text_CurrentBillAmount
            ,Typed_Text_TotalBillAmount,Typed_Text_RemitAmount,Typed_Text_BalanceAmount,Typed_Text_Agent,Typed_Text_Thankyou,
            Phone,ReceiptNo,Name,AcNo,LoginId,Date,Package,PreDue, CurrBillAmt,TotalBillAmount,RemitAmount,BalanceAmount,
            AgentName,Thankyou;

    /**
     * Builds the whole screen in one pass: inflates the layout, registers the discovery receiver,
     * fills the paired-device lists, wires the connect button, builds the wait dialog, then loads
     * the customer and the last transaction from the database into fields and TextViews and passes
     * the customer id to MainActivity. The fields set here are what sendMessage prints, so it must
     * run before any print. DatabaseHelper.getDeviceName must return text containing a comma, or
     * reading spName[1] throws.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setActionBarTitle(" Customer Receipt");

        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        printView = inflater.inflate(R.layout.print, container, false);
        deviceNameNew = new ArrayList();
        deviceAddress = new ArrayList();

        connectBtn = printView.findViewById(R.id.connectbt);

        txtprintername = printView.findViewById(R.id.txtprintername);

        btnLayout = printView.findViewById(R.id.btnLayout);
        //////bluetooth device find code////

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // Registered here on the activity and unregistered in onDestroy; the two calls must stay
        // paired or the activity keeps a receiver of a destroyed fragment.
        getActivity().registerReceiver(mReceiver, filter);

        // The dialog list is built from already paired devices only (none without Bluetooth). When
        // none are paired, the "none paired" text is stored as both name and address so the list
        // still shows one row.
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter == null ? Collections.<BluetoothDevice>emptySet() : mBluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                deviceNameNew.add(device.getName());
                deviceAddress.add(device.getAddress());
            }
        } else {
            String noDevices = getResources().getText(R.string.none_paired).toString();
            deviceNameNew.add(noDevices);
            deviceAddress.add(noDevices);
        }

        // Each tap inflates a fresh device_list view and a new adapter, so the dialog always shows
        // the current contents of deviceNameNew and deviceAddress.
        connectBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                factory = LayoutInflater.from(printView.getContext());
                view_devicelist = factory.inflate(R.layout.device_list, null);
                title_paired_device = view_devicelist.findViewById(R.id.title_paired_devices);
                title_paired_device.setVisibility(View.VISIBLE);

                ListViewAdapter listAdapter = new ListViewAdapter();



                ListView pairedListView = view_devicelist.findViewById(R.id.paired_devices);
                pairedListView.setAdapter(listAdapter);

                deviceListBuilder = new AlertDialog.Builder(arg0.getContext());
                deviceListBuilder.setCancelable(true);
                deviceListBuilder.setView(view_devicelist);

                alertDialog = deviceListBuilder.create();
                // The transparent window background lets the device_list layout's own background
                // and shape show instead of the default dialog frame.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();

            }

        });

        ///////////////////////thermal printer/////////////

        my_Preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        try {
            // Placeholder only: sendMessage stores this value in receivedmsg and prints the
            // receipt fields instead.
            printmsg = "abcd";
            System.out.println("dcd 1 ");
            printadd =my_Preferences.getString(Variables.PRINTERADD, "");


            // If the adapter is null, then Bluetooth is not supported
            if (mBluetoothAdapter == null) {
                Toast.makeText(getActivity(), "Bluetooth is not available", Toast.LENGTH_LONG).show();

            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }

//////////////////////////////////////////////


        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(30, 30, 30, 30);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(layoutParam);
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        progressBar.setPadding(0, 0, 30, 0);
        progressBar.setLayoutParams(layoutParam);
        LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParam1.gravity = Gravity.CENTER;
        TextView tvText = new TextView(getContext());
        tvText.setText("Please waite ...");
        tvText.setTextColor(Color.parseColor("#000000"));
        tvText.setTextSize(20);
        tvText.setLayoutParams(layoutParam1);

        linearLayout.addView(progressBar);
        linearLayout.addView(tvText);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Not cancelable, so the user cannot close it; only the dismiss calls in mHandler's state
        // branches end it.
        builder.setCancelable(false);
        builder.setView(linearLayout);

        dialog = builder.create();
        // getWindow can be null, so the wrap-content size is applied only when a window exists.
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
        databaseHelper = new DatabaseHelper(getActivity());
        // Opens the database before the getter calls below query it.
        databaseHelper.getReadableDatabase();
        imeiData = databaseHelper.getImei();
        staffPin = databaseHelper.getstaffPin();

        String dName = databaseHelper.getDeviceName();
        // For example "Shop,12345" gives deviceName "Shop" and coyContact "12345"; any text after
        // a second comma is ignored.
        String[] spName = dName.split(",");
        deviceName = spName[0];
        coyContact = spName[1];

        splitimei = imeiData.split("\n");
        Bundle extras = getArguments();
        // getArguments returns null when no arguments were set; the exception is swallowed and
        // unqId stays "", so the lookups below run with an empty key.
        try {
            unqId = extras.getString("ucid");
        }catch (Exception e){

        }
        cursorTxn = databaseHelper.getCustomerTxnData(unqId);
        Cursor cursorData = databaseHelper.getCustomerDataSingle(unqId);
        // Called without the customer key, so the transaction section of the receipt comes from
        // whichever row getTxnData returns first.
        lastTxnData = databaseHelper.getTxnData();
        // An empty cursor skips this block and leaves the fields null; sendMessage then prints the
        // word "null" after those labels, because string concatenation turns a null reference into
        // "null".
        if (cursorData != null && cursorData.moveToFirst()) {
            custIdSt = cursorData.getString(cursorData.getColumnIndex("custid"));
            custAcno = cursorData.getString(cursorData.getColumnIndex("custacno"));
            custname = cursorData.getString(cursorData.getColumnIndex("custname"));
            String area = cursorData.getString(cursorData.getColumnIndex("area"));
            String housenumber = cursorData.getString(cursorData.getColumnIndex("house_no"));
            String address = cursorData.getString(cursorData.getColumnIndex("address"));
            String type = cursorData.getString(cursorData.getColumnIndex("type"));
            contact = cursorData.getString(cursorData.getColumnIndex("phone"));
            cusLoginId = cursorData.getString(cursorData.getColumnIndex("loginid"));
            String prevbalamt = cursorData.getString(cursorData.getColumnIndex("prevbalamt"));
            String billamount = cursorData.getString(cursorData.getColumnIndex("billamount"));
            Double Totalamount = (Double.parseDouble(prevbalamt)) + (Double.parseDouble(billamount));

            TextView receiptName = printView.findViewById(R.id.receipt_name);
            TextView receiptAccountId = printView.findViewById(R.id.receipt_accountId);
            TextView receiptDeviceId = printView.findViewById(R.id.receipt_deviseId);

            receiptName.setText(custname);
            receiptAccountId.setText(custAcno);
            receiptDeviceId.setText(deviceName);

        }
        if (cursorData != null) {
            cursorData.close();
        }
        if (lastTxnData != null && lastTxnData.moveToFirst()) {
            txnDate = lastTxnData.getString(lastTxnData.getColumnIndex("amtcoldt"));
            productType = lastTxnData.getString(lastTxnData.getColumnIndex("producttypeTxn"));
            preBalTxn = lastTxnData.getString(lastTxnData.getColumnIndex("prevbalamtTxn"));
            billAmtTxn = lastTxnData.getString(lastTxnData.getColumnIndex("billamountTxn"));
            amtdepositedTxn = lastTxnData.getString(lastTxnData.getColumnIndex("amtdeposited"));
            receiptNumber = lastTxnData.getString(lastTxnData.getColumnIndex("receiptno"));
            // Double.parseDouble throws on null or non-numeric text, so these columns must hold
            // numbers. Example: previous 150, bill 300 and deposited 400 give due 450.0 and
            // balance 50.0, shown via Double.toString with a ".0" suffix.
            dueAmtTxn =  (Double.parseDouble(preBalTxn))+ (Double.parseDouble(billAmtTxn));
            balanceAmtTxn= dueAmtTxn-Double.parseDouble(amtdepositedTxn);

            TextView receiptDate = printView.findViewById(R.id.receipt_date);
            TextView ptype = printView.findViewById(R.id.ptype);
            TextView outstanding = printView.findViewById(R.id.outstanding);
            TextView paidamt = printView.findViewById(R.id.paidamt);
            TextView balamt = printView.findViewById(R.id.balamt);
            TextView totAmtDeposit = printView.findViewById(R.id.totAmtDeposit);

            receiptDate.setText(txnDate);
            ptype.setText(productType);
            outstanding.setText(dueAmtTxn.toString());
            paidamt.setText(amtdepositedTxn);
            balamt.setText(balanceAmtTxn.toString());
            totAmtDeposit.setText(amtdepositedTxn);

        }
        // The cursors are closed as soon as their values are copied into fields, so later printing
        // never touches the database.
        if (lastTxnData != null) {
            lastTxnData.close();
        }

        ((MainActivity) getActivity()).setCustId(custIdSt);

        return printView;
    }

    /*
     * Receiver for Bluetooth discovery broadcasts
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // The discovery-start, discovery-finish and found actions are ignored; any other action
        // appends a "No device found" row with an empty address to both lists.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {

            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {

            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            } else {
                deviceNameNew.add("No device found");
                deviceAddress.add("");
            }
        }
    };

    /**
     * Three outcomes: without Bluetooth it returns at once; with Bluetooth off it asks the system
     * to enable it and leaves setupChat to onActivityResult; with Bluetooth on it calls setupChat
     * if no chat service exists yet.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Without Bluetooth there is no printer to set up.
        if (mBluetoothAdapter == null) {
            return;
        }
        // If BT is not on, request that it be enabled.
        // setupChat() will then be called during onActivityResult
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);


            if (enableIntent.equals(REQUEST_ENABLE_BT)) {

                if (enableIntent.equals(mBluetoothAdapter.isEnabled())) {

                    /*************************set listview*************************/
                    deviceNameNew = new ArrayList();
                    deviceAddress = new ArrayList();

                    filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
                    getActivity().registerReceiver(mReceiver, filter);

                    Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
                    if (pairedDevices.size() > 0) {
                        for (BluetoothDevice device : pairedDevices) {
                            deviceNameNew.add(device.getName());
                            deviceAddress.add(device.getAddress());
                        }
                    } else {
                        String noDevices = getResources().getText(
                                R.string.none_paired).toString();
                        deviceNameNew.add(noDevices);
                        deviceAddress.add(noDevices);
                    }
                }
            }

            // Otherwise, setup the chat session
        } else {
            // mChatService is only created by a device-row tap and is not cleared by
            // deviceDisConnect, so setupChat runs on each start until the first tap and never
            // after it.
            if (mChatService == null)
                setupChat();
        }
    }

    /**
     * onResume, onPause and onStop all call deviceDisConnect, so any link is closed whenever the
     * fragment leaves or re-enters the foreground, and the user must reconnect through the device
     * list.
     */
    @Override
    public synchronized void onResume() {
        deviceDisConnect();
        super.onResume();
    }

    @Override
    public synchronized void onPause() {
        deviceDisConnect();
        super.onPause();
    }

    @Override
    public void onStop() {
        deviceDisConnect();
        super.onStop();
    }

    /**
     * Unregisters the receiver registered in onCreateView on the same activity.
     */
    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(mReceiver);
        super.onDestroy();


    }

    /**
     * Creates the conversation adapter that mHandler clears on connect and wires the send button
     * in printView, so onCreateView must already have run; calling it again only replaces the
     * adapter and the listener.
     */
    public void setupChat() {

        mConversationArrayAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.message);

        mSendButton = printView.findViewById(R.id.button_send);
        // The tag is set here but not read by any of the shown code.
        mSendButton.setTag(1);
        mSendButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Print the receipt
                sendMessage(printmsg);

            }

        });


    }

    /**
     * Requires mChatService to be non-null; the device-row click creates it right before calling
     * this. getRemoteDevice throws IllegalArgumentException when address is not a valid Bluetooth
     * address.
     */
    private void connectDevice(String address) {

        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        mChatService.connect(device);
    }

    // The Handler that gets information back from the BluetoothChatService
    private final Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    if (D)
                        Log.i(TAG, "MESSAGE_STATE_CHANGE: " + msg.arg1);
                    // Connected shows the print buttons and closes the wait dialog. States 1 and
                    // none reset the button and also close the dialog, so a failed connect does
                    // not leave the non-cancelable dialog open.
                    switch (msg.arg1) {
                        // Only in this state are the print controls shown and the wait dialog
                        // closed, and the button text uses whatever name the MESSAGE_DEVICE_NAME
                        // branch stored earlier.
                        case BluetoothChatService.STATE_CONNECTED:
                            connectBtn.setText("Connected to " + mConnectedDeviceName);
                            btnLayout.setVisibility(View.VISIBLE);
                            dialog.dismiss();


                            mConversationArrayAdapter.clear();
                            break;
                        // Hides the print controls while a connection is pending so nothing can be
                        // sent before the link is ready.
                        case BluetoothChatService.STATE_CONNECTING:
                            connectBtn.setText("Connecting..");
                            btnLayout.setVisibility(View.INVISIBLE);
                            break;
                        case 1:
                        case BluetoothChatService.STATE_NONE:
                            dialog.dismiss();
                            connectBtn.setText("Connect Device");
                            btnLayout.setVisibility(View.INVISIBLE);

                            break;
                    }
                    break;


                // Echo of bytes just written, decoded with the platform charset and logged only;
                // any failure is swallowed.
                case MESSAGE_WRITE:

                    try {
                        byte[] writeBuf = (byte[]) msg.obj;

                        String writeMessage = new String(writeBuf);

                        System.out.println("mywrite:" + writeMessage);


                    } catch (Exception e) {
                    }

                    break;
                // msg.arg1 is the number of valid bytes, and only that prefix of readBuf becomes
                // readMessage, since the buffer may be longer than the reply.
                case MESSAGE_READ:
                    byte[] readBuf = (byte[]) msg.obj;
                    System.out.println("myresp" + readBuf);
                    // construct a string from the valid bytes in the buffer
                    String readMessage = new String(readBuf, 0, msg.arg1);
                    System.out.println("myread:" + readMessage);

                    // Shorter replies are ignored. Example: "BL=0" plus CR LF is 6 characters,
                    // trims to "BL=0", loses its "BL=" prefix and becomes "0", which takes the
                    // no-charge branch; a bare "BL=0" is only 4 characters and is skipped.
                    if (readMessage.length() >= 5) {

                        String chargeinfo = readMessage.trim().replace("BL=", "");
                        System.out.println("chargeinfo " + chargeinfo);

                        if (chargeinfo.equals("Truncating Files..."))
                        {
                            System.out.println("truncs");
                        }

                        // Any value other than exactly "0", including text such as "Truncating
                        // Files...", takes the else branch and shows the "Cleared" toast.
                        if (chargeinfo.equals("0")) {
                            System.out.println("chargeinfo nocharge");
                            txtprintername.setText("No Charge in Printer ");
                        }else  {
                            System.out.println("chargeinfo charge yes");

                            ifbattery = true;
                            toast = Toast.makeText(getActivity(),
                                    "Cleared", Toast.LENGTH_LONG);
                            // Restyles the toast's own view: dark grey tint on its background,
                            // white text, centred on screen.
                            view = toast.getView();
                            view.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                            text = view.findViewById(android.R.id.message);
                            text.setTextColor(Color.WHITE);
                            toast.setView(view);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        // The parsed value is saved under Variables.PRINTERCHARGE in both
                        // branches; commit writes synchronously before the handler returns.
                        SharedPreferences.Editor editor = my_Preferences.edit();
                        editor.putString(Variables.PRINTERCHARGE, chargeinfo);
                        editor.commit();
                    }


                    break;
                // Besides the label and toast, this stores mConnectedDeviceName, which the
                // STATE_CONNECTED branch puts on the connect button.
                case MESSAGE_DEVICE_NAME:
                    // save the connected device's name
                    mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                    txtprintername.setText("Connected to "+mConnectedDeviceName);
                    toast = Toast.makeText(getActivity(),
                            "Connected to " + mConnectedDeviceName, Toast.LENGTH_SHORT);
                    view = toast.getView();
                    view.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                    text = view.findViewById(android.R.id.message);
                    text.setTextColor(Color.WHITE);
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                    break;

            }
        }
    };
    // The on-click listener for all devices in the ListViews
    private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> av, View v, int arg2, long arg3) {
            // Cancel discovery before connecting
            mBluetoothAdapter.cancelDiscovery();

            // Get the device MAC address, which is the last 17 chars in the
            // View
            String info = ((TextView) v).getText().toString();
            String address = null;
            try {
                address = info.substring(info.length() - 17);
            } catch (Exception e) {

            }

            alertDialog.dismiss();
            connectDevice(address);


        }
    };

    /**
     * Sends the receipt over the open Bluetooth link as ESC/POS bytes. The argument is only stored
     * in receivedmsg. The printed content comes from the fields loaded in onCreateView. Nothing is
     * sent unless the service reports STATE_CONNECTED. Each run rebuilds every shared buffer in
     * Variables from scratch, so pressing Reprint produces the same receipt again.
     */
    public void sendMessage(String message) {
        /*************************************** printer msg***********************/
        receivedmsg = message;
        // Check that we're actually connected before trying anything
        if (mChatService.getState() != BluetoothChatService.STATE_CONNECTED) {
            return;
        }


        if (mChatService.getState() == BluetoothChatService.STATE_CONNECTED) {

            // Clearing the print buffers
            for (int i = 0; i < Variables.counter; i++)
                Variables.ToSend[i] = 0;
            Variables.counter = 0;

            for (int i = 0; i < Variables.counter_receiptHeading; i++)
                Variables.ToSend_receiptHeading[i] = 0;
            Variables.counter_receiptHeading = 0;

            for (int i = 0; i < Variables.counter_phoneHeading; i++)
                Variables.ToSend_phoneHeading[i] = 0;
            Variables.counter_phoneHeading = 0;

            for (int i = 0; i < Variables.counter_nameHeading; i++)
                Variables.ToSend_nameHeading[i] = 0;
            Variables.counter_nameHeading = 0;

            for (int i = 0; i < Variables.counter_acnoHeading; i++)
                Variables.ToSend_acnoHeading[i] = 0;
            Variables.counter_acnoHeading = 0;

            for (int i = 0; i < Variables.counter_loginidHeading; i++)
                Variables.ToSend_loginidHeading[i] = 0;
            Variables.counter_loginidHeading = 0;

            for (int i = 0; i < Variables.counter_dateHeading; i++)
                Variables.ToSend_dateHeading[i] = 0;
            Variables.counter_dateHeading = 0;

            for (int i = 0; i < Variables.counter_packageHeading; i++)
                Variables.ToSend_packageHeading[i] = 0;
            Variables.counter_packageHeading = 0;

            for (int i = 0; i < Variables.counter_predueHeading; i++)
                Variables.ToSend_predueHeading[i] = 0;
            Variables.counter_predueHeading = 0;

            for (int i = 0; i < Variables.counter_currbillamtHeading; i++)
                Variables.ToSend_currbillamtHeading[i] = 0;
            Variables.counter_currbillamtHeading = 0;

            for (int i = 0; i < Variables.counter_underline; i++)
                Variables.ToSend_underline[i] = 0;
            Variables.counter_underline = 0;

            for (int i = 0; i < Variables.counter_totalBillAMount; i++)
                Variables.ToSend_totalBillAMount[i] = 0;
            Variables.counter_totalBillAMount = 0;

            for (int i = 0; i < Variables.counter_remitAmount; i++)
                Variables.ToSend_remitAmount[i] = 0;
            Variables.counter_remitAmount = 0;

            for (int i = 0; i < Variables.counter_balanceAmount; i++)
                Variables.ToSend_balanceAmount[i] = 0;
            Variables.counter_balanceAmount = 0;

            for (int i = 0; i < Variables.counter_agent; i++)
                Variables.ToSend_agent[i] = 0;
            Variables.counter_agent = 0;

            for (int i = 0; i < Variables.counter_thankyou; i++)
                Variables.ToSend_thankyou[i] = 0;
            Variables.counter_thankyou = 0;

            // Builds every labelled line from the fields set in onCreateView; labels are padded
            // with spaces so the colons line up within each group.
            Typed_Text = deviceName;
            Typed_Text_Phone = "Ph: "+coyContact;
            Typed_Text_ReceiptNo ="Receipt No: " +receiptNumber;

            String underLine = "--------------------------------";
            // trim removes nothing here because the dash line has no spaces; this line is written
            // unchanged and is not capped at 32.
            Typed_Text_Underline = underLine.trim();
            Typed_Text_CustomerName ="Customer Name : " +custname;
            Typed_Text_AccountNo ="A/c No        : " +custAcno;
            Typed_Text_LoginId ="Login Id      : " +cusLoginId;
            Typed_Text_PaymentDate ="Payment Date  : " +txnDate;
            Typed_Text_Package ="Package       : " +productType;
            Typed_Text_PreviousDue ="Previous Due       : " +preBalTxn;
            Typed_Text_CurrentBillAmount ="Current Bill Amount: " +billAmtTxn;
            Typed_Text_TotalBillAmount ="Total Bill Amount  : " +dueAmtTxn;
            Typed_Text_RemitAmount ="Paid Amount        : " +amtdepositedTxn;
            Typed_Text_BalanceAmount ="Balance Amount     : " +balanceAmtTxn;
            Typed_Text_Agent ="Agent Sig : " ;
            Typed_Text_Thankyou ="Thank You" ;

            try {
                // Resetting the hex bits
                bit_1 = 0x00;
                bit_2 = 0x00;
                bit_3 = 0x00;
                bit_4 = 0x08;
                bit_5 =0x00;

            } catch (Exception e) {
                e.printStackTrace();

            }

            // Validation of Typed Text ---> Max 32
            if (Typed_Text.length() > 32)
                CompanyName = Typed_Text.substring(0, 32).trim();
            else
                CompanyName = Typed_Text;

            if (Typed_Text_Phone.length() > 32)
                Phone = Typed_Text_Phone.substring(0, 32).trim();
            else
                Phone = Typed_Text_Phone;

            if (Typed_Text_ReceiptNo.length() > 32)
                ReceiptNo = Typed_Text_ReceiptNo.substring(0, 32).trim();
            else
                ReceiptNo = Typed_Text_ReceiptNo;

            // Cap rule shared by these blocks: a line longer than 32 is cut to its first 32
            // characters and trimmed. "Customer Name : " is 16 characters, so a 20-character name
            // makes 36 and loses its last 4 characters; a trailing space at the cut is also
            // removed.
            if (Typed_Text_CustomerName.length() > 32)
                Name = Typed_Text_CustomerName.substring(0, 32).trim();
            else
                Name = Typed_Text_CustomerName;

            if (Typed_Text_AccountNo.length() > 32)
                AcNo = Typed_Text_AccountNo.substring(0, 32).trim();
            else
                AcNo = Typed_Text_AccountNo;

            if (Typed_Text_LoginId.length() > 32)
                LoginId = Typed_Text_LoginId.substring(0, 32).trim();
            else
                LoginId = Typed_Text_LoginId;

            if (Typed_Text_PaymentDate.length() > 32)
                Date = Typed_Text_PaymentDate.substring(0, 32).trim();
            else
                Date = Typed_Text_PaymentDate;

            if (Typed_Text_Package.length() > 32)
                Package = Typed_Text_Package.substring(0, 32).trim();
            else
                Package = Typed_Text_Package;

            if (Typed_Text_PreviousDue.length() > 32)
                PreDue = Typed_Text_PreviousDue.substring(0, 32).trim();
            else
                PreDue = Typed_Text_PreviousDue;


            if (Typed_Text_CurrentBillAmount.length() > 32)
                CurrBillAmt = Typed_Text_CurrentBillAmount.substring(0, 32).trim();
            else
                CurrBillAmt = Typed_Text_CurrentBillAmount;

            if (Typed_Text_TotalBillAmount.length() > 32)
                TotalBillAmount = Typed_Text_TotalBillAmount.substring(0, 32).trim();
            else
                TotalBillAmount = Typed_Text_TotalBillAmount;

            if (Typed_Text_RemitAmount.length() > 32)
                RemitAmount = Typed_Text_RemitAmount.substring(0, 32).trim();
            else
                RemitAmount = Typed_Text_RemitAmount;

            if (Typed_Text_BalanceAmount.length() > 32)
                BalanceAmount = Typed_Text_BalanceAmount.substring(0, 32).trim();
            else
                BalanceAmount = Typed_Text_BalanceAmount;

            if (Typed_Text_Agent.length() > 32)
                AgentName = Typed_Text_Agent.substring(0, 32).trim();
            else
                AgentName = Typed_Text_Agent;

            if (Typed_Text_Thankyou.length() > 32)
                Thankyou = Typed_Text_Thankyou.substring(0, 32).trim();
            else
            {
                int spaces = 32 - Typed_Text_Thankyou.length();
                int round = spaces / 2;
                for (int i = 1; i <= (round * 2) ; i++)
                    if (i == round)
                        Thankyou += Typed_Text_Thankyou;
                    else
                        Thankyou += " ";
                Thankyou = Typed_Text_Thankyou;
            }

            // Loading the message into buffer to write the Typed Text into
            // Printer
            for (int i = 0; i < CompanyName.length(); i++)
                Variables.ToSend[Variables.counter++] = (byte) CompanyName.charAt(i);

            // Each char is narrowed with a (byte) cast, which keeps only its low 8 bits, so only
            // characters up to U+00FF reach the printer as their ISO-8859-1 byte; each counter
            // ends equal to the line's length.
            for (int i = 0; i < Phone.length(); i++)
                Variables.ToSend_phoneHeading[Variables.counter_phoneHeading++] = (byte) Phone.charAt(i);

            for (int i = 0; i < ReceiptNo.length(); i++)
                Variables.ToSend_receiptHeading[Variables.counter_receiptHeading++] = (byte) ReceiptNo.charAt(i);

            for (int i = 0; i < Typed_Text_Underline.length(); i++)
                Variables.ToSend_underline[Variables.counter_underline++] = (byte) Typed_Text_Underline.charAt(i);

            for (int i = 0; i < Name.length(); i++)
                Variables.ToSend_nameHeading[Variables.counter_nameHeading++] = (byte) Name.charAt(i);

            for (int i = 0; i < AcNo.length(); i++)
                Variables.ToSend_acnoHeading[Variables.counter_acnoHeading++] = (byte) AcNo.charAt(i);

            for (int i = 0; i < LoginId.length(); i++)
                Variables.ToSend_loginidHeading[Variables.counter_loginidHeading++] = (byte) LoginId.charAt(i);

            for (int i = 0; i < Date.length(); i++)
                Variables.ToSend_dateHeading[Variables.counter_dateHeading++] = (byte) Date.charAt(i);

            for (int i = 0; i < Package.length(); i++)
                Variables.ToSend_packageHeading[Variables.counter_packageHeading++] = (byte) Package.charAt(i);

            for (int i = 0; i < PreDue.length(); i++)
                Variables.ToSend_predueHeading[Variables.counter_predueHeading++] = (byte) PreDue.charAt(i);

            for (int i = 0; i < CurrBillAmt.length(); i++)
                Variables.ToSend_currbillamtHeading[Variables.counter_currbillamtHeading++] = (byte) CurrBillAmt.charAt(i);


            for (int i = 0; i < TotalBillAmount.length(); i++)
                Variables.ToSend_totalBillAMount[Variables.counter_totalBillAMount++] = (byte) TotalBillAmount.charAt(i);

            for (int i = 0; i < RemitAmount.length(); i++)
                Variables.ToSend_remitAmount[Variables.counter_remitAmount++] = (byte) RemitAmount.charAt(i);

            for (int i = 0; i < BalanceAmount.length(); i++)
                Variables.ToSend_balanceAmount[Variables.counter_balanceAmount++] = (byte) BalanceAmount.charAt(i);


            for (int i = 0; i < AgentName.length(); i++)
                Variables.ToSend_agent[Variables.counter_agent++] = (byte) AgentName.charAt(i);

            for (int i = 0; i < Thankyou.length(); i++)
                Variables.ToSend_thankyou[Variables.counter_thankyou++] = (byte) Thankyou.charAt(i);

            // Sends the receipt in order: centred bold header lines, then left-aligned bold body
            // blocks, each block opened by the dash line. Body lines get a line feed only when
            // shorter than 32 characters, so a line of exactly 32 is followed directly by the next
            // one.
            try {
                mChatService.write(PRINT_ALIGN_CENTER);
                mChatService.write(PRINT_BOLD);
                for (int i = 0; i < Variables.counter; i++)
                    mChatService.write(Variables.ToSend[i]);
                // Line feed byte ends the company-name line; the header lines always get one,
                // whatever their length.
                mChatService.write((byte) 0x0a);
                mChatService.write(PRINT_ALIGN_CENTER);
                for (int i = 0; i < Variables.counter_phoneHeading; i++)
                    mChatService.write(Variables.ToSend_phoneHeading[i]);
                mChatService.write((byte) 0x0a);
                mChatService.write(PRINT_ALIGN_CENTER);
                for (int i = 0; i < Variables.counter_receiptHeading; i++)
                    mChatService.write(Variables.ToSend_receiptHeading[i]);
                mChatService.write((byte) 0x0a);
                mChatService.write(PRINT_ALIGN_LEFT);
                mChatService.write(PRINT_BOLD);
                // The dash line has no line feed after it, so the customer name is sent straight
                // after it.
                for (int i = 0; i < Variables.counter_underline; i++)
                    mChatService.write(Variables.ToSend_underline[i]);
                for (int i = 0; i < Variables.counter_nameHeading; i++)
                    mChatService.write(Variables.ToSend_nameHeading[i]);
                if (Name.length() < 32)
                    mChatService.write((byte) 0x0a);
                for (int i = 0; i < Variables.counter_acnoHeading; i++)
                    mChatService.write(Variables.ToSend_acnoHeading[i]);
                if (AcNo.length() < 32)
                    mChatService.write((byte) 0x0a);
                for (int i = 0; i < Variables.counter_loginidHeading; i++)
                    mChatService.write(Variables.ToSend_loginidHeading[i]);
                if (LoginId.length() < 32)
                    mChatService.write((byte) 0x0a);
                for (int i = 0; i < Variables.counter_dateHeading; i++)
                    mChatService.write(Variables.ToSend_dateHeading[i]);
                if (Date.length() < 32)
                    mChatService.write((byte) 0x0a);
                for (int i = 0; i < Variables.counter_packageHeading; i++)
                    mChatService.write(Variables.ToSend_packageHeading[i]);
                if (Package.length() < 32)
                    mChatService.write((byte) 0x0a);
                for (int i = 0; i < Variables.counter_predueHeading; i++)
                    mChatService.write(Variables.ToSend_predueHeading[i]);
                if (PreDue.length() < 32)
                    mChatService.write((byte) 0x0a);
                for (int i = 0; i < Variables.counter_currbillamtHeading; i++)
                    mChatService.write(Variables.ToSend_currbillamtHeading[i]);
                if (CurrBillAmt.length() < 32)
                    mChatService.write((byte) 0x0a);


                mChatService.write(PRINT_ALIGN_LEFT);
                mChatService.write(PRINT_BOLD);
                for (int i = 0; i < Variables.counter_underline; i++)
                    mChatService.write(Variables.ToSend_underline[i]);
                for (int i = 0; i < Variables.counter_totalBillAMount; i++)
                    mChatService.write(Variables.ToSend_totalBillAMount[i]);
                if (TotalBillAmount.length() < 32)
                    mChatService.write((byte) 0x0a);
                for (int i = 0; i < Variables.counter_remitAmount; i++)
                    mChatService.write(Variables.ToSend_remitAmount[i]);
                if (RemitAmount.length() < 32)
                    mChatService.write((byte) 0x0a);


                mChatService.write(PRINT_ALIGN_LEFT);
                mChatService.write(PRINT_BOLD);
                for (int i = 0; i < Variables.counter_underline; i++)
                    mChatService.write(Variables.ToSend_underline[i]);
                for (int i = 0; i < Variables.counter_balanceAmount; i++)
                    mChatService.write(Variables.ToSend_balanceAmount[i]);
                if (BalanceAmount.length() < 32)
                    mChatService.write((byte) 0x0a);


                mChatService.write(PRINT_ALIGN_LEFT);
                mChatService.write(PRINT_BOLD);
                for (int i = 0; i < Variables.counter_underline; i++)
                    mChatService.write(Variables.ToSend_underline[i]);
                for (int i = 0; i < Variables.counter_agent; i++)
                    mChatService.write(Variables.ToSend_agent[i]);
                // "Agent Sig : " is 12 characters, so this branch runs and adds two line feeds,
                // leaving an empty line under the signature label.
                if (AgentName.length() < 32)
                {
                    mChatService.write((byte) 0x0a);
                    mChatService.write((byte) 0x0a);
                }
                else
                {
                    mChatService.write((byte) 0x0a);
                }
                mChatService.write(PRINT_ALIGN_CENTER);
                for (int i = 0; i < Variables.counter_thankyou; i++)
                    mChatService.write(Variables.ToSend_thankyou[i]);
                // Five line feeds advance the paper past the centred thank-you line at the end of
                // the receipt.
                mChatService.write((byte) 0x0a);
                mChatService.write((byte) 0x0a);
                mChatService.write((byte) 0x0a);
                mChatService.write((byte) 0x0a);
                mChatService.write((byte) 0x0a);

            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // The listener is unchanged, so pressing the button again runs sendMessage again
                // with freshly rebuilt buffers.
                mSendButton.setText("Reprint");

            }
            catch (Exception e){}


        }

    }

    /**
     * Builds one line with l on the left and r on the right, filled to type characters with
     * spaces. Example: "Paid" and "400" with type 32 give "Paid", 25 spaces, "400"; when the two
     * together exceed type they are joined by one space instead. null inputs count as "".
     */
    private Object padLine(String l, String r, int type) {
        if (l == null)
            l = "";
        if (r == null)
            r ="";

        String res;
        if ((l.length() + r.length()) > type)
            res = l + " " + r;
        else
            res = l + repeat(" ", type - (l.length() + r.length())) + r;

        return res;
    }


    public void deviceDisConnect() {
        // Uses the system default adapter rather than the field, and cancels discovery only when
        // one exists.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
        // Stops the service but keeps the reference, and shows the toast whenever a service
        // exists, even if no connection was ever made.
        if (mChatService != null) {
            mChatService.stop();
            Toast.makeText(getActivity(), "Device disconnected", Toast.LENGTH_SHORT)
                    .show();

        }

    }

    /**
     * new char[n] holds n NUL characters and each is replaced with s, so repeat(" ", 3) gives
     * three spaces; a negative n throws NegativeArraySizeException, which padLine avoids by
     * checking lengths first.
     */
    private String repeat(String s, int n) {
        return new String(new char[n]).replace("\0", s);
    }
    /**
     * Writes command, then data with every " : " replaced by a wider run of spaces. For a string
     * of length L under 31, sp grows from 3 spaces by 32 - L more; with one separator the result
     * is exactly 32 long, e.g. L = 20 gives a 15-space gap and 32 characters. getBytes uses the
     * platform default charset.
     */
    void writePrint(byte[] command, String data) {
        mChatService.write(command);

        int lengthLeft = data.length();
        String sp = "   ";
        if(lengthLeft < 31){

            for (int r= 31-lengthLeft; r >= 0;r--){
                sp = sp + " ";
            }
        }

        data = data.replace(" : " ,sp);
        mChatService.write(data.getBytes());

    }
    /**
     * Writes the single byte held in cmdforcharge through the chat service, so mChatService must
     * already exist.
     */
    private void checkbattery() {

        cmdforcharge = 0x05;
        mChatService.write(cmdforcharge);
    }

    /**
     * Only the enable-Bluetooth reply is handled; if the user declines, setupChat is not called
     * and the send button has no listener until a later onStart finds Bluetooth on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                // When the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) {
                    // Bluetooth is now enabled, so set up a chat session
                    setupChat();
                }

        }
    }

    /**
     * Asks the system to make this device discoverable for 300 seconds unless it is already
     * connectable and discoverable; mBluetoothAdapter must be non-null here.
     */
    public void ensureDiscoverable() {
        if (mBluetoothAdapter.getScanMode() != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
            Intent discoverableIntent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
            discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
            startActivity(discoverableIntent);
        }
    }

    public void clearprinter() {
    }
    /**************************
     ListViewAdapter Class
     ***********************/
    class ListViewAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // The row count comes from deviceAddress, which relies on deviceNameNew having the
            // same length.
            return deviceAddress.size();
        }

        @Override
        public Object getItem(int position) {
            // Each row's item is its address string, not the device name.
            return deviceAddress.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row view is inflated on every call and convertView is not reused, which is
            // enough for the short paired-device list.
            convertView = getLayoutInflater().inflate(R.layout.device_name_test, null);

            TextView deviceAddrView = convertView.findViewById(R.id.deviceAddr);
            deviceAddrView.setText(deviceAddress.get(position)); // set device address

            TextView deviceNameView = convertView.findViewById(R.id.name);
            deviceNameView.setText(deviceNameNew.get(position)); //set device name
            // Only the name TextView reacts to taps; the address view in the same row has no
            // listener.
            deviceNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The "none paired" row has no address to connect to: it only closes the list.
                    if (!BluetoothAdapter.checkBluetoothAddress(deviceAddress.get(position))) {
                        alertDialog.dismiss();
                        return;
                    }
                    // The wait dialog is shown before connecting, and mHandler dismisses it on the
                    // connected or idle state; a new service replaces any earlier one.
                    dialog.show();
                    mChatService = new BluetoothChatService(getActivity(), mHandler);
                    String address = deviceAddress.get(position);

                    // The device list is dismissed before connectDevice runs, so a thrown
                    // exception cannot leave it open over the wait dialog.
                    alertDialog.dismiss();
                    connectDevice(address);

                }
            });
            return convertView;
        }
    }
}
