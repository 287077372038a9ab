/*
 * Jackson maps the reply body onto these three fields through the getters and setters.
 * ignoreUnknown lets extra keys pass without failing the read.
 */
package com.lge.smarthome.common.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The "body" of a Smart Home Server reply: its code ("shs.0000" on success), message and result.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServerResponse {

    private String code;
    private String message;
    /**
     * Because this field is typed Object, Jackson fills it with a generic map or list for a JSON
     * object or array. Callers must cast or convert it.
     */
    private Object result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
