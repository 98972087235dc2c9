/*
 * Describes a POST that reports an error code and message to the error-log endpoint. The server
 * receives them as the form parameters code and message.
 */
package com.kakao.emoticon.net.request;

import com.kakao.emoticon.constant.Config;

import java.util.HashMap;
import java.util.Map;

public class EmoticonErrorLogRequest extends EmoticonRequest {
  public int errorCode;
  public String errorMsg;

  public EmoticonErrorLogRequest(int errorCode, String errorMsg) {
    this.errorCode = errorCode;
    this.errorMsg = errorMsg;
  }

  @Override
  public Map<String, String> getParams() {
    Map<String, String> params = new HashMap<String, String>();
    // The code is sent as decimal text, so 404 becomes "404".
    params.put("code", String.valueOf(errorCode));
    params.put("message", errorMsg);
    return params;
  }

  @Override
  public String getUrl() {
    return Config.EMOTICON_ERROR_LOG_API;
  }

  @Override
  public String getMethod() {
    return POST;
  }
}
