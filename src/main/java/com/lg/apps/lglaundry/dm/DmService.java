/*
 * Wraps each device-management server endpoint in one method. Each method builds an XML request
 * body under an lgedmRoot element and passes it to a shared DmHttpRequester, together with the URL
 * and session identifiers, returning the List<DmEntity> that connect produces. Values are run
 * through escapeXml before being placed between tags. Most methods also store the result in the
 * public mEntity field, so it holds the response of the last successful call, and a failed call
 * leaves the previous value in place. Login methods send an empty session id, while the other
 * calls take a sessionId from the caller.
 */
package com.lg.apps.lglaundry.dm;

import android.util.Log;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

public class DmService {
    /**
     * Base for every endpoint except dmAudibleDiagSendSvc, which uses its own fixed host. Each
     * method concatenates it at call time, so setLocalURL affects only requests built afterwards.
     * It should carry no trailing slash, because every path appended to it starts with "/".
     */
    public String localURL = "https://203.0.113.10:6010";
    public DmHttpRequester dmHttpRequester;
    /**
     * Stays null until a call succeeds. dmMonSvc and dmContentsUpdate never write it, and failed
     * calls leave it unchanged.
     */
    public List<DmEntity> mEntity;

    public DmService()
    {
        // Created once per service, so every endpoint call goes through this single requester
        // instance.
        dmHttpRequester = new DmHttpRequester();
        mEntity = null;
    }
   
    public void setLocalURL(String url){
        this.localURL = url;
    }

    // Escapes XML special characters so request values cannot change the packet structure
    private static String escapeXml(String value)
    {
        // A null argument is sent as the literal text null rather than being omitted, e.g. dmLogIn
        // with dupAgree null produces <dupAgree>null</dupAgree>.
        if (value == null) {
            return "null";
        }
        // The ampersand is replaced first so the ampersands introduced by &lt; and &gt; are not
        // escaped again, e.g. "a<b" becomes "a&lt;b" and not "a&amp;lt;b".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Sends the credentials with countryCode fixed to ko, and passes deviceType both in the body
     * and to connect. sessionId and deviceId go as empty strings because no session exists yet.
     * Any exception yields null, so callers must null-check.
     */
    public List<DmEntity>dmLogIn(String userId,String passwd,String deviceType,String dupAgree)
    {
        String url = localURL + "/lgehadm/api/User/Login";
        String paramXml = "<lgedmRoot>";
        paramXml += "<userId>" + escapeXml(userId) + "</userId>";
        paramXml += "<passwd>" + escapeXml(passwd) + "</passwd>";
        paramXml += "<countryCode>ko</countryCode>";
        paramXml += "<deviceType>" + escapeXml(deviceType) + "</deviceType>";
        paramXml += "<dupAgree>" + escapeXml(dupAgree) + "</dupAgree>";
        paramXml += "</lgedmRoot>";
        
        try {
            mEntity = dmHttpRequester.connect(url, paramXml, "", userId,deviceType,"");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        
        return mEntity;
    }
    
    /**
     * Same login flow against Login_v2, but without country or device type, so both of those
     * connect arguments are empty strings. Returns null on any failure.
     */
    public List<DmEntity>dmLogIn2(String userId,String passwd,String dupAgree)
    {
        String url = localURL + "/lgehadm/api/User/Login_v2";
        String paramXml = "<lgedmRoot>";
        paramXml += "<userId>" + escapeXml(userId) + "</userId>";
        paramXml += "<passwd>" + escapeXml(passwd) + "</passwd>";
        paramXml += "<dupAgree>" + escapeXml(dupAgree) + "</dupAgree>";
        paramXml += "</lgedmRoot>";
        
        try {
            mEntity = dmHttpRequester.connect(url, paramXml, "", userId,"","");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return mEntity;
    }

    /**
     * Unlike the other two login variants, it rethrows after printing the stack trace, so the
     * caller sees the cause; mEntity keeps its previous value in that case.
     */
    public List<DmEntity>dmLogIn3(String userId,String passwd,String dupAgree) throws Exception
    {
        String url = localURL + "/lgehadm/api/User/Login_v3";
        String paramXml = "<lgedmRoot>";
        paramXml += "<userId>" + escapeXml(userId) + "</userId>";
        paramXml += "<passwd>" + escapeXml(passwd) + "</passwd>";
        paramXml += "<dupAgree>" + escapeXml(dupAgree) + "</dupAgree>";
        paramXml += "</lgedmRoot>";

        try {
            mEntity = dmHttpRequester.connect(url, paramXml, "", userId,"","");
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        return mEntity;
    }
    
    /**
     * Sends an empty body, so the request context comes only from the session, user and device
     * arguments given to connect. Returns null on failure.
     */
    public List<DmEntity>SessionReqSvc(String sessionId, String userId,String deviceType,String deviceId)
    {
        String url = localURL + "/lgehadm/api/User/SessionReqSvc";
        String paramXml = "";
        
        try {
            mEntity = dmHttpRequester.connect(url, paramXml, sessionId, userId, deviceType, deviceId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        
        return mEntity;
    }

    /**
     * Rethrows like dmLogIn3 instead of returning null, so a failed logout reaches the caller as
     * an exception.
     */
    public List<DmEntity>dmLogOut(String sessionId, String userId, String deviceType, String deviceId) throws Exception
    {
        String url = localURL + "/lgehadm/api/User/Logout";
        String paramXml = "";
        
        try {

            mEntity = dmHttpRequester.connect(url, paramXml, sessionId, userId, deviceType, deviceId);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        
        return mEntity;
    }
    
    /**
     * Empty body; the request context comes from the session arguments alone. Returns null on
     * failure.
     */
    public List<DmEntity>dmDiagReqSvc(String sessionId, String userId,String deviceType,String deviceId)
    {

        String url = localURL + "/lgehadm/api/Diag/DiagReqSvc";
        String paramXml = "";
        
        try {
            mEntity = dmHttpRequester.connect(url, paramXml, sessionId, userId, deviceType, deviceId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        
        return mEntity;
    }
    
    /**
     * Same empty-body pattern as dmDiagReqSvc, against the diagnosis list endpoint. Returns null
     * on failure.
     */
    public List<DmEntity>dmDiagListSvc(String sessionId, String userId,String deviceType,String deviceId)
    {

        String url = localURL + "/lgehadm/api/Diag/DiagListSvc";
        String paramXml = "";
        
        try {
            mEntity = dmHttpRequester.connect(url, paramXml, sessionId, userId, deviceType, deviceId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        
        return mEntity;
    }
    
    /**
     * The dialgId argument is sent as the diagId element. Null is returned on failure.
     */
    public List<DmEntity>dmDiagDtlSvc(String sessionId, String userId,String deviceType,String deviceId,String dialgId)
    {

        String url = localURL + "/lgehadm/api/Diag/DiagDtlReqSvc";
        String paramXml = "<lgedmRoot>";
        paramXml += "<diagId>" + escapeXml(dialgId) + "</diagId>";
        paramXml += "</lgedmRoot>";
        
        try {
            mEntity = dmHttpRequester.connect(url, paramXml, sessionId, userId, deviceType, deviceId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        
        return mEntity;
    }

    /**
     * Differs from its neighbours: the response goes into a local list instead of mEntity, and a
     * caught exception yields an empty list rather than null.
     */
    public List<DmEntity>dmMonSvc(String sessionId, String userId,String deviceType,String deviceId, String cmd)
    {
        String url = localURL + "/lgehadm/api/Mon/MonSvc";
        String paramXml = "<lgedmRoot>";
        paramXml += "<cmd>" + escapeXml(cmd) + "</cmd>";
        paramXml += "</lgedmRoot>";
        
        // Starting from an empty list is what lets the exception path still return a list whose
        // size can be printed.
        List<DmEntity> list = new ArrayList<DmEntity>();

        try {
            list = dmHttpRequester.connect(url, paramXml, sessionId, userId, deviceType, deviceId); 
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("service : " + list.size());
        return list;

    }
    
    /**
     * Requests the detail for one workId. Returns null on failure.
     */
    public List<DmEntity>dmMonDtlSvc(String sessionId, String userId,String deviceType,String deviceId, String workId)
    {
        
        String url = localURL + "/lgehadm/api/Mon/MonDtlReqSvc";
        String paramXml = "<lgedmRoot>";
        paramXml += "<workId>" + escapeXml(workId) + "</workId>";
        paramXml += "</lgedmRoot>";
        
        try {
            mEntity = dmHttpRequester.connect(url, paramXml, sessionId, userId, deviceType, deviceId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        
        return mEntity;
    }
    
    /**
     * A SocketException is logged with a short Log.e message and no stack trace, while other
     * exceptions print their stack trace. Both paths return null.
     */
    public List<DmEntity>dmContentsUpdateCheck(String sessionId, String userId,String deviceType,String deviceId, String contents)
    {

        String url = localURL + "/lgehadm/api/Contents/ContentsListReqSvc";
        String paramXml = "<lgedmRoot>";
        paramXml += "<contents>" + escapeXml(contents) + "</contents>";
        paramXml += "</lgedmRoot>";

        try {
            mEntity = dmHttpRequester.connect(url, paramXml, sessionId, userId, deviceType, deviceId);
        } catch (SocketException e) {
            Log.e("DmService", " !!!!! dmContentsUpdateCheck - catch dmContentsUpdateCheck !!!!!");
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return mEntity;
    }
    
    public List<DmEntity>dmContentsdownlodedcourse(String sessionId, String userId,String deviceType,String deviceId, String contents)
    {

        String url = localURL + "/lgehadm/api/Contents/WasherContentsCheckSvc";
        // The body passed to connect is null rather than an empty string, so whatever connect does
        // with a null body applies here.
        String paramXml = null;

        try {
            mEntity = dmHttpRequester.connect(url, paramXml, sessionId, userId, deviceType, deviceId);
        } catch (SocketException e) {
            Log.e("DmService", " !!!!! dmContentsUpdateCheck - catch dmContentsUpdateCheck !!!!!");
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return mEntity;
    }

    /**
     * Keeps the result in a local variable and leaves mEntity untouched. An exception is logged
     * through Log.e and null is returned.
     */
    public List<DmEntity>dmContentsUpdate(String sessionId, String userId,String deviceType,String deviceId, String contents, String selectedCd)
    {

        String url = localURL + "/lgehadm/api/Contents/WasherContentsUpdateSvc";
        String paramXml = "<lgedmRoot>";
        paramXml += "<contents>" + escapeXml(contents) + "</contents>";
        paramXml += "<selectedCd>" + escapeXml(selectedCd) + "</selectedCd>";
        paramXml += "</lgedmRoot>";

        List<DmEntity> dmEntity = null;
        try {
            dmEntity = dmHttpRequester.connect(url, paramXml, sessionId, userId, deviceType, deviceId);
        } catch (Exception e) {
            Log.e("DmService", " !!!!! dmContentsUpdate - Exception = " + e + " !!!!! ");
        }

        return dmEntity;
    }
    
    
    /**
     * Sends a single control item and its value as text. No value checking is done here.
     */
    public List<DmEntity>dmWasherCtrlSvc(String sessionId, String userId,String deviceType,String deviceId, String ctrlItem, String value)
    {
        String url = localURL + "/lgehadm/api/Control/WasherCtrlSvc";
        String paramXml = "<lgedmRoot>";
        paramXml += "<ctrlItem>" + escapeXml(ctrlItem) + "</ctrlItem>";
        paramXml += "<value>" + escapeXml(value) + "</value>";
        paramXml += "</lgedmRoot>";

        try {
            mEntity = dmHttpRequester.connect(url, paramXml, sessionId, userId, deviceType, deviceId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return mEntity;
    }
    
    /**
     * listCount is sent as text exactly as given. Nothing here checks that it is numeric.
     */
    public List<DmEntity>dmWorkList(String sessionId, String userId,String deviceType,String deviceId, String workId, String listCount)
    {
        String url = localURL + "/lgehadm/api/User/workList";
        String paramXml = "<lgedmRoot>";
        paramXml += "<workId>" + escapeXml(workId) + "</workId>";
        paramXml += "<listCount>" + escapeXml(listCount) + "</listCount>";
        paramXml += "</lgedmRoot>";

        try {
            mEntity = dmHttpRequester.connect(url, paramXml, sessionId, userId, deviceType, deviceId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        
        return mEntity;
    }

    /**
     * Empty body like the other status requests. Returns null on failure.
     */
    public List<DmEntity>dmReqRuleData(String sessionId, String userId,String deviceType,String deviceId)
    {
        String url = localURL + "/lgehadm/api/Rule/RuleDataReqSvc";
        String paramXml = "";
        
        try {
            mEntity = dmHttpRequester.connect(url, paramXml, sessionId, userId, deviceType, deviceId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        
        return mEntity;
    }

    /**
     * Uses a fixed host instead of localURL, and calls the three-argument connect with CIC_number
     * instead of session data. The result is still stored in mEntity.
     */
    public List<DmEntity>dmAudibleDiagSendSvc(String MobileNumber, String DiagData, String ModelName, String countryCode , String policyAgreement , int CIC_number)
    {
        String url = "https://diag-us.example:46030" + "/lgehadm/api/cic/AudibleDiagSendSvc";

        String paramXml = "<lgedmRoot>";
        paramXml += "<mobileNumber>" + escapeXml(MobileNumber) + "</mobileNumber>";
        // DiagData is not escaped; instead its bytes, in the platform default charset (UTF-8 on
        // Android), go through Md5Encrypt.base64Encoding. This runs outside the try, so a null
        // DiagData throws NullPointerException to the caller instead of producing null.
        paramXml += "<audibleDiagData>" + Md5Encrypt.base64Encoding(DiagData.getBytes()) + "</audibleDiagData>";
        paramXml += "<modelName>" + escapeXml(ModelName) + "</modelName>";
        paramXml += "<countryCode>" + escapeXml(countryCode) + "</countryCode>";
        paramXml += "<policyAgreement>" + escapeXml(policyAgreement) + "</policyAgreement>";
        paramXml += "</lgedmRoot>";
        
        try {
            mEntity = dmHttpRequester.connect(url, paramXml,CIC_number);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        
        return mEntity;
    }

}
