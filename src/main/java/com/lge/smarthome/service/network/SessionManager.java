/*
 * Process-wide singleton holding the login session and user credentials; setting a non-null
 * session starts the SessionThread, which refreshes the session on the server, and setting null
 * stops it. RtiReadThread and SessionThread read the current session through
 * instance().getSession().
 */
package com.lge.smarthome.service.network;

public class SessionManager {
	private static final String TAG = SessionManager.class.getSimpleName(); 
	private static SessionManager sInstance;
	
	private String mSession;
	
	private String mUserId;
	private String mPassword;
	private String mXmlDeviceList;
	
	private SessionThread mSessionThread=null;
	
	private SessionManager(){
		
	}
	
	public static SessionManager instance(){
        if(sInstance == null)
            sInstance = new SessionManager();
        return sInstance;
    }

	public String getSession() {
		return mSession;
	}

	/**
	 * Setting a session again while the thread is alive keeps that thread; only a missing or
	 * terminated thread is replaced.
	 */
	public void setSession(String session) {
		this.mSession = session;
		if(session!=null){
			startSessionThread();
		}
		else{
			stopSessionThread();
		}
			
	}

	public String getUserId() {
		return mUserId;
	}

	public void setUserId(String mUserId) {
		this.mUserId = mUserId;
	}

	public String getXmlDeviceList() {
		return mXmlDeviceList;
	}

	public void setXmlDeviceList(String mXmlDeviceList) {
		this.mXmlDeviceList = mXmlDeviceList;
	}

	private void startSessionThread(){
		if(mSessionThread==null || mSessionThread.getState().equals(Thread.State.TERMINATED)){
			mSessionThread = new SessionThread();
			mSessionThread.start();
		}
	}
	
	/**
	 * Dropping the reference lets the next non-null session start a new thread.
	 */
	private void stopSessionThread(){
		if(mSessionThread!=null){
			mSessionThread.close();
			mSessionThread = null;
		}
	}

	public String getPassword() {
		return mPassword;
	}

	public void setPassword(String mPassword) {
		this.mPassword = mPassword;
	}
}
