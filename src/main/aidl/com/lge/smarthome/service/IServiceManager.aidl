package com.lge.smarthome.service;

import com.lge.smarthome.service.IUserService;
import com.lge.smarthome.service.IRtiServiceListener;

interface IServiceManager {
    IUserService getUserService();
    boolean register(String deviceId, IRtiServiceListener listener);
    void unregister(String deviceId, IRtiServiceListener listener);
    void send(in byte[] message, IRtiServiceListener listener);
}
