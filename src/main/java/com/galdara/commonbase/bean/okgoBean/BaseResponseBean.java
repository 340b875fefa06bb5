/*
 * Carries a response code and message; toResponseBean copies both into a new ResponseBean and
 * leaves that bean's data field null.
 */
package com.galdara.commonbase.bean.okgoBean;

import java.io.Serializable;

public class BaseResponseBean <T> implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;

    public int code;
    public String msg;

    public ResponseBean toResponseBean() {
        ResponseBean response = new ResponseBean();
        response.code = code;
        response.msg = msg;
        return response;
    }

}
