/*
 * Holds one message of a WebView JavaScript bridge and converts it to and from JSON text under
 * five fixed keys. toJson writes a single message, fromJson reads one object, and parseList reads
 * an array of them. All three catch JSONException and print its stack trace instead of throwing.
 */
package com.galdara.commonbase.webview.jsBridge;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BridgeMessage {

    /**
     * These keys are shared by toJson, fromJson and parseList, so renaming one changes the wire
     * format in both directions.
     */
    private static final String CALLBACK_ID_KEY = "callbackId";
    private static final String RESPONSE_ID_KEY = "responseId";
    private static final String RESPONSE_DATA_KEY = "responseData";
    private static final String DATA_KEY = "data";
    private static final String HANDLER_NAME_KEY = "handlerName";

    private String callbackId; // 回调id
    private String responseId;  // 响应回调id
    private String responseData; // 响应回调数据
    private String data; // 数据
    private String handlerName; // 调用方法名称

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    /**
     * Returns the message as JSON text, or null if building it fails.
     */
    public String toJson() {
        JSONObject jo = new JSONObject();
        try {
            // Android's JSONObject.put removes a key whose value is null, so unset fields are left
            // out of the output.
            jo.put(CALLBACK_ID_KEY, getCallbackId());
            jo.put(DATA_KEY, getData());
            jo.put(HANDLER_NAME_KEY, getHandlerName());
            String responseData = getResponseData();
            // An empty or null responseData is stored as it is. Otherwise it is parsed, so JSON
            // text is nested rather than quoted: for example, {"ok":1} is written as an object,
            // not as a string. Text that fails to parse makes toJson return null.
            if(TextUtils.isEmpty(responseData)) {
                jo.put(RESPONSE_DATA_KEY, responseData);
            } else {
                jo.put(RESPONSE_DATA_KEY, new JSONTokener(responseData).nextValue());
            }
            jo.put(RESPONSE_ID_KEY, getResponseId());
            return jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Never returns null. On bad input the caught exception leaves a message holding whichever
     * fields were set before the failure, with all fields null if the text is not a JSON object.
     */
    public static BridgeMessage fromJson(String jsonString) {
        BridgeMessage message = new BridgeMessage();
        try {
            JSONObject jo = new JSONObject(jsonString);
            message.setHandlerName(jo.has(HANDLER_NAME_KEY) ? jo.getString(HANDLER_NAME_KEY): null);
            message.setCallbackId(jo.has(CALLBACK_ID_KEY) ? jo.getString(CALLBACK_ID_KEY): null);
            // getString turns a nested object or array into its JSON text, so a responseData that
            // toJson nested comes back as a string.
            message.setResponseData(jo.has(RESPONSE_DATA_KEY) ? jo.getString(RESPONSE_DATA_KEY) : null);
            message.setResponseId(jo.has(RESPONSE_ID_KEY) ? jo.getString(RESPONSE_ID_KEY) : null);
            message.setData(jo.has(DATA_KEY) ? jo.getString(DATA_KEY) : null);
            return message;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Reads a JSON array of message objects. If the text is not an array, or an element is not an
     * object, the loop stops and returns the messages parsed so far, so invalid text yields an
     * empty list.
     */
    public static List<BridgeMessage> parseList(String json) {
        List<BridgeMessage> bridgeMessages = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for(int i=0; i<jsonArray.length(); i++) {
                BridgeMessage message = new BridgeMessage();
                JSONObject jo = jsonArray.getJSONObject(i);
                message.setHandlerName(jo.has(HANDLER_NAME_KEY) ? jo.getString(HANDLER_NAME_KEY): null);
                message.setCallbackId(jo.has(CALLBACK_ID_KEY) ? jo.getString(CALLBACK_ID_KEY): null);
                message.setResponseData(jo.has(RESPONSE_DATA_KEY) ? jo.getString(RESPONSE_DATA_KEY) : null);
                message.setResponseId(jo.has(RESPONSE_ID_KEY) ? jo.getString(RESPONSE_ID_KEY) : null);
                message.setData(jo.has(DATA_KEY) ? jo.getString(DATA_KEY) : null);
                bridgeMessages.add(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bridgeMessages;
    }

}
