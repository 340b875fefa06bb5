// Stand-in for the app's backend: a refused request (envelope code + message), thrown by the endpoint code.
package com.galdara.server;

/** 拒绝请求: code 与 msg 进入回复的 ResponseBean. */
final class Refusal extends RuntimeException {

    final int code;

    Refusal(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
