/*
 * Callback reporting an account request's type, success-or-failure status and response text.
 */
package com.lge.smarthome.common.manager;

public interface CommonAccountListener {
    
    int ACCOUNT_PROCESS_STATUS_FAIL = -1;
    int ACCOUNT_PROCESS_STATUS_SUCCESS = 0;
    
    void onResult(int requestType, int processStatus, String response);
}
