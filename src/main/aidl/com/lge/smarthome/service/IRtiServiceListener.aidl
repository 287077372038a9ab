package com.lge.smarthome.service;

interface IRtiServiceListener {
    void onRegister(int result);
    void onResult(int result, in byte[] message);
}
