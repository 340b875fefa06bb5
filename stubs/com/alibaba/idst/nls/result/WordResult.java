// Stand-in for the speech client's word result (not served). It travels in a Bundle, so it is
// Serializable.
package com.alibaba.idst.nls.result;

import java.io.Serializable;

public class WordResult implements Serializable {
}
