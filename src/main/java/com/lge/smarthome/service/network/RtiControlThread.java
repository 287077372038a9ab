/*
 * Writes one prepared RTI command to a device's TCP socket on its own thread, so the caller does
 * not block on network I/O. The socket belongs to the device's read thread, so closing it on a
 * write error also ends that read session's connection.
 */
package com.lge.smarthome.service.network;

import com.lge.smarthome.service.utils.Logger;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class RtiControlThread extends Thread{
    private static final String TAG = RtiControlThread.class.getSimpleName();
    
    private Socket mTcpSocket;
    private byte[] mSendMsg;
    
    public RtiControlThread(Socket socket, byte[] msg) {
        mTcpSocket = socket;
        mSendMsg = msg;
    } 
    
    public void run() {
        if (mTcpSocket == null) {
            Logger.i(TAG, "socket is null");
            return;
        }

        try {
            if (mTcpSocket.isConnected()) {
                // The stream is not closed after writing, because closing a socket's output stream
                // closes the socket itself.
                DataOutputStream dos = new DataOutputStream(mTcpSocket.getOutputStream());
                dos.write(mSendMsg);
                dos.flush();
                
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                mTcpSocket.close();
            } catch (IOException e1) {
            }
        } 
    }
}
