/*
 * Base for the emoticon API requests: it builds the shared header set and supplies empty parameter
 * and multipart lists with UTF-8 body encoding, while subclasses give the URL and method. The
 * header set holds the KA and EA device headers, authorization chosen by connection state and
 * identity provider, and a user agent. getHeaders adds content defaults on top of
 * getDefaultHeader, so a subclass that overrides getHeaders, as image fetching does, sends none of
 * these.
 */
package com.kakao.emoticon.net.request;

import android.os.Build;

import com.kakao.emoticon.KakaoEmoticon;
import com.kakao.emoticon.auth.IdpType;
import com.kakao.emoticon.net.helper.HeaderInfo;
import com.kakao.emoticon.util.StringUtils;
import com.kakao.network.IRequest;
import com.kakao.network.multipart.Part;
import com.kakao.util.helper.SystemInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class EmoticonRequest implements IRequest {
  public static final String GET = "GET";
  public static final String POST = "POST";

  private String getHttpUserAgentString() {
    return "os/android-" + Build.VERSION.SDK_INT;
  }

  public Map<String, String> getDefaultHeader() {
    Map<String, String> params = new HashMap<String, String>();
    // The KA and EA values are initialized lazily, so the first request in a process fills them
    // before they are read.
    if (SystemInfo.getKAHeader() == null) {
      SystemInfo.initialize(KakaoEmoticon.getApplication().getApplicationContext());
    }

    params.put("KA", SystemInfo.getKAHeader());

    if (HeaderInfo.getEAHeader() == null) {
      HeaderInfo.initialize();
    }

    params.put("EA", HeaderInfo.getEAHeader());

    // With a connected account, DAUM sends its token as Cookie and KAKAO_V1 sends it as LKA, both
    // with app-key authorization. Any other provider sends the token as a Bearer header.
    if (KakaoEmoticon.isConnectedKakaoAccount()) {
      if (KakaoEmoticon.getIdpType() == IdpType.DAUM) {
        params.put("Cookie", KakaoEmoticon.getIdpToken());
        params.put("Authorization", "KakaoAK " + KakaoEmoticon.getAppKey());
      } else if (KakaoEmoticon.getIdpType() == IdpType.KAKAO_V1) {
        params.put("LKA", KakaoEmoticon.getIdpToken());
        params.put("Authorization", "KakaoAK " + KakaoEmoticon.getAppKey());
      } else {
        params.put("Authorization", getTokenAuthHeaderValue());
      }
    } else {
      // Without a connected account the app key authorizes the call, and a non-blank KAKAO_V1
      // token is still attached as LKA.
      if (KakaoEmoticon.getIdpType() == IdpType.KAKAO_V1 && StringUtils
          .isNotBlank(KakaoEmoticon.getIdpToken())) {
        params.put("LKA", KakaoEmoticon.getIdpToken());
      }
      params.put("Authorization", "KakaoAK " + KakaoEmoticon.getAppKey());
    }

    if (!params.containsKey("User-Agent")) params.put("User-Agent", getHttpUserAgentString());
    return params;
  }

  @Override
  public Map<String, String> getHeaders() {
    Map<String, String> params = getDefaultHeader();
    if (!params.containsKey("Content-Type")) {
      params.put("Content-Type", "application/x-www-form-urlencoded");
    }
    if (!params.containsKey("Accept")) {
      params.put("Accept", "*/*");
    }
    return params;
  }

  public static String getTokenAuthHeaderValue() {
    return "Bearer " + KakaoEmoticon.getIdpToken();
  }

  @Override
  public List<Part> getMultiPartList() {
    return Collections.emptyList();
  }

  @Override
  public Map<String, String> getParams() {
    return Collections.emptyMap();
  }

  @Override
  public String getBodyEncoding() {
    return "UTF-8";
  }
}
