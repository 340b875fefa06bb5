/*
 * Wraps a response code, message and typed data payload; toString prints all three on separate
 * tab-indented lines, which makes the logged output easy to read.
 */
package com.galdara.commonbase.bean.okgoBean;

import java.io.Serializable;

public class ResponseBean<T> implements Serializable {

    private static final long serialVersionUID = 5213230387175987834L;

    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return "ResponseBean{" +
                "\n\tcode=" + code +
                "\n\tmsg='" + msg + '\'' +
                "\n\tdata=" + data +
                "\n}";
    }
}
