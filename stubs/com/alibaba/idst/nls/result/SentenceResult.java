// Stand-in for the speech client's sentence result (not served): the text the speech servlet
// answered. It travels in a Bundle, so it is Serializable.
package com.alibaba.idst.nls.result;

import java.io.Serializable;

public class SentenceResult implements Serializable {
    private final String text;

    public SentenceResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
