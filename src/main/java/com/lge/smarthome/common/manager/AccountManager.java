/*
 * Singleton client for the smart home server's member REST endpoints (profile, duplicate email
 * check, sign up, finding an email id or password, terms, service subscription, authentication
 * mail). Every call runs its HTTPS request on the calling thread and blocks until the response is
 * read. Each method sets up its own parameters and request but reads the reply the same way: only
 * HTTP 200 is parsed, the JSON root must hold a non-null "body", and body.code "shs.0000" means
 * success. The listener methods report through CommonAccountListener.onResult with a REQ_ id, a
 * status and the raw response text. getProfile, findEmailId and the three-argument findPassword
 * instead return a mapped object, or null on any failure.
 */
package com.lge.smarthome.common.manager;

import android.content.Context;

import com.lge.smarthome.common.model.ServerResponse;
import com.lge.smarthome.common.model.UserProfile;
import com.lge.smarthome.common.util.CommonUtils;
import com.lge.smarthome.common.util.Logger;
import com.lge.smarthome.common.util.ServerConstant;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class AccountManager {
	private static final String TAG = AccountManager.class.getSimpleName();
	/**
	 * Request ids passed back as the first argument of CommonAccountListener.onResult, so one
	 * listener shared by several calls can tell which request finished; each id is used by exactly
	 * one method, the one named beside it.
	 */
	public static final int REQ_CHECK_EXIST = 0;			// checkExistAccount()
	public static final int REQ_CREATE_ACCOUNT = 1;			// createAccount()
	public static final int REQ_FIND_EMAILID = 2;			// findEmailID()
	public static final int REQ_FIND_PASSWORD = 3;			// findPassword()
	public static final int REQ_GET_TERMS = 4;				// getTerms()
	public static final int REQ_SUBSCRIBE_SERVICE = 5; 		// subscribeService()
	public static final int REQ_SEND_AUTH_MAIL = 6;			// sendAuthMail()
	
	/**
	 * Context handed to the first getInstance call; the static instance keeps it for as long as
	 * the class stays loaded.
	 */
	private Context mContext;
	private static AccountManager sInstnace;
	
	/**
	 * Creates the instance on the first call only; the context passed to any later call is ignored
	 * and the first one is kept.
	 */
	public static AccountManager getInstance(Context context){
		if(sInstnace == null){
			sInstnace = new AccountManager(context);
		}
		return sInstnace;
	}
	/**
	 * Private so that instances are only obtained through getInstance.
	 */
	private AccountManager(Context context){
		this.mContext = context;
	}
	
	/**
	 * 회원 정보를 받아온다
	 * @param cntryCode
	 * @param mbrId
	 * @return UserProfile 
	 */
	public UserProfile getProfile(String cntryCode, String mbrId, String loginAuthNum){
		// Stays null unless the status is 200, the body is present, the code is "shs.0000", a
		// "result" object exists and Jackson maps it; every other path returns null.
		UserProfile profile = null;
		List<NameValuePair> params =  new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("cntryCode", cntryCode));
		params.add(new BasicNameValuePair("mbrId", mbrId));
		params.add(new BasicNameValuePair("loginAuthNum", loginAuthNum));
		
		try{
			String responseMessage = "";

			// Port 0 makes URIUtils leave the port out, so the https default is used. The query is
			// the UTF-8 form encoding of params in insertion order, e.g.
			// cntryCode=KR&mbrId=a%40b.com&loginAuthNum=123.
			URI uri = URIUtils.createURI("https", ServerConstant.SMART_HOME_SERVER_URL, 0
					, "/sh/rest/memberHttp/profile"
					, URLEncodedUtils.format(params, HTTP.UTF_8), null);
			// 쿼리에 인증 번호가 포함되므로 경로만 남긴다
			Logger.d(TAG, "getProfile() uri : "+uri.getPath());
			HttpGet httpGet = new HttpGet(uri);
			httpGet.addHeader("Accept", "application/json");
			// The country header is always the literal KR, whatever cntryCode holds; the requested
			// country travels only in the query parameter.
			httpGet.addHeader("x-lgesp-country", "KR");
			
			HttpClient httpClient = CommonUtils.getClient();
			HttpResponse response = httpClient.execute(httpGet);
			
			int responseCode = response.getStatusLine().getStatusCode();
			if (responseCode == HttpStatus.SC_OK) {
				HttpEntity resEntity = response.getEntity();
				if (resEntity != null) {
					responseMessage = EntityUtils.toString(resEntity);
				}  
				
				Logger.i(TAG, "getProfile() - Response Message : " + responseMessage);
				
				// With an empty response entity responseMessage stays "", and this constructor
				// throws a JSONException that the outer catch turns into a null return.
				JSONObject rootObj = new JSONObject(responseMessage);
				// 응답 body가 없을 경우 실패한 경우로 간주한다
				if(!rootObj.isNull("body")){
					JSONObject jsonBody = rootObj.getJSONObject("body");
					
					// 실패한 경우에는 resultCode가 여기서 받는 글자로 내려온다 "shs.0000" 만 정상
					String code = (String)jsonBody.get("code");
					String message = (String)jsonBody.get("message");
					Logger.i(TAG, "getProfile() - code : "+code+" / message : "+message);
					
					if("shs.0000".equals(code)){
						if(!jsonBody.isNull("result")){
							JSONObject result = jsonBody.getJSONObject("result");
							
							// Jackson maps the "result" JSON onto UserProfile; a parse or mapping
							// failure is printed and leaves profile null.
							ObjectMapper om = new ObjectMapper();
							try {
								profile = om.readValue(result.toString(), UserProfile.class);
							} catch (JsonParseException e) {
								e.printStackTrace();
							} catch (JsonMappingException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}else{
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					responseMessage = EntityUtils.toString(entity);
				}
				Logger.i(TAG, "getProfile() - HTTP NOT OK / Response Message : " + responseMessage);
			}
			
		} catch (Exception e) {
			// Catches every failure, including network errors and malformed JSON, so the caller
			// only sees null.
			e.printStackTrace();
		}
		
		return profile;
	}
	
	/**
	 * Blocks for the duplicate check request. If l is not null it is called exactly once
	 * afterwards, on this thread, with ACCOUNT_PROCESS_STATUS_SUCCESS only when body.code is
	 * "shs.0000". Otherwise it gets the FAIL status, including when an exception was thrown.
	 */
	public void checkExistAccount(String emailID, String countryCode, CommonAccountListener l){
		int resultCode = CommonAccountListener.ACCOUNT_PROCESS_STATUS_FAIL;
		String responseMessage = "";
		List<NameValuePair> params =  new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("cntryCode", countryCode));
		params.add(new BasicNameValuePair("emailAddr", emailID));
		
		try {			
			// Host comes from CommonUtils.getSmartHomeServerUrl() here, unlike getProfile, which
			// uses the ServerConstant value directly; the two need not name the same server.
			URI uri = URIUtils.createURI("https", CommonUtils.getSmartHomeServerUrl(), 0
					, "/sh/rest/memberHttp/dupcheckmail"
					, URLEncodedUtils.format(params, HTTP.UTF_8), null);
			Logger.d(TAG,uri.toString());
			
			HttpGet httpRequest = new HttpGet(uri);
			httpRequest.addHeader("Accept", "application/json");
			// setHeader replaces any earlier header of the same name; on a new request this adds
			// it just as addHeader would.
			httpRequest.setHeader("x-lgesp-country", "KR");
			
			HttpClient httpClient = CommonUtils.getClient();
			HttpResponse response = httpClient.execute(httpRequest);
			int responseCode = response.getStatusLine().getStatusCode();

			if (responseCode == HttpStatus.SC_OK) {
				HttpEntity resEntity = response.getEntity();
				if (resEntity != null) {
					responseMessage = EntityUtils.toString(resEntity);				
					// The text is read in full first, then the entity is consumed so its content
					// is released before the JSON is parsed.
					resEntity.consumeContent();
				}
				Logger.i(TAG, "processCheckExistAccount() - Response Message : " + responseMessage);
				JSONObject rootObj = new JSONObject(responseMessage);
				
				// 응답 body가 없을 경우 실패한 경우로 간주한다
				if(!rootObj.isNull("body")){
					JSONObject jsonBody = rootObj.getJSONObject("body");
					String code = (String)jsonBody.get("code");
					String message = (String)jsonBody.get("message");
					Logger.i(TAG, "processCheckExistAccount() - code : "+code+" / message : "+message);
					
					// Status moves to SUCCESS only here; a 200 reply with another code, or with a
					// null body, keeps the initial FAIL.
					if(code.contentEquals("shs.0000")){
						resultCode = CommonAccountListener.ACCOUNT_PROCESS_STATUS_SUCCESS;
					}
				}
			}else{
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					responseMessage = EntityUtils.toString(entity);
					entity.consumeContent();
				}
				Logger.i(TAG, "processCheckExistAccount() - HTTP NOT OK / Response Message : " + responseMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		// Runs after the try block, so the listener is reached even after an exception.
		// responseMessage is then whatever was read before the failure, often "".
		if(l != null){
			l.onResult(REQ_CHECK_EXIST, resultCode, responseMessage);
		}
	}
	
	/**
	 * Signs up a member with a form-encoded POST. Unlike the other listener methods, it reads the
	 * response text before checking the status, so the listener gets the server's body for non-200
	 * replies too.
	 */
	public void createAccount(String firstName, String lastName, String emailID, String password,
			String secondEmailID, String phone, String countryCode, String gmt, ArrayList<String> clsVers,
			ArrayList<String> clsLangs, ArrayList<String> clsTypes, CommonAccountListener l){
		
		int resultCode = CommonAccountListener.ACCOUNT_PROCESS_STATUS_FAIL;
		String responseMessage = "";
		// Form fields go into the POST body, not the URI, so the password never appears in the
		// logged URI.
		List<NameValuePair> params =  new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("mbrId", emailID));
		params.add(new BasicNameValuePair("mbrPwd", password));
		params.add(new BasicNameValuePair("mblPhn", phone));
		params.add(new BasicNameValuePair("lclFirstNm", firstName));
		params.add(new BasicNameValuePair("lclLastNm", lastName));
		params.add(new BasicNameValuePair("hdqtrEmailAddr", secondEmailID));
		params.add(new BasicNameValuePair("cntryCode", countryCode));
		params.add(new BasicNameValuePair("mbrGmt", gmt));
		// One version, language and type for each agreed term.
		for(int i = 0; i < clsVers.size(); i++){
			params.add(new BasicNameValuePair("clsVer", clsVers.get(i)));
			params.add(new BasicNameValuePair("clsLang", clsLangs.get(i)));
			params.add(new BasicNameValuePair("clsType", clsTypes.get(i)));
		}
		
		try {
			URI uri = URIUtils.createURI("https", CommonUtils.getSmartHomeServerUrl(), 0
					, ServerConstant.SMART_HOME_SERVER_PATH_ACCOUNT_CREATE, null, null);
			Logger.d(TAG,uri.toString());
			
			HttpPost httpPost = new HttpPost(uri);
			httpPost.addHeader("Accept", "application/json");
			httpPost.setHeader("x-lgesp-country", "KR");
			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			
			HttpResponse response = CommonUtils.getClient().execute(httpPost);
			HttpEntity resEntity = response.getEntity();
			if(resEntity != null){
				responseMessage = EntityUtils.toString(resEntity);
				resEntity.consumeContent();
			}
			// The status is logged before the parse, so non-200 replies still leave their code and
			// body in the log.
			Logger.i(TAG, "createAccount() - HTTP "+response.getStatusLine().getStatusCode()+" / Response Message : "+responseMessage);
			// Only a 200 reply is parsed; any other status keeps FAIL but still passes the body
			// read above to the listener.
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
				JSONObject rootObj = new JSONObject(responseMessage);
				if(!rootObj.isNull("body")){
					JSONObject jsonBody = rootObj.getJSONObject("body");
					String code = (String)jsonBody.get("code");
					if(code.contentEquals("shs.0000")){
						resultCode = CommonAccountListener.ACCOUNT_PROCESS_STATUS_SUCCESS;
					}
					Logger.i(TAG, "createAccount() - code : "+code+" / message : "+jsonBody.get("message"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(l != null){
			l.onResult(REQ_CREATE_ACCOUNT, resultCode, responseMessage);
		}
	}
	
	/**
	 * Listener version of the email id lookup, using the same endpoint and query as the
	 * synchronous findEmailId further down. It reports SUCCESS only for code "shs.0000"; the found
	 * id is left for the caller to read from the raw responseMessage.
	 */
	public void findEmailID(String secondEmailID, String countryCode, CommonAccountListener l){
		int resultCode = CommonAccountListener.ACCOUNT_PROCESS_STATUS_FAIL;
		String responseMessage = "";
		List<NameValuePair> params =  new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("cntryCode", countryCode));
		params.add(new BasicNameValuePair("srvcEmailAddr", secondEmailID));
		
		try {
			URI uri = URIUtils.createURI("https", CommonUtils.getSmartHomeServerUrl(), 0
					, "/sh/rest/memberHttp/findEmailId"
					, URLEncodedUtils.format(params, HTTP.UTF_8), null);
			Logger.d(TAG,uri.toString());
			
			HttpGet httpRequest = new HttpGet(uri);
			httpRequest.addHeader("Accept", "application/json");
			httpRequest.setHeader("x-lgesp-country", "KR");
			
			HttpClient httpClient = CommonUtils.getClient();
			HttpResponse response = httpClient.execute(httpRequest);
			int responseCode = response.getStatusLine().getStatusCode();

			if (responseCode == HttpStatus.SC_OK) {
				HttpEntity resEntity = response.getEntity();
				if (resEntity != null) {
					responseMessage = EntityUtils.toString(resEntity);				
					resEntity.consumeContent();
				}
				Logger.i(TAG, "findEmailID() - Response Message : " + responseMessage);
				JSONObject rootObj = new JSONObject(responseMessage);
				
				// 응답 body가 없을 경우 실패한 경우로 간주한다
				if(!rootObj.isNull("body")){
					JSONObject jsonBody = rootObj.getJSONObject("body");
					String code = (String)jsonBody.get("code");
					String message = (String)jsonBody.get("message");
					if(code.contentEquals("shs.0000")){
						resultCode = CommonAccountListener.ACCOUNT_PROCESS_STATUS_SUCCESS;
					}
					Logger.i(TAG, "findEmailID() - code : "+code+" / message : "+message);
				}
				
			}else{
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					responseMessage = EntityUtils.toString(entity);
					entity.consumeContent();
				}
				Logger.i(TAG, "findEmailID() - HTTP NOT OK / Response Message : " + responseMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		if(l != null){
			l.onResult(REQ_FIND_EMAILID, resultCode, responseMessage);
		}
	}
	
	/**
	 * Listener version of the password lookup. It sends the fields form-encoded, while the
	 * three-argument findPassword below sends the same fields as a JSON body.
	 */
	public void findPassword(String emailID, String secondEmailID, String countryCode, CommonAccountListener l){
		int resultCode = CommonAccountListener.ACCOUNT_PROCESS_STATUS_FAIL;
		String responseMessage = "";
		List<NameValuePair> params =  new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("mbrId", emailID));
		params.add(new BasicNameValuePair("emailAddr", secondEmailID));
		params.add(new BasicNameValuePair("cntryCode", countryCode));
		
		try {	
			URI uri = URIUtils.createURI("https", CommonUtils.getSmartHomeServerUrl(), 0
					, "/sh/rest/memberHttp/findPassword", null, null);
			Logger.d(TAG,uri.toString());
			
			HttpPost httpPost = new HttpPost(uri);
			httpPost.addHeader("Accept", "application/json");
			httpPost.setHeader("x-lgesp-country", "KR");
			// Encodes the three fields as an application/x-www-form-urlencoded UTF-8 body, e.g.
			// mbrId=a%40b.com&emailAddr=c%40d.com&cntryCode=KR.
			UrlEncodedFormEntity reqEntity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			httpPost.setEntity(reqEntity);
			
			HttpClient httpClient = CommonUtils.getClient();
			HttpResponse response = httpClient.execute(httpPost);
			int responseCode = response.getStatusLine().getStatusCode();
			if(responseCode == HttpStatus.SC_OK){
				HttpEntity resEntity = response.getEntity();
				if(resEntity != null){
					responseMessage = EntityUtils.toString(resEntity);
					resEntity.consumeContent();
				}
				Logger.i(TAG, "findPassword() - Response Message : "+responseMessage);
				JSONObject rootObj = new JSONObject(responseMessage);

				if(!rootObj.isNull("body")){
					JSONObject jsonBody = rootObj.getJSONObject("body");
					String code = (String)jsonBody.get("code");
					String message = (String)jsonBody.get("message");
					
					if(code.contentEquals("shs.0000")){
						resultCode = CommonAccountListener.ACCOUNT_PROCESS_STATUS_SUCCESS;
					}
					Logger.i(TAG, "findPassword() - code : "+code+" / message : "+message);
				}
				
			}else{
				HttpEntity entity = response.getEntity();
				if(entity != null){
					responseMessage = EntityUtils.toString(entity);
					entity.consumeContent();
				}
				Logger.i(TAG, "findPassword() - HTTP NOT OK / Response Message : "+responseMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		if(l != null){
			l.onResult(REQ_FIND_PASSWORD, resultCode, responseMessage);
		}
	}

	/**
	 * Requests terms through a GET query. The terms are not parsed here, so the listener has to
	 * extract them from the raw JSON passed as responseMessage.
	 */
	public void getTerms(String type, String countryCode, String language, CommonAccountListener l){
		int resultCode = CommonAccountListener.ACCOUNT_PROCESS_STATUS_FAIL;
		String responseMessage = "";
		List<NameValuePair> params =  new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("cntryCode", countryCode));
		// reqCond is always sent with this fixed value; callers cannot change it.
		params.add(new BasicNameValuePair("reqCond", "001"));
		
		params.add(new BasicNameValuePair("clsLang", language));
		
		// 약관 그룹을 지정하는 구분값입니다.
		if(type != null){
			// When type is null, clsType is left out of the query entirely rather than sent empty.
			params.add(new BasicNameValuePair("clsType", type));
		}
		
		try {			
			URI uri = URIUtils.createURI("https", CommonUtils.getSmartHomeServerUrl(), 0
					, "/sh/rest/memberHttp/clause"
					, URLEncodedUtils.format(params, HTTP.UTF_8), null);
			Logger.d(TAG,uri.toString());
			
			HttpGet httpGet = new HttpGet(uri);
			httpGet.addHeader("Accept", "application/json");
			httpGet.setHeader("x-lgesp-country", "KR");
			
			HttpClient httpClient = CommonUtils.getClient();
			HttpResponse response = httpClient.execute(httpGet);
			int responseCode = response.getStatusLine().getStatusCode();
			if(responseCode == HttpStatus.SC_OK){
				HttpEntity resEntity = response.getEntity();
				if(resEntity != null){
					responseMessage = EntityUtils.toString(resEntity);
					resEntity.consumeContent();
				}
				Logger.i(TAG, "getTerms() - Response Message : "+responseMessage);
				JSONObject rootObj = new JSONObject(responseMessage);
				
				if(!rootObj.isNull("body")){
					JSONObject jsonBody = rootObj.getJSONObject("body");
					String code = (String)jsonBody.get("code");
					String message = (String)jsonBody.get("message");
					
					if(code.contentEquals("shs.0000")){
						resultCode = CommonAccountListener.ACCOUNT_PROCESS_STATUS_SUCCESS;
					}
					Logger.i(TAG, "getTerms() - code : "+code+" / message : "+message);
				}
				
			}else{
				HttpEntity entity = response.getEntity();
				if(entity != null){
					responseMessage = EntityUtils.toString(entity);
					entity.consumeContent();
				}
				Logger.i(TAG, "getTerms() - HTTP NOT OK / Response Message : "+responseMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		if(l != null){
			l.onResult(REQ_GET_TERMS, resultCode, responseMessage);
		}
	}
	
	/**
	 * POSTs the eleven member and account fields as a form. Each field is added even when its
	 * value is null, so the server receives every name in the order listed below.
	 */
	public void subscribeService(String emailID, String password, String phone, String firstName, String lastName,
			String secondEmailID, String countryCode, String language, String gmt, String newPassword,
			String emailAddr, CommonAccountListener l){
		
		int resultCode = CommonAccountListener.ACCOUNT_PROCESS_STATUS_FAIL;
		String responseMessage = "";
		List<NameValuePair> params =  new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("mbrId", emailID));
		params.add(new BasicNameValuePair("mbrPwd", password));
		params.add(new BasicNameValuePair("mblPhn", phone));
		params.add(new BasicNameValuePair("lclFirstNm", firstName));
		params.add(new BasicNameValuePair("lclLastNm", lastName));
		params.add(new BasicNameValuePair("hdqtrEmailAddr", secondEmailID));
		params.add(new BasicNameValuePair("clsLang", language));
		params.add(new BasicNameValuePair("cntryCode", countryCode));
		params.add(new BasicNameValuePair("mbrGmt", gmt));
		params.add(new BasicNameValuePair("newMbrPwd", newPassword));
		params.add(new BasicNameValuePair("emailAddr", emailAddr));
		
		try {
			URI uri = URIUtils.createURI("https", CommonUtils.getSmartHomeServerUrl(), 0
					, "/sh/rest/memberHttp/subscribeService", null, null);
			Logger.d(TAG,uri.toString());
			
			HttpPost httpPost = new HttpPost(uri);
			httpPost.addHeader("Accept", "application/json");
			httpPost.setHeader("x-lgesp-country", "KR");
			UrlEncodedFormEntity reqEntity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			httpPost.setEntity(reqEntity);
			
			HttpClient httpClient = CommonUtils.getClient();
			HttpResponse response = httpClient.execute(httpPost);
			int responseCode = response.getStatusLine().getStatusCode();
			if(responseCode == HttpStatus.SC_OK){
				HttpEntity resEntity = response.getEntity();
				if(resEntity != null){
					// Logs the Content-Encoding header of the reply, which can be null when the
					// server sends none.
					Logger.i(TAG, "subscribeService() "+resEntity.getContentEncoding());
					responseMessage = EntityUtils.toString(resEntity);
					resEntity.consumeContent();
				}
				Logger.i(TAG, "subscribeService() - Response Message : "+responseMessage);
				JSONObject rootObj = new JSONObject(responseMessage);
				
				if(!rootObj.isNull("body")){
					JSONObject jsonBody = rootObj.getJSONObject("body");
					String code = (String)jsonBody.get("code");
					String message = (String)jsonBody.get("message");
					
					if(code.contentEquals("shs.0000")){
						resultCode = CommonAccountListener.ACCOUNT_PROCESS_STATUS_SUCCESS;
					}
					Logger.i(TAG, "subscribeService() - code : "+code+" / message : "+message);
				}
				
			}else{
				HttpEntity entity = response.getEntity();
				if(entity != null){
					responseMessage = EntityUtils.toString(entity);
					entity.consumeContent();
				}
				Logger.i(TAG, "subscribeService() - HTTP NOT OK / Response Message : "+responseMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(l != null){
			l.onResult(REQ_SUBSCRIBE_SERVICE, resultCode, responseMessage);
		}
	}
	
	/**
	 * Requests the authentication mail for mbrId. Like getProfile, it takes the host from the
	 * ServerConstant value rather than CommonUtils.getSmartHomeServerUrl().
	 */
	public void sendAuthMail(String countryCode, String emailID, CommonAccountListener l){
		int resultCode = CommonAccountListener.ACCOUNT_PROCESS_STATUS_FAIL;
		String responseMessage = "";
		List<NameValuePair> params =  new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("cntryCode", countryCode));
		params.add(new BasicNameValuePair("mbrId", emailID));
		
		try {
			// No query part: the country code and member id go in the form body set below.
			URI uri = URIUtils.createURI("https", ServerConstant.SMART_HOME_SERVER_URL, 0
					, "/sh/rest/memberHttp/authMail", null, null);
			Logger.d(TAG,uri.toString());
			
			HttpPost httpPost = new HttpPost(uri);
			httpPost.addHeader("Accept", "application/json");
			httpPost.setHeader("x-lgesp-country", "KR");
			UrlEncodedFormEntity reqEntity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			httpPost.setEntity(reqEntity);
			
			HttpClient httpClient = CommonUtils.getClient();
			HttpResponse response = httpClient.execute(httpPost);
			int responseCode = response.getStatusLine().getStatusCode();
			if(responseCode == HttpStatus.SC_OK){
				HttpEntity resEntity = response.getEntity();
				if(resEntity != null){
					responseMessage = EntityUtils.toString(resEntity);
					resEntity.consumeContent();
				}
				Logger.i(TAG, "sendAuthMail() - Response Message : "+responseMessage);
				JSONObject rootObj = new JSONObject(responseMessage);
				
				if(!rootObj.isNull("body")){
					JSONObject jsonBody = rootObj.getJSONObject("body");
					String code = (String)jsonBody.get("code");
					String message = (String)jsonBody.get("message");
					
					if(code.contentEquals("shs.0000")){
						resultCode = CommonAccountListener.ACCOUNT_PROCESS_STATUS_SUCCESS;
					}
					Logger.i(TAG, "sendAuthMail() - code : "+code+" / message : "+message);
				}
				
			}else{
				HttpEntity entity = response.getEntity();
				if(entity != null){
					responseMessage = EntityUtils.toString(entity);
					entity.consumeContent();
				}
				Logger.i(TAG, "sendAuthMail() - HTTP NOT OK / Response Message : "+responseMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		// Same reporting contract as the other listener methods: exactly one onResult call when l
		// is not null, carrying REQ_SEND_AUTH_MAIL.
		if(l != null){
			l.onResult(REQ_SEND_AUTH_MAIL, resultCode, responseMessage);
		}
	}
	
	
	
	/**
	 * 이메일 아이디 찾기를 동기 방식으로 요청한다
	 * @param cntryCode 국가 코드
	 * @param email 서비스 이메일 주소
	 * @return 서버 응답 
	 */
	public ServerResponse findEmailId(String cntryCode, String email){
		// Returns null for a non-200 status, a null body, a mapping failure or any exception. A
		// non-null result only means the body mapped, not that the lookup succeeded.
		ServerResponse response = null;
		List<NameValuePair> params =  new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("cntryCode", cntryCode));
		params.add(new BasicNameValuePair("srvcEmailAddr", email));
		
		try {
			String responseMessage = "";

			// Same endpoint and query as findEmailID, but the host comes from ServerConstant and
			// the result is returned instead of passed to a listener.
			URI uri = URIUtils.createURI("https", ServerConstant.SMART_HOME_SERVER_URL, 0
					, "/sh/rest/memberHttp/findEmailId"
					, URLEncodedUtils.format(params, HTTP.UTF_8), null);
			Logger.d(TAG, "findEmailId() uri : "+uri.toString());
			HttpGet httpGet = new HttpGet(uri);
			httpGet.addHeader("Accept", "application/json");
			httpGet.addHeader("x-lgesp-country", "KR");
			
			HttpClient httpClient = CommonUtils.getClient();
			HttpResponse httpResponse = httpClient.execute(httpGet);
			
			int responseCode = httpResponse.getStatusLine().getStatusCode();
			if (responseCode == HttpStatus.SC_OK) {
				HttpEntity resEntity = httpResponse.getEntity();
				if (resEntity != null) {
					responseMessage = EntityUtils.toString(resEntity);
				}  
				
				Logger.i(TAG, "findEmailId() - Response Message : " + responseMessage);
				
				JSONObject rootObj = new JSONObject(responseMessage);
				if(!rootObj.isNull("body")){
					ObjectMapper om = new ObjectMapper();
					JSONObject jsonBody = rootObj.getJSONObject("body");
					try {
						// The whole body, including code and message, is mapped onto
						// ServerResponse without checking for "shs.0000". The caller must check
						// the code itself to tell success from a server-side failure.
						response = om.readValue(jsonBody.toString(), ServerResponse.class);
					} catch (JsonParseException e) {
						e.printStackTrace();
					} catch (JsonMappingException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
			}else{
				HttpEntity entity = httpResponse.getEntity();
				if (entity != null) {
					responseMessage = EntityUtils.toString(entity);
				}
				Logger.i(TAG, "findEmailId() - HTTP NOT OK / Response Message : " + responseMessage);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return response;
	}
	
	/**
	 * 비밀번호 찾기를 요청한다
	 * @param cntryCode
	 * @param emailId
	 * @param email
	 * @return 서버 응답
	 */
	public ServerResponse findPassword(String cntryCode, String emailId, String email){
		// Synchronous password lookup. Like findEmailId, it returns the mapped body whatever its
		// code, and null when nothing could be mapped.
		ServerResponse serverResponse = null;
		
		try {
			// JSONObject.put with a null value removes the key, so a null argument leaves that
			// field out of the JSON body rather than sending null.
			JSONObject params = new JSONObject();
			params.put("cntryCode", cntryCode);
			params.put("mbrId", emailId);
			params.put("emailAddr", email);
			
			String responseMessage = "";

			URI uri = URIUtils.createURI("https", ServerConstant.SMART_HOME_SERVER_URL, 0
					, "/sh/rest/memberHttp/findPassword", null, null);
			Logger.d(TAG, "findPassword() uri : "+uri.toString());
			HttpPost httpPost = new HttpPost(uri);
			httpPost.addHeader("Accept", "application/json");
			httpPost.addHeader("x-lgesp-country", "KR");
			// Declares the body as JSON, which is what separates this request from the
			// form-encoded one sent by the listener findPassword.
			httpPost.addHeader("Content-type", "application/json");
			StringEntity reqEntity = new StringEntity(params.toString());
			httpPost.setEntity(reqEntity);
			
			HttpClient httpClient = CommonUtils.getClient();
			HttpResponse response = httpClient.execute(httpPost);
			
			int responseCode = response.getStatusLine().getStatusCode();
			if (responseCode == HttpStatus.SC_OK) {
				HttpEntity resEntity = response.getEntity();
				if (resEntity != null) {
					responseMessage = EntityUtils.toString(resEntity);
				}  
				
				Logger.i(TAG, "findPassword() - Response Message : " + responseMessage);
				
				JSONObject rootObj = new JSONObject(responseMessage);
				if(!rootObj.isNull("body")){
					ObjectMapper om = new ObjectMapper();
					JSONObject jsonBody = rootObj.getJSONObject("body");
					try {
						serverResponse = om.readValue(jsonBody.toString(), ServerResponse.class);
					} catch (JsonParseException e) {
						e.printStackTrace();
					} catch (JsonMappingException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
			}else{
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					responseMessage = EntityUtils.toString(entity);
				}
				Logger.i(TAG, "findPassword() - HTTP NOT OK / Response Message : " + responseMessage);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Null here means the request, the status, the body or the mapping failed; the cause is
		// only in the log and stack trace.
		return serverResponse;
	}
	
	
}
