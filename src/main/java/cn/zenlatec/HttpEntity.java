/*
 * Immutable holder for an HTTP status code and a raw text body; getJsonBody parses that body as
 * JSON again on every call.
 */
package cn.zenlatec;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;

/**
 * 请求的返回: 状态码与返回内容
 */
public class HttpEntity {

    private final int code;

    private final String body;

    public HttpEntity(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }

    public JSONObject getJsonBody() {
        return JSON.parseObject(body);
    }
}
