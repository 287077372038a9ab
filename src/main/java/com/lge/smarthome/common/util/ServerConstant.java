/*
 * Holds the message keys, fixed values, response codes and endpoint paths used in client-server
 * calls of the smart home service, plus one changeable server host. Every member is static. All
 * members except SMART_HOME_SERVER_URL are final String literals, which Java inlines into calling
 * classes at compile time, so editing one takes effect only after those callers are recompiled.
 * The host field is read at run time, so a call to setSmartHomeServerMode changes what every later
 * read in the same process sees.
 */
package com.lge.smarthome.common.util;

/**
 * No constructor is declared, so the implicit public one exists, but no member here needs an
 * instance.
 */
public class ServerConstant {
	/**
	 * Resolves to "ServerConstant" when the class is initialized and is used only as the log tag
	 * in setSmartHomeServerMode.
	 */
	private static final String TAG = ServerConstant.class.getSimpleName();
	
	/**
	 * 서버의 URL을 결정하는 변수
	 */
	public static String SMART_HOME_SERVER_URL = "192.168.0.240";

	/**
	 * 서버의 URL을 변경하게 됨
	 */
	public static void setSmartHomeServerMode(String url) {
		// The log call comes before the assignment and is passed only the new value, not the one
		// being replaced.
		Logger.d(TAG, "setSmartHomeServerMode() - url : " + url);
		// No check is made on url, so null or empty input is stored as given; because the field is
		// public and non-final it can also be assigned directly, which bypasses this setter and
		// its log call.
		SMART_HOME_SERVER_URL = url;
	}
	
	/**
	 * Smart Home Server의 응답 메시지 중에서 Success 값
	 */
	public final static String SMART_HOME_SERVER_RESPONSE_CODE_SUCCESS			= "shs.0000";
	/**
	 * AUTH_SUCCESS and SHARE_SUCCESS are codes distinct from
	 * SMART_HOME_SERVER_RESPONSE_CODE_SUCCESS, so a test against the plain success code alone does
	 * not match them.
	 */
	public final static String SMART_HOME_SERVER_RESPONSE_CODE_AUTH_SUCCESS		= "shs.1025";
	public final static String SMART_HOME_SERVER_RESPONSE_CODE_SHARE_SUCCESS	= "shs.1033";
	public final static String SMART_HOME_SERVER_RESPONSE_DEVICE_SESSION_ERROR	= "shs.3001";
	public final static String SMART_HOME_SERVER_RESPONSE_PS_SESSION_ERROR		= "shs.3000";
	/**
	 * Codes from here on use an upper-case USR prefix while the ones above use lower-case shs; a
	 * case-sensitive comparison such as String.equals must keep each prefix exactly as written.
	 */
	public final static String SMART_HOME_SERVER_RESPONSE_OTHER_SERVICE_AUTH	= "USR.2135"; // 다른 서비스 인증이 완료
	public final static String SMART_HOME_SERVER_RESPONSE_EMAIL_AUTH_REQUIRED	= "USR.2111"; // 이메일 인증 코드 필요
	public final static String SMART_HOME_SERVER_RESPONSE_SERVICE_REGIST_REQUIRED = "USR.2116"; 

	/**
	 * 스마트홈 서비스 Client-Server 통신시 공통으로 사용하는 변수들
	 */
	public final static String HEADER_PARAM_NAME					= "Header";
	public final static String HEADER_PARAM_NAME_DEVICEID			= "x-lgedm-deviceId";
	public final static String HEADER_PARAM_NAME_DEVICETYPE			= "x-lgedm-deviceType";
	public final static String HEADER_PARAM_NAME_USERID				= "x-lgedm-userId";
	
	/**
	 * Body mirrors Header above, and the BODY_PARAM_NAME_ entries that follow are the names
	 * grouped with it.
	 */
	public final static String BODY_PARAM_NAME						= "Body";	
	/**
	 * CmdWId, ReturnCode, Cmd and Data start with a capital letter, unlike the lower camel-case
	 * keys in the Data group below, and the case has to match exactly.
	 */
	public final static String BODY_PARAM_NAME_CMDWID				= "CmdWId";
	public final static String BODY_PARAM_NAME_RETURNCODE			= "ReturnCode";
	public final static String BODY_PARAM_NAME_CMD					= "Cmd";
	public final static String BODY_PARAM_NAME_DATA					= "Data";
	
	/**
	 * 스마트홈 서비스 Client-Server 통신 중에서 Data 영역에 사용되는 변수들
	 */	
	public final static String SERVER_PARAMS_TYPE 					= "type";
	public final static String SERVER_PARAMS_CODE 					= "code";
	public final static String SERVER_PARAMS_MESSAGE 				= "message";
	
	public final static String SERVER_PARAMS_CURRENT_DEVICE_ID 		= "curDvcId";
	public final static String SERVER_PARAMS_DEVICE_ID 				= "dvcId";
	public final static String SERVER_PARAMS_SERVICE_URL 			= "srvcDefUrl";
	public final static String SERVER_PARAMS_DESTINATION_SESSION_KEY = "destSessionKey";
	public final static String SERVER_PARAMS_SOURCE_SESSION_KEY 	= "srcSessionKey";
	public final static String SERVER_PARAMS_SERVICE_NAME 			= "srvcNm";
	public final static String SERVER_PARAMS_SOURCE 				= "source";
	public final static String SERVER_PARAMS_ATTACH_FILE 			= "attachFile";
	public final static String SERVER_PARAMS_METADATA 				= "metadata";
	/**
	 * Holds the same key "type" as SERVER_PARAMS_TYPE and SERVER_PARAMS_REQUEST_TYPE; they are
	 * separate constants, so editing one leaves the others unchanged, and a map keyed by these
	 * strings treats all three as one key.
	 */
	public final static String SERVER_PARAMS_METADATA_TYPE 			= "type";
	/**
	 * listCnt is also the value of SERVER_PARAMS_SMARTBUDDY_LISTCNT further down.
	 */
	public final static String SERVER_PARAMS_LIST_COUNT 			= "listCnt";
	
	public final static String SERVER_PARAMS_METADATA_MEDIA			= "media";
	public final static String SERVER_PARAMS_METADATA_FILE_ID		= "fileId";
	public final static String SERVER_PARAMS_METADATA_LIST_OPTION	= "listOpt";
	public final static String SERVER_PARAMS_METADATA_KEYWORD 		= "keyword";
	public final static String SERVER_PARAMS_MEMBER_ID 				= "mbrId";
	public final static String SERVER_PARAMS_METADATA_SESSION_STATE = "sessionSts";
	public final static String SERVER_PARAMS_METADATA_HASFAVORITE 	= "hasFavorite";
	public final static String SERVER_PARAMS_METADATA_SORT_ORDER	= "sortOrd";	
	
	public final static String SERVER_PARAMS_LOGIN_TYPE 			= "loginType";
	
	public final static String SERVER_PARAMS_BUDDY_MOBILE_NUMBER 	= "budPhone";
	public final static String SERVER_PARAMS_BUDDY_MEMBER_ID 		= "budMbrId";
	public final static String SERVER_PARAMS_BUDDY_DEVICE_ID 		= "budDvcId";
	public final static String SERVER_PARAMS_BUDDY_STATUS			= "budSts";
	public final static String SERVER_PARAMS_REQUEST_TYPE 			= "type";
	public final static String SERVER_PARAMS_REQUEST_MEMBER_LIST 	= "recMbrList";
	public final static String SERVER_PARAMS_VIEW_TYPE 				= "viewType";
	/**
	 * startRow is also the value of SERVER_PARAMS_SMARTBUDDY_STARTROW.
	 */
	public final static String SERVER_PARAMS_START_ROW_NUMBER 		= "startRow";
	public final static String SERVER_PARAMS_AUTH_TYPE 				= "authType";
	public final static String SERVER_PARAMS_CONTACT_GROUP_NAME 	= "recGroup";
	public final static String SERVER_PARAMS_CONTACT_MOBILE_NUMBER 	= "mobilePhone";
 
	public final static String SERVER_PARAMS_REQUEST_MEMBER_ID 		= "recMbrId";
	public final static String SERVER_PARAMS_REQUEST_MEMBER_AUTH_HOW = "recYn";
	public final static String SERVER_PARAMS_REQUEST_CONDITION 		= "reqCond";
	public final static String SERVER_PARAMS_REQUEST_BUDDY_PROCESS_STATUS = "psSts";
	/**
	 * mbrPwd and newMbrPwd are key names only; no password value is held in this class.
	 */
	public final static String SERVER_PARAMS_MEMBER_PASSWORD		= "mbrPwd";
	public final static String SERVER_PARAMS_EMAIL_ADDRESS 			= "emailAddr";
	public final static String SERVER_PARAMS_MOBILE_PHONE 			= "mblPhn";
	public final static String SERVER_PARAMS_COUNTRY_CODE 			= "cntryCode";
	public final static String SERVER_PARAMS_NEW_PASSWORD 			= "newMbrPwd";
	public final static String SERVER_PARAMS_SEARCH_OPTION 			= "searchOpt";
	public final static String SERVER_PARAMS_OPTION_KEYWORD 		= "optKeyword";
	/**
	 * emailIdYn ends in Yn like recYn above, which marks a flag key; its accepted values are not
	 * defined here.
	 */
	public final static String SERVER_PARAMS_IS_EMAILID				= "emailIdYn";
	public final static String SERVER_PARAMS_TERMS_CLASS_TYPE 		= "clsType";
	public final static String SERVER_PARAMS_TERMS_CLASS_LANGUAGE 	= "clsLang";
	public final static String SERVER_PARAMS_TERMS_CLASS_BASE 		= "clsBaseForJoin";
	public final static String SERVER_PARAMS_TERMS_CLASS_VER 		= "clsVer";	
	public final static String SERVER_PARAMS_ADDRESS_BOOK 			= "addressBook";
	public final static String SERVER_PARAMS_META_ID_LIST 			= "metaIdList";
	public final static String SERVER_PARAMS_LOCAL_FIRST_NAME 		= "lclFirstNm";
	public final static String SERVER_PARAMS_LOCAL_LAST_NAME 		= "lclLastNm";
	public final static String SERVER_PARAMS_GMT 					= "mbrGmt";	
	public final static String SERVER_PARAMS_NFC_TAG_NUMBER 		= "nfcTagNum";
	public final static String SERVER_PARAMS_CONTACT_NAME 			= "recName";
	public final static String SERVER_PARAMS_CONTACT_NICKNAME 		= "recNicnm";
	public final static String SERVER_PARAMS_DEVICE_AUTHNUM 		= "dvcAuthNum";
	public final static String SERVER_PARAMS_DEVICE_NICKNAME 		= "dvcNickNm";
	public final static String SERVER_PARAMS_DEVICE_TYPE_CODE 		= "dvcTypeCode";
	
	/**
	 * DeviceList 구별을 하기 위해서 필요한 Key
	 */
	public final static String REQUEST_GET_DEVICE_LIST_TYPE_SHARE_PLUS 		= "S";
	/**
	 * S and C are short request values rather than key names; the key declared beside them is
	 * deviceListType.
	 */
	public final static String REQUEST_GET_DEVICE_LIST_TYPE_CONTROL 		= "C";	
    public final static String SERVER_PARAMS_DEVICE_LIST_TYPE 				= "deviceListType";
	public final static String SERVER_PARAMS_SRVCEMAIL_ADDRESS 				= "srvcEmailAddr";
	public final static String SERVER_PARAMS_HDQTR_EMAIL_ADDRESS 			= "hdqtrEmailAddr";	
	public final static String SERVER_PARAMS_LOGIN_AUTH_NUMBER 				= "loginAuthNum";
	/**
	 * Declared static final rather than final static like the rest, which means the same in Java;
	 * the values duplicate SERVER_PARAMS_LIST_COUNT and SERVER_PARAMS_START_ROW_NUMBER.
	 */
	public static final String SERVER_PARAMS_SMARTBUDDY_LISTCNT 			= "listCnt";
	public static final String SERVER_PARAMS_SMARTBUDDY_STARTROW 			= "startRow";
	
	/* buddy 요청 파라미터 */
	public final static String REQUEST_GET_BUDDY_COUNT_REQUEST_TYPE_NEW = "N";
	/**
	 * N, R and RN are upper-case request-type values, while the view-type values below are
	 * lower-case words; all are exact, case-sensitive literals.
	 */
	public final static String REQUEST_GET_BUDDY_COUNT_REQUEST_TYPE_REQ = "R";
	public final static String REQUEST_GET_BUDDY_COUNT_REQUEST_TYPE_RN 	= "RN";
	public final static String REQUEST_GET_BUDDY_LIST_VIEW_TYPE_ON 		= "on";
	public final static String REQUEST_GET_BUDDY_LIST_VIEW_TYPE_NEW 	= "new";
	public final static String REQUEST_GET_BUDDY_LIST_VIEW_TYPE_OFF 	= "off";
	
	/**
	 * 스마트홈 서버의 내용 중에서 Path 쪽의 변수들
	 */
	public final static String SMART_HOME_SERVER_PATH_ACCOUNT_CHECK_DUPLICATED	= "/sh/rest/memberHttp/dupcheckmail";	
	/**
	 * Each path starts with a slash and carries no host or scheme, so a full address needs a host
	 * such as SMART_HOME_SERVER_URL in front; all share the /sh/rest/ prefix followed by a service
	 * segment such as memberHttp or buddyHttp.
	 */
	public final static String SMART_HOME_SERVER_PATH_ACCOUNT_CREATE 			= "/sh/rest/memberHttp/signup";
	public final static String SMART_HOME_SERVER_PATH_ACCOUNT_LOGIN 			= "/sh/rest/memberHttp/login";
	public final static String SMART_HOME_SERVER_PATH_ACCOUNT_LOGIN_EXTENSION 	= "/sh/rest/memberHttp/authCheck";
	public final static String SMART_HOME_SERVER_PATH_GET_EMAILID 				= "/sh/rest/memberHttp/findEmailId";
	public final static String SMART_HOME_SERVER_PATH_GET_PASSWORD 				= "/sh/rest/memberHttp/findPassword";	
	public final static String SMART_HOME_SERVER_PATH_GET_PROFILE 				= "/sh/rest/memberHttp/profile";	
	public final static String SMART_HOME_SERVER_PATH_CLAUSE		 			= "/sh/rest/memberHttp/clause";	
	public final static String SMART_HOME_SERVER_PATH_SEND_AUTH_MAIL 			= "/sh/rest/memberHttp/authMail";
	public final static String SMART_HOME_SERVER_PATH_UPLOAD_CONTACT_LIST 		= "/sh/rest/buddyHttp/addressBook";		
	public final static String SMART_HOME_SERVER_PATH_SUBSCRIBE_SERVICE 		= "/sh/rest/memberHttp/subscribeService";
	/**
	 * deviceHttp/device is the same string as SMART_HOME_SERVER_PATH_GET_DEVICE_LIST and
	 * SMART_HOME_SERVER_PATH_UPDATE_DEVICE_INFORMATION, so the path alone does not tell these
	 * operations apart, and changing one constant leaves the others on the old path.
	 */
	public final static String SMART_HOME_SERVER_PATH_DEVICE_REGISTERATION 		= "/sh/rest/deviceHttp/device";
	/**
	 * buddyHttp/buddy is the same string as SMART_HOME_SERVER_PATH_GET_BUDDY_AND_DEVICE_LIST,
	 * SMART_HOME_SERVER_PATH_REQUEST_BUDDY_ACCEPT_CONFIRM and SMART_HOME_SERVER_PATH_BLOCK_BUDDY,
	 * so editing one of the four leaves the other three unchanged.
	 */
	public final static String SMART_HOME_SERVER_PATH_DELETE_BUDDY 				= "/sh/rest/buddyHttp/buddy";
	public final static String SMART_HOME_SERVER_PATH_UPLOAD_METADATA_LIST 		= "/sh/rest/metaHttp/addMetaList";
	public final static String SMART_HOME_SERVER_PATH_MODIFY_METADATA_LIST 		= "/sh/rest/metaHttp/updateMetaList";
	public final static String SMART_HOME_SERVER_PATH_DELETE_METADATA_LIST 		= "/sh/rest/metaHttp/delMetaList";
	public final static String SMART_HOME_SERVER_PATH_GET_NOTIFICATION 			= "/sh/rest/smartDataHttp/recomMsg";
	public final static String SMART_HOME_SERVER_PATH_GET_SMARTBUDDY_HISTORY	= "/sh/rest/smartDataHttp/smartbuddy";
	public final static String SMART_HOME_SERVER_PATH_GET_SMART_DIAGNOSIS		= "/sh/rest/smartDataHttp/smartDiagnosis"; 
	
	/**
	 * Push, pull and control each come as a Req and Res pair under mediaControlHttp.
	 */
	public final static String SMART_HOME_SERVER_PATH_REQUEST_PUSH 				= "/sh/rest/mediaControlHttp/pushReq";
	public final static String SMART_HOME_SERVER_PATH_REQUEST_PULL 				= "/sh/rest/mediaControlHttp/pullReq";
	public final static String SMART_HOME_SERVER_PATH_RESPONSE_PUSH 			= "/sh/rest/mediaControlHttp/pushRes";
	public final static String SMART_HOME_SERVER_PATH_RESPONSE_PULL 			= "/sh/rest/mediaControlHttp/pullRes";
	public final static String SMART_HOME_SERVER_PATH_REQUEST_CONTROL 			= "/sh/rest/mediaControlHttp/ctrlReq";
	public final static String SMART_HOME_SERVER_PATH_RESPONSE_CONTROL 			= "/sh/rest/mediaControlHttp/ctrlRes";
	
	/**
	 * Device control goes through smartDataHttp, not mediaControlHttp like the pairs above.
	 */
	public final static String SMART_HOME_SERVER_PATH_DEVICE_CONTROL 			= "/sh/rest/smartDataHttp/action";
	
	/**
	 * Buddy List 관련 URL 들
	 */ 
	public final static String SMART_HOME_SERVER_PATH_GET_BUDDY_AND_DEVICE_LIST = "/sh/rest/buddyHttp/buddy";
	public final static String SMART_HOME_SERVER_PATH_GET_BUDDY_AND_DEVICE_TOP_LIST = "/sh/rest/buddyHttp/buddyTop";
	public final static String SMART_HOME_SERVER_PATH_REQUEST_BUDDY 			= "/sh/rest/buddyHttp/buddyRequest";
	public final static String SMART_HOME_SERVER_PATH_REQUEST_BUDDY_ACCEPT_CONFIRM = "/sh/rest/buddyHttp/buddy";
	public final static String SMART_HOME_SERVER_PATH_GET_REQUEST_BUDDY_LIST 	= "/sh/rest/buddyHttp/buddyReqList";
	/**
	 * buddyListCnt is also the value of SMART_HOME_SERVER_PATH_GET_COUNT_NEW_BUDDY.
	 */
	public final static String SMART_HOME_SERVER_PATH_GET_REQUEST_BUDDY_COUNT 	= "/sh/rest/buddyHttp/buddyListCnt";
	public final static String SMART_HOME_SERVER_PATH_FIND_BUDDY_LIST 			= "/sh/rest/buddyHttp/buddyFindService";
	public final static String SMART_HOME_SERVER_PATH_GET_BUDDY_LIST 			= "/sh/rest/buddyHttp/buddyList";
	public final static String SMART_HOME_SERVER_PATH_GET_BUDDY_RECOMMEND_LIST 	= "/sh/rest/buddyHttp/buddyRecom";
	public final static String SMART_HOME_SERVER_PATH_GET_COUNT_NEW_BUDDY		= "/sh/rest/buddyHttp/buddyListCnt";
	
	/**
	 * This is the fourth constant holding the buddyHttp/buddy value.
	 */
	public final static String SMART_HOME_SERVER_PATH_BLOCK_BUDDY				= "/sh/rest/buddyHttp/buddy";
	
	/**
	 * Device List 관련 URL 들
	 */
	public final static String SMART_HOME_SERVER_PATH_GET_DEVICE_INFORMATION 	= "/sh/rest/deviceHttp/device/detailInfo";
	public final static String SMART_HOME_SERVER_PATH_GET_DEVICE_LIST 			= "/sh/rest/deviceHttp/device";
	/**
	 * detailInfo, mbrList and stat are sub-paths under deviceHttp/device and differ from the base
	 * device path only by their last segment.
	 */
	public final static String SMART_HOME_SERVER_PATH_GET_DEVICE_USERS 			= "/sh/rest/deviceHttp/device/mbrList";
	public final static String SMART_HOME_SERVER_PATH_UPDATE_DEVICE_INFORMATION = "/sh/rest/deviceHttp/device";
	public final static String SMART_HOME_SERVER_PATH_GET_UPDATE_DEVICE 		= "/sh/rest/deviceHttp/device/stat";
	
	/**
	 * Meta DataList 관련 URL 들
	 */
	public final static String SMART_HOME_SERVER_PATH_GET_METADATA_COUNT 		= "/sh/rest/metaHttp/getMetaTotalCount";
	public final static String SMART_HOME_SERVER_PATH_GET_METADATA_INFO 		= "/sh/rest/metaHttp/metaTotal";
	public final static String SMART_HOME_SERVER_PATH_GET_METADATA_LIST 		= "/sh/rest/metaHttp/getMetaList";	
	public final static String SMART_HOME_SERVER_PATH_GET_METADATA_SUB_LIST_COUNT = "/sh/rest/metaHttp/getMetaDataSubListCount";
	
	/**
	 * The entries ending in _NEW point to paths with MetaDataList in their names, separate from
	 * the getMetaTotalCount and getMetaList paths above; both sets are distinct endpoints.
	 */
	public final static String SMART_HOME_SERVER_PATH_GET_METADATA_COUNT_NEW 	= "/sh/rest/metaHttp/getMetaDataListCount";
	public final static String SMART_HOME_SERVER_PATH_GET_METADATA_LIST_NEW 	= "/sh/rest/metaHttp/getMetaDataList";	
	public final static String SMART_HOME_SERVER_PATH_GET_METADATA_BY_META_ID 	= "/sh/rest/metaHttp/getMetaDataListByMetaId";
	/**
	 * The location, date, artist, album and folder sub-list paths follow one pattern, getMeta plus
	 * the kind plus List.
	 */
	public final static String SMART_HOME_SERVER_PATH_GET_METADATA_SUB_LIST_LOCATION = "/sh/rest/metaHttp/getMetaLocationList";
	public final static String SMART_HOME_SERVER_PATH_GET_METADATA_SUB_LIST_DATE = "/sh/rest/metaHttp/getMetaDateList";
	public final static String SMART_HOME_SERVER_PATH_GET_METADATA_SUB_LIST_ARTIST = "/sh/rest/metaHttp/getMetaArtistList";
	public final static String SMART_HOME_SERVER_PATH_GET_METADATA_SUB_LIST_ALBUM = "/sh/rest/metaHttp/getMetaAlbumList";
	public final static String SMART_HOME_SERVER_PATH_GET_METADATA_SUB_LIST_FOLDER = "/sh/rest/metaHttp/getMetaFolderList";		
	/**
	 * The food list path sits under filemngHttp, a different service segment from the metaHttp
	 * paths grouped above it.
	 */
	public final static String SMART_HOME_SERVER_PATH_GET_FOODLIST				= "/sh/rest/filemngHttp/foodList";
}
