/*
 * Keeps a server session alive from one background thread while a device session is active.
 * BeginSession fills the single shared instance with the entity, login and model type, connects
 * through the JsonService base, and starts SessionThread; EndSession only sets mbExit. The thread
 * loops in steps of about ten seconds. Every 42 steps it sends a session request through
 * DmService, and every 48 steps it sends a CMD_SESSION command through sendDataToNetwork.
 */
package com.lg.apps.lglaundrydiagnosis.global;

import android.util.Log;

import com.lg.apps.lglaundry.dm.DmEntity;
import com.lg.apps.lglaundry.dm.DmService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionKeep extends JsonService 
{
	public static final String TAG = "SessionKeep";

	public static SessionKeep mInstance = null;
	
	private final static int OPENAPI_SESSION_SEND_TIME = 42;   // loop counts
	private final static int  RTI_SESSION_SEND_TIME = 48;   // loop counts
	
	SessionThread thread = null;

	/**
	 * volatile so the thread sees a flag written from EndSession's calling thread without locking.
	 */
	volatile boolean mbExit = false;
	
	String mLoginID;
	DmEntity mEntity;
	String mModelType;
	
	DmService mService;
	
	private SessionKeep()
	{
	}
	
	class SessionThread extends Thread
	{
		List<DmEntity> RTIreturn;
		List<DmEntity> APIreturn;

		int iOpenAPIMinCount = 0; 
		int iRTIMinCount = 0;

		public void run()
		{
			
  			Log.e(TAG, "SessionThread::run - SessionThread is STARTED ..... ");
  			
  			try
  			{
  				
  				while(!mbExit)
  				{

  					Log.e(TAG, "SessionThread:run - OpenAPI Session Count :" + iOpenAPIMinCount);
  					Log.e(TAG, "SessionThread:run - RTI Session Count :" + iRTIMinCount);

  					   					
  					// Counts start at 0 and rise after each ten-second sleep, so this first fires
  					// after 42 sleeps, about 420 seconds, and again every 42 sleeps after the
  					// reset; the RTI check below fires every 48 sleeps, about 480 seconds.
  					if(iOpenAPIMinCount == OPENAPI_SESSION_SEND_TIME)
  					{
						// up to 3 attempts until the server answers with success
						for (int i = 0; i < 3; i++)
						{
							Log.e(TAG, "SessionThread::run - mEntity.getSessionId() = " + mEntity.getSessionId() + ", mLoginID = " + mLoginID + ", mModelType = " + mModelType + ", mEntity.getDeviceId()" + mEntity.getDeviceId()+" .....");
							APIreturn = mService.SessionReqSvc(mEntity.getSessionId(), mLoginID, mModelType, mEntity.getDeviceId());
							// An empty reply list or a null return code throws here and ends the
							// attempts at once; a non-"0000" code retries, so at most three
							// requests go out per interval.
							try
							{
								Log.e(TAG,"SessionThread::run - APIreturn return code =  " + APIreturn.get(0).getReturnCd() + " ..... ");
								if(!APIreturn.get(0).getReturnCd().equals("0000"))
								{
									Log.e(TAG, "Session Delay fail!!");
									DebugLog.logD("SessionThread", "i : " + i);
								}
								else
								{
									Log.e(TAG, "Session Delay Success!!");
									break;
								}
							}
							catch (Exception e)
							{
 								e.printStackTrace();
 								break;
							}
	
						}
	  					iOpenAPIMinCount = 0;
  					}

  					if(iRTIMinCount == RTI_SESSION_SEND_TIME)
  					{
  						SendRTISessionDelay();
  						iRTIMinCount = 0;
  					}
  					
  					// Ten one-second sleeps; an interrupt during any of them throws
  					// InterruptedException to the outer catch, which ends the thread.
  					for(int i = 0; i < 10; i++)
  					{
  						Thread.sleep(1000);
  					}

  					iOpenAPIMinCount++;
  					iRTIMinCount++;
  					
  				}
  				
  				Log.e(TAG, "SessionThread:run - mbExit is TRUE ..... ");
  			}
  			catch (Exception e)
  			{
  				e.printStackTrace();
  			}
  			
			Log.e(TAG, "SessionThread - SessionThread is ENDED ..... ");
 
			return;  			
		}

		public void destroy()
		{			
			Log.e(TAG, "SessionThread >> Destroy()");
		}		
	};


	private static SessionKeep getInstance()
	{
		// Lazy creation gives BeginSession and EndSession one shared instance, so EndSession stops
		// the thread that the last BeginSession started.
		if (mInstance == null)
		{
			mInstance = new SessionKeep();
			Log.e(TAG, "SessionThread::getInstance - mInstance is CREATED ..... ");
		}
		else
			Log.e(TAG, "SessionThread::getInstance - mInstance is Existed ..... ");
		
		return mInstance;
		
	}

	private void setSessionKeep(DmEntity entity, String loginID, String modelType)
	{
	  	// A new DmService is built with the current region server URL on every begin.
	  	mService = new DmService();
    	
		mService.setLocalURL(CRegion.getServerURL());
		setJsonService(entity, loginID);
		soketConnect();

		// These are set before startSessionThread runs, so the new thread reads the values from
		// this begin.
		mEntity = entity;
		mLoginID = loginID;
		mModelType = modelType;
		
		Log.e(TAG, "SessionThread::setSessionKeep - mModelType = "+mModelType+" .... ");
	}

	private void startSessionThread()
	{
		Log.e(TAG, "SessionThread - startSessionThread is CALLED ..... ");
		
		// a thread still running from an earlier begin ends through its outer catch
		if (thread != null)
			thread.interrupt();
		mbExit = false;
		thread = new SessionThread();
		thread.start();
	}
	
	private void stopSessionThread()
	{
		Log.e(TAG, "SessionThread - stopSessionThread is CALLED ..... ");
		// The thread is not interrupted, so it leaves the loop only after its current ten-second
		// sleep ends and the flag is checked again.
		mbExit = true;
	}
	
	// Static for Session Send
	public static void BeginSession(DmEntity entity, String loginID, String modelType)
	{
		SessionKeep mSession = SessionKeep.getInstance();
		mSession.setSessionKeep(entity, loginID, modelType);
		mSession.startSessionThread();
	}
		
	// Static for Thread Release
	public static void EndSession()
	{
		SessionKeep mSession = SessionKeep.getInstance();
		mSession.stopSessionThread();
	}
	
	private void SendRTISessionDelay()
	{
		Log.e(TAG,"SessionThread::SendRTISessionDelay +++++ ");
		sendDataToNetwork(CMD_SESSION, null, null);  	
	}
	

	@SuppressWarnings("unused")
	private boolean parseJson(byte[] bReceivedData)
	{
		String sReturnCode;
		String CmdWId = null;
		
		int cmd = 0;
		
		if(bReceivedData!=null)
		{
			Log.e(TAG, "SessionThread::parseJson - bReceivedData length = "+bReceivedData.length);
		}
		if(bReceivedData!=null)
		{
			JSONObject json = Util.parseJSON(bReceivedData);
			sReturnCode = null;
			if (json != null) 
			{
				try 
				{
					sReturnCode = json.getJSONObject("Body").getString("ReturnCode");
					CmdWId = json.getJSONObject("Body").getString("CmdWId");
					cmd = getCmdByCommandWorkId(CmdWId);
				}
				catch (JSONException e) 
				{
					e.printStackTrace();
				}
			}

			logD(TAG, "SessionThread::parseJson : sReturnCode=" + sReturnCode);

			if (ResultCode.SUCCESS.equals(sReturnCode) && cmd == CMD_SESSION)
			{
				logD(TAG, "SessionThread::parseJson : cmd = CMD_SESSION ..... ");

				removeCommandWorkId(CmdWId);
				return true;
			}
			else
			{
				removeCommandWorkId(CmdWId);
			}
		}
		return false;
	}



}
