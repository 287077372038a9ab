/*
 * Keeps one TCP or TLS connection to a device's endpoint and reads length-prefixed JSON frames
 * from it on its own thread. run connects through getRtiSocket, reports the registration result to
 * the constructor's listener, and then loops. Each pass may first send a Session frame carrying
 * the current JSESSIONID from SessionManager, then reads one frame and hands it to the listener
 * that setListener stored under that frame's CmdWId. close, called from another thread, sets the
 * stop flag and closes the socket, so a blocked read returns and the loop ends.
 */
package com.lge.smarthome.service.network;

import android.os.RemoteException;

import com.lge.smarthome.common.device.Device;
import com.lge.smarthome.service.IRtiServiceListener;
import com.lge.smarthome.service.constants.Constants;
import com.lge.smarthome.service.utils.Logger;
import com.lge.smarthome.service.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

public class RtiReadThread extends Thread
{
	private static final String TAG = RtiReadThread.class.getSimpleName();
	private Socket mTcpSocket;
	/**
	 * Written by close on another thread and read by the run loop, hence volatile.
	 */
	private volatile boolean mStopFlag=false;

	private SessionTimer mSessionTimer= new SessionTimer();

	private ArrayList<IRtiServiceListener> mUserList = new ArrayList<IRtiServiceListener>();
	/**
	 * setListener and getListener are synchronized, so callers on other threads and the reader
	 * thread see the same map; entries are never removed here.
	 */
	private HashMap<String, IRtiServiceListener> mListenerList = new HashMap<String, IRtiServiceListener>();				//CMD_WID per User

	private Device mDevice;
	private IRtiServiceListener mListener;
	
	public RtiReadThread(Device device, IRtiServiceListener iRtiServiceListener){
		super();
		this.mDevice = device;
		this.mListener = iRtiServiceListener;
	}
	
	public void close(){
		this.mStopFlag = true;
		try {
			if(mTcpSocket!=null) mTcpSocket.close();
		} catch (IOException e) {
		}
	}

	protected void addUser(IRtiServiceListener listener){
		mUserList.add(listener);
	}
	
	/**
	 * Matches by binder identity rather than by listener object and removes only the first match;
	 * the break also stops iterating a list that was just changed.
	 */
	protected void removeUser(IRtiServiceListener listener){
		for(IRtiServiceListener user : mUserList){
			if(user.asBinder()==listener.asBinder()){
				mUserList.remove(user);
				break;
			}
		}
	}
	
	protected synchronized void setListener(String cmdWid, IRtiServiceListener listener){
		mListenerList.put(cmdWid, listener);
	}
	
	private synchronized IRtiServiceListener getListener(String cmdWid){
		return mListenerList.get(cmdWid);
	}
	
	protected int getUserCount(){
		return mUserList.size();
	}
	
	/**
	 * Returns the cached socket and only builds and connects one when none exists; an IOException
	 * resets the field to null so callers see the failure, and a bad port string from parseInt is
	 * a NumberFormatException, which the IllegalArgumentException handler catches.
	 */
	protected synchronized Socket getRtiSocket(Device device){
		if(mTcpSocket==null){
			try{
				InetSocketAddress inetAddr = new InetSocketAddress(device.getTcpUrl(), Integer.parseInt(device.getTcpPort()));

				if(device.getTcpSslYn().equalsIgnoreCase("y")){
					mTcpSocket = SSLSocketFactory.getDefault().createSocket();
					SSLParameters sslParams = ((SSLSocket) mTcpSocket).getSSLParameters();
					// Makes the TLS handshake check the certificate against the host name; "y" in
					// any case selects TLS.
					sslParams.setEndpointIdentificationAlgorithm("HTTPS");
					((SSLSocket) mTcpSocket).setSSLParameters(sslParams);
				}
				else{
					mTcpSocket = new Socket();
				}
					
				mTcpSocket.connect(inetAddr);
			}catch(IOException ie){
				ie.printStackTrace();
				mTcpSocket = null;
			} catch (IllegalArgumentException ie) {
				ie.printStackTrace();
			}
		}
		return mTcpSocket;
	}
	
	/**
	 * Reports success only; the failure case is reported from run.
	 */
	protected void checkSocketAvailable(IRtiServiceListener listener){
		if(mTcpSocket!=null && mTcpSocket.isConnected()){
			try{
				listener.onRegister(Constants.RESULT_OK);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Frame layout is a 4-byte big-endian length (ByteBuffer's default order) followed by the JSON
	 * bytes, e.g. a 300-byte body gets the prefix 00 00 01 2C; any error is printed and swallowed.
	 */
	private void reqRtiSession(){
		try {
			String sessionId = SessionManager.instance().getSession();
			
			JSONObject json, header, body;
			json=new JSONObject();
			header=new JSONObject();
			body=new JSONObject();
			
			header.put("JSESSIONID", sessionId);
			json.put("Header", header);

			body.put("CmdWId", Utils.generateCmdWid("Session"));
			body.put("Cmd", "Session");
			json.put("Body", body); 
						
			byte[] msg = json.toString().getBytes();
			byte[] sendMessage = new byte[msg.length + 4];
			
	     	System.arraycopy(msg, 0, sendMessage, 4, msg.length);  
	     	
	     	ByteBuffer byteBuf = ByteBuffer.allocate(4);  
	     	byteBuf.putInt(msg.length);  
	     	System.arraycopy(byteBuf.array(), 0, sendMessage, 0, 4);
			
			mTcpSocket.getOutputStream().write(sendMessage);
			mTcpSocket.getOutputStream().flush();
			
			Logger.d(TAG, "reqRtiSession");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	public void run() {
		mTcpSocket = getRtiSocket(mDevice);
		
		if(mTcpSocket!=null){
			checkSocketAvailable(this.mListener);
			
			try{
				int nRet, nJsonLen, nReadLen;
				String responseMessage=null;
				ByteBuffer buff;
				
				while(!mStopFlag){
					if(mTcpSocket.isConnected()){
						// The timer answers true on the first pass and then once per seven
						// minutes, checked only between frames because the read below blocks.
						if(mSessionTimer.checkSessionReqTime()){
							reqRtiSession();
						}

						// Get Json Length
						byte[] arrJsonLen = new byte[4];;
						DataInputStream dis = new DataInputStream(mTcpSocket.getInputStream());
						// read may return 1 to 3 bytes, so readFully completes the header; -1 at
						// end of stream reaches the else branch and ends the loop.
						nRet = dis.read(arrJsonLen);				
						if(nRet>0 && nRet<4) dis.readFully(arrJsonLen, nRet, 4-nRet);
						
						if(nRet>0){
							buff = ByteBuffer.wrap(arrJsonLen);
					        buff.order(ByteOrder.BIG_ENDIAN);
					        nJsonLen = buff.getInt();
					        
					        if(nJsonLen < 0){
					        	Logger.i(TAG, "ReadJson length is"+nJsonLen);
					        	break;
					        }
					        
							ByteArrayOutputStream retData = new ByteArrayOutputStream();
							// Chunks hold at most 8192 bytes, so a 20000-byte body arrives in
							// reads of up to 8192, 8192 and 3616.
							byte[] arrChunk = new byte[Math.min(nJsonLen, 8192)]; 		
				
					        nReadLen = 0;						        
					        while (nReadLen < nJsonLen && !mStopFlag){
					        	nRet = mTcpSocket.getInputStream().read(arrChunk, 0, Math.min(arrChunk.length, nJsonLen - nReadLen));
					        	
						        if (nRet > 0){
						        	retData.write(arrChunk, 0, nRet);
						        	nReadLen += nRet;
						        }
						        else{
						        	Logger.i(TAG, "ReadJson nRet is"+nRet);
						        	break;
						        }
							}

					        
					        // A body cut short by end of stream or by close is dropped without
					        // dispatch.
					        if(nReadLen==nJsonLen){
					        	byte[] arrRetData = retData.toByteArray();
					        	responseMessage = new String(arrRetData);

						        String cmdWid = Utils.getCmdWorkId(responseMessage);
						        
								try{
									// Frames whose CmdWId has no registered listener are
									// discarded.
									IRtiServiceListener listener = this.getListener(cmdWid);
									if(listener!=null){
										listener.onResult(nRet, arrRetData);
									}

								} catch (RemoteException re){
									re.printStackTrace();
								}
					        }

						}
						else{
							Logger.i(TAG, "ReadData nRet is"+nRet);
							break;
						}
					}
					
					
					Thread.sleep(100);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			
			// The socket is closed on every exit from the loop, including exceptions.
			try {
				mTcpSocket.close();
			} catch (IOException e) {
			}
		}
		else{
			Logger.i(TAG, "socket is null");
			try{
				mListener.onRegister(Constants.RESULT_FAIL);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		
		
	}
	
	
	/**
	 * Gate for session frames: the first call records the time and returns true; later calls
	 * return true and reset the time only once 7*60*1000 = 420000 ms have passed.
	 */
	class SessionTimer{
		private long mLastSessionReqTime=0;
		private final int SESSION_REQ_TIME = 7*60*1000;
		
		public boolean checkSessionReqTime(){
			boolean result=true;
			
			if(mLastSessionReqTime==0){
				mLastSessionReqTime = System.currentTimeMillis();
			}
			else{
				long time = System.currentTimeMillis() - mLastSessionReqTime;
				
				// Taking the absolute value lets a clock set backwards still count toward the
				// interval.
				if (time < 0)
					time *= -1;
				
				if (time < SESSION_REQ_TIME){
					result = false;
				}
				else{
					mLastSessionReqTime = System.currentTimeMillis();
				}
			}
			return result;
		}
		
	}
}
