/*
 * Wraps a failed HTTP response, keeping its status code and Response, and tries once, at
 * construction, to turn the body into an ErrorResult with the API Gson instance. When parsing is
 * skipped or fails, errorResult stays null and the getters fall back to "UnknownError" and an
 * empty message.
 */
package com.kakao.tv.player.network;

import androidx.annotation.Nullable;

import com.kakao.tv.player.model.klimt.ErrorResult;
import com.kakao.tv.player.utils.gson.GsonHelper;

import org.json.JSONException;

public class MonetException extends Exception {
    public static final long serialVersionUID = 6545586814063462705L;
    public final int responseCode;
    public final Response response;
    public ErrorResult errorResult;

    public MonetException(final int responseCode, final Response response) {
        this.responseCode = responseCode;
        this.response = response;
        try {
            // Any exception from parsing, malformed JSON included, is printed and swallowed, so
            // building the exception itself never throws.
            parseError();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void parseError() throws JSONException {
        if(this.response == null) {
            return;
        }

        errorResult = GsonHelper.forApi().fromJson(this.response.getBodyString(), ErrorResult.class);
    }

    public String getErrorCode() {
        return errorResult != null ? errorResult.getCode() : "UnknownError";
    }

    public String getErrorMessage() {
        return errorResult != null ? errorResult.getMessage() : "";
    }

    @Nullable
    public ErrorResult getErrorResult() {
        return errorResult;
    }

    public Response getResponse() {
        return response;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
