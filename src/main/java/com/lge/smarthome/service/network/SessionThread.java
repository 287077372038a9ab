/*
 * Background loop that posts to the server's session request endpoint every seven minutes with the
 * current JSESSIONID as a cookie, which SessionManager starts and stops. The response body is only
 * logged.
 */
package com.lge.smarthome.service.network;

import com.lge.smarthome.service.database.SmartHomeSharedPreference;
import com.lge.smarthome.service.utils.Logger;

import java.net.URI;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class SessionThread extends Thread
{
	private static final String TAG = SessionThread.class.getSimpleName();
	private volatile boolean mStopFlag=false;

	/**
	 * Interrupting wakes the seven-minute sleep with an InterruptedException, which the catch in
	 * run absorbs, so the thread ends at once rather than after the delay.
	 */
	public void close(){
		this.mStopFlag=true;
		interrupt();
	}
	

	
	@Override
	public void run() {
		try{
			while(!mStopFlag){
				reqOpenApiSession();
				// Also ends the loop on the first exception, because the catch is outside the
				// while.
				Thread.sleep(7*60*1000);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		close();
	}
	
	private void reqOpenApiSession(){		
		SmartHomeSharedPreference pref = SmartHomeSharedPreference.getInstance(null);
		String url= pref.getSmartHomeServerUrl();
		int port = pref.getSmartHomeServerPort();

		try{
			URI uri = URIUtils.createURI("https", url, port, "/lgehadm/api/User/SessionReqSvc", null, null);
			HttpPost httpPost=new HttpPost(uri);
			httpPost.setHeader("Accept", "text/xml");
			httpPost.setHeader("Content-Type", "text/xml;charset=utf-8");
			// With a null session this sends the literal text "null" as the cookie value.
			httpPost.setHeader("Cookie", "JSESSIONID="+SessionManager.instance().getSession());
			
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(httpPost);
	        HttpEntity resEntity = response.getEntity();

	        String responseMessage = EntityUtils.toString(resEntity);
	        resEntity.consumeContent();
	        
	        Logger.i(TAG, responseMessage);

		}catch(Exception e){
				e.printStackTrace();
		}
	}
	

}
