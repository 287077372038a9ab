/*
 * Fixed names for talking to the server: per-region host names and ports, header, request and body
 * parameter names, and the Open API paths. Every region uses the same port, 46030. LoginThread
 * builds its URIs from OPENAPI_PATH_USER_LOGIN_V3 and OPENAPI_PATH_USER_LOGOUT but writes its
 * header names as literals, so changing a header name here does not change those requests.
 */
package com.lge.smarthome.service.constants;

public class ServerConstants {

    /*도메인 주소 및 PORT*/
    public static final String DOMAIN_URL_NORTHAMERICA_REAL = "na-real.example";
    public static final String DOMAIN_URL_NORTHAMERICA_DEV = "na-dev.example";
    public static final String DOMAIN_URL_DOMESTIC_REAL = "domestic-real.example";
    public static final String DOMAIN_URL_DOMESTIC_ST = "domestic-st.example";
    public static final int DOMAIN_PORT_NORTHAMERICA_REAL = 46030;
    public static final int DOMAIN_PORT_NORTHAMERICA_DEV = 46030;
    public static final int DOMAIN_PORT_DOMESTIC_REAL = 46030;
    public static final int DOMAIN_PORT_DOMESTIC_ST = 46030;

    /*RTI 명령 PARAM*/
    public static final String RTI_COMMAND_SESSION = "Session";

    // Open API
    // http header
    public static final String HEADER_PARAM_NAME_USERID = "x-lgedm-userId";
    /**
     * Logout sends this header with "JSESSIONID=" followed by the session id.
     */
    public static final String HEADER_PARAM_NAME_COOKIE = "Cookie";
    public static final String HEADER_PARAM_NAME_SPEC_VERSION = "x-lgedm-specVer";

    public static final String HEADER_PARAM_NAME_DEVICETYPE = "x-lgedm-deviceType";
    public static final String HEADER_PARAM_NAME_DEVICEID = "x-lgedm-deviceId";

    public static final String HEADER_PARAM_NAME_JSESSIONID = "JSESSIONID";
    public static final String HEADER_PARAM_NAME_CONTENTTYPE = "ContentType";

    //Request PARAM NAME
    public static final String REQUEST_PARAM_NAME_USERID = "userId";
    /**
     * In the login body the password is sent Base64 encoded under this element name.
     */
    public static final String REQUEST_PARAM_NAME_PASSWORD = "passwd";
    public static final String REQUEST_PARAM_NAME_DUPLICATE_AGREE = "dupAgree";

    public static final String REQUEST_PARAM_NAME_DEVICETYPE = "deviceType";

    //REQUEST BODY PARAM NAME
    public static final String BODY_PARAM_NAME = "Body";
    public static final String BODY_PARAM_NAME_CMD= "Cmd";
    public static final String BODY_PARAM_NAME_CMDWID= "CmdWId";
    public static final String HEADER_PARAM_NAME = "Header";
    
    //OPEN API PATH
    //user login, login_v2, login_v3, logout, user session request, work list request
    public static final String OPENAPI_PATH_USER_LOGIN = "/lgehadm/api/User/Login";
    public static final String OPENAPI_PATH_USER_LOGIN_V2 = "/lgehadm/api/User/Login_v2";
    public static final String OPENAPI_PATH_USER_LOGIN_V3 = "/lgehadm/api/User/Login_v3";
    public static final String OPENAPI_PATH_USER_LOGOUT = "/lgehadm/api/User/Logout";
    public static final String OPENAPI_PATH_USER_SESSION_REQ = "/lgehadm/api/User/SessionReqSvc";
    public static final String OPENAPI_PATH_USER_WORK_LIST_REQ = "/lgehadm/api/User/WorkListReqSvc";
    public static final String OPENAPI_PATH_MONITOR_REQ = "/lgehadm/api/Mon/MonSvc";
    public static final String OPENAPI_PATH_MONITOR_DATA = "/lgehadm/api/Mon/MonDtlReqSvc";
    public static final String OPENAPI_PATH_CONTROL_WASHER = "/lgehadm/api/Control/WasherCtrlSvc";
    
    //oven control service
    public static final String OPENAPI_PATH_CONTROL_OVEN = "/lgehadm/api/Control/OvenCtrlSvc";
    
}
