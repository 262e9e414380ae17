package com.cyrinex.cabletricks_store.Softland;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cyrinex.cabletricks_store.Print_Softland;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * Keeps one RFCOMM connection to a Bluetooth printer. Connecting runs on its own thread, and a
 * second thread reads what the printer sends back. Every change is reported to the handler with
 * Print_Softland's message codes.
 */
public class BluetoothChatService {
    // Serial port profile, which Bluetooth receipt printers speak
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    private final Handler mHandler;
    private int mState = STATE_NONE;
    private ConnectThread mConnectThread;
    private ConnectedThread mConnectedThread;

    public BluetoothChatService(Context context, Handler handler) {
        mHandler = handler;
    }

    private synchronized void setState(int state) {
        mState = state;
        mHandler.obtainMessage(Print_Softland.MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
    }

    public synchronized int getState() {
        return mState;
    }

    public synchronized void connect(BluetoothDevice device) {
        cancelThreads();
        mConnectThread = new ConnectThread(device);
        mConnectThread.start();
        setState(STATE_CONNECTING);
    }

    private synchronized void connected(BluetoothSocket socket, BluetoothDevice device) throws IOException {
        mConnectThread = null;
        mConnectedThread = new ConnectedThread(socket);
        mConnectedThread.start();

        Message msg = mHandler.obtainMessage(Print_Softland.MESSAGE_DEVICE_NAME);
        Bundle bundle = new Bundle();
        bundle.putString(Print_Softland.DEVICE_NAME, device.getName());
        msg.setData(bundle);
        mHandler.sendMessage(msg);
        setState(STATE_CONNECTED);
    }

    public synchronized void stop() {
        cancelThreads();
        setState(STATE_NONE);
    }

    private void cancelThreads() {
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
    }

    /**
     * Sends the bytes to the printer; does nothing unless connected.
     */
    public void write(byte[] out) {
        ConnectedThread connectedThread;
        synchronized (this) {
            if (mState != STATE_CONNECTED) {
                return;
            }
            connectedThread = mConnectedThread;
        }
        connectedThread.write(out);
    }

    public void write(byte out) {
        write(new byte[]{out});
    }

    private synchronized void connectionEnded(String text) {
        Message msg = mHandler.obtainMessage(Print_Softland.MESSAGE_TOAST);
        Bundle bundle = new Bundle();
        bundle.putString(Print_Softland.TOAST, text);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
        cancelThreads();
        setState(STATE_NONE);
    }

    private class ConnectThread extends Thread {
        private final BluetoothDevice mmDevice;
        private BluetoothSocket mmSocket;
        private volatile boolean canceled;

        ConnectThread(BluetoothDevice device) {
            mmDevice = device;
        }

        @Override
        public void run() {
            try {
                mmSocket = mmDevice.createRfcommSocketToServiceRecord(SPP_UUID);
                mmSocket.connect();
                synchronized (BluetoothChatService.this) {
                    if (!canceled) {
                        connected(mmSocket, mmDevice);
                    }
                }
            } catch (IOException e) {
                if (!canceled) {
                    connectionEnded("Unable to connect device");
                }
            }
        }

        void cancel() {
            canceled = true;
            close(mmSocket);
        }
    }

    private class ConnectedThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final InputStream mmInStream;
        private final OutputStream mmOutStream;
        private volatile boolean canceled;

        ConnectedThread(BluetoothSocket socket) throws IOException {
            mmSocket = socket;
            mmInStream = socket.getInputStream();
            mmOutStream = socket.getOutputStream();
        }

        @Override
        public void run() {
            byte[] buffer = new byte[1024];
            try {
                while (!canceled) {
                    int bytes = mmInStream.read(buffer);
                    if (bytes < 0) {
                        throw new IOException("closed");
                    }
                    mHandler.obtainMessage(Print_Softland.MESSAGE_READ, bytes, -1, Arrays.copyOf(buffer, bytes)).sendToTarget();
                }
            } catch (IOException e) {
                if (!canceled) {
                    connectionEnded("Device connection was lost");
                }
            }
        }

        void write(byte[] buffer) {
            try {
                mmOutStream.write(buffer);
                mHandler.obtainMessage(Print_Softland.MESSAGE_WRITE, -1, -1, buffer).sendToTarget();
            } catch (IOException e) {
                connectionEnded("Device connection was lost");
            }
        }

        void cancel() {
            canceled = true;
            close(mmSocket);
        }
    }

    private static void close(BluetoothSocket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
