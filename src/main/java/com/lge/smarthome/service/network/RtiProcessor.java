/*
 * Keeps one RTI read thread per device, found by device id in DeviceManager, and lets several
 * clients share it. register starts the thread on first use and adds the client, and unregister
 * removes the client and closes the thread once no users remain. send routes a command to the
 * device's socket on a short-lived RtiControlThread, and close shuts down every session. A device
 * with no read thread cannot be sent to, so register must come before send.
 */
package com.lge.smarthome.service.network;

import com.lge.smarthome.common.device.Device;
import com.lge.smarthome.common.device.DeviceManager;
import com.lge.smarthome.service.IRtiServiceListener;
import com.lge.smarthome.service.utils.Utils;

import java.util.HashMap;

/**
 * RTI와 관련된 명령을 처리한다.
 */
public class RtiProcessor {
    private static final String TAG = RtiProcessor.class.getSimpleName();

    private static RtiProcessor sInstance;
    /**
     * Keyed by the Device object, so a device has at most one read thread here.
     */
    private HashMap<Device, RtiReadThread> mReadThreadList = new HashMap<Device, RtiReadThread>();

    private RtiProcessor() {

    }

    public static RtiProcessor instance() {
        if (sInstance == null) {
            sInstance = new RtiProcessor();
        }
        return sInstance;
    }

    /**
     * 해당 장치에 대해서 RTI tcp session을 연결하고, 그 세션의 데이터를 받을 수 있는 thread를 활성화시킨다.
     * 
     */
    public boolean register(String deviceId, IRtiServiceListener listener) {
        // Returns false only when DeviceManager does not know the device id.
        boolean result = false;
        /**
         * 장치정보 확인
         */
        Device device = DeviceManager.instance().getDevice(deviceId);

        if (device == null) {
            result = false;
        } else {
            /**
             * Read Thread
             */
            RtiReadThread readThread = mReadThreadList.get(device);
            if (readThread == null) {
                readThread = new RtiReadThread(device, listener);
                readThread.start();
                mReadThreadList.put(device, readThread);
            } else {
                // An existing thread is reused; it checks its socket with this listener before the
                // listener is added.
                readThread.checkSocketAvailable(listener);
            }
            // addUser is called on both paths, so the count checked in unregister includes the
            // first client.
            readThread.addUser(listener);
            result = true;
        }

        return result;
    }

    public void unregister(String deviceId, IRtiServiceListener listener) {
        /**
         * 장치정보 확인
         */
        Device device = DeviceManager.instance().getDevice(deviceId);

        if (device != null) {
            /**
             * Read Thread
             */
            RtiReadThread readThread = mReadThreadList.get(device);
            if (readThread != null) {
                readThread.removeUser(listener);
                /**
                 * client가 없으면, 접속을 끊도록 한다.
                 */
                if (readThread.getUserCount() == 0) {
                    readThread.close();
                    mReadThreadList.remove(device);
                }
            }
        }
    }

    /**
     * RTI socket으로 명령을 전송한다.
     */
    public void send(byte[] message, IRtiServiceListener listener) {
       
        // A message is a 4-byte prefix followed by JSON; anything shorter has no JSON part and is
        // ignored.
        if (message == null || message.length < 4) {
            return;
        }
        /**
         * 전달된 명령어에서 앞의 4 byte 이후 json 부분만 추출함
         */
        byte[] jsonByte = new byte[message.length - 4];
        // For a 20-byte message, bytes 4 to 19 become a 16-byte JSON array, while all 20 bytes,
        // prefix included, are what gets sent.
        System.arraycopy(message, 4, jsonByte, 0, jsonByte.length);
        String jsonString = new String(jsonByte);

        /**
         * json 명령어에서 deviceID 값 추출
         */
        String deviceId = Utils.getDeviceId(jsonString);
        /**
         * [lib. to server] CmdWId 값 추출함. (client 가 전달하는 명령메시지에서 추출함) 
         */
        String cmdWId = Utils.getCmdWorkId(jsonString);
       
        // A command without a device id or a CmdWId is dropped with no callback.
        if (deviceId == null || cmdWId == null) {
            return;
        }
        /**
         * 장치정보 확인
         */
        Device device = DeviceManager.instance().getDevice(deviceId);
        if (device != null) {
            RtiReadThread readThread = mReadThreadList.get(device);
            if (readThread != null) {
                // The listener is registered under the CmdWId before the write thread starts.
                readThread.setListener(cmdWId, listener);
                RtiControlThread controlThread = new RtiControlThread(
                        readThread.getRtiSocket(device), message);
                controlThread.start();
            }
        }
    }

    public void close() {
        if (mReadThreadList.size() > 0) {
            // The keys are copied to an array first, and the map is cleared in one step after
            // every thread is closed.
            Device[] deviceList = mReadThreadList.keySet()
                    .toArray(new Device[0]);

            for (int i = 0; i < deviceList.length; i++) {
                RtiReadThread thread = mReadThreadList
                        .get(deviceList[i]);
                thread.close();
            }
            mReadThreadList.clear();
        }
    }
}
