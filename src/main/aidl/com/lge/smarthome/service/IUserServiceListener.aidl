package com.lge.smarthome.service;

interface IUserServiceListener {
    void onResult(String session, String response);
}
