package com.lge.smarthome.service;

import com.lge.smarthome.service.IUserServiceListener;

interface IUserService {
    boolean login(String id, String password);
    void setListener(IUserServiceListener listener);
    boolean logout(String id);
    String getSession(String id);
}
