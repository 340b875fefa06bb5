/*
 * Pairs an int event code with an optional payload; the one-argument constructor leaves data null.
 */
package com.galdara.commonbase.event;

/**
 * EventBus 消息: code 区分事件, data 携带内容(可为空).
 */
public class EventMessage {

    public int code;
    public Object data;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
