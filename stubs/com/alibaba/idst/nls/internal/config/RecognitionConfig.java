// Stand-in for the speech client's recognition config (not served). The posters take it by type only.
package com.alibaba.idst.nls.internal.config;

public class RecognitionConfig {
}
