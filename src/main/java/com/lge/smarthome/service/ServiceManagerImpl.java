/*
 * Serves remote clients through the IServiceManager binder interface. getUserService returns the
 * UserService singleton. register, unregister and send pass their arguments unchanged to the
 * RtiProcessor singleton and return its results as they come.
 */
package com.lge.smarthome.service;

import android.content.Context;
import android.os.RemoteException;

import com.lge.smarthome.service.network.RtiProcessor;

/**
 * The binder that SmartHomeService hands to clients: the user service and the RTI link.
 */
class ServiceManagerImpl extends IServiceManager.Stub {

    private static ServiceManagerImpl sInstance;

    private ServiceManagerImpl() {
    }

    /**
     * Creates the instance on the first call only, and every later call returns that same object.
     */
    public static ServiceManagerImpl instance(Context context) {
        if (sInstance == null) {
            sInstance = new ServiceManagerImpl();
        }
        return sInstance;
    }

    @Override
    public IUserService getUserService() throws RemoteException {
        return UserService.instance();
    }

    @Override
    public boolean register(String deviceId, IRtiServiceListener listener)
            throws RemoteException {
        return RtiProcessor.instance().register(deviceId, listener);
    }

    @Override
    public void unregister(String deviceId, IRtiServiceListener listener)
            throws RemoteException {
        RtiProcessor.instance().unregister(deviceId, listener);
    }

    @Override
    public void send(byte[] message, IRtiServiceListener listener)
            throws RemoteException {
        RtiProcessor.instance().send(message, listener);
    }
}
