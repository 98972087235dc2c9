/*
 * Holds the status code, flattened headers and raw body bytes of one HTTP exchange. createResponse
 * reads all three from a connection that has already been sent: it gets the status first, then the
 * headers, then the body. readBody picks the normal stream for statuses below 400 and the error
 * stream otherwise, so error bodies are kept for callers such as MonetException to parse.
 */
package com.kakao.tv.player.network;

import android.text.TextUtils;

import com.kakao.tv.player.network.common.NetworkConstants;
import com.kakao.tv.player.utils.PlayerLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Response {
    public int statusCode;
    public byte[] body;
    /**
     * The constructor replaces this initial map with whatever is passed in, null included.
     */
    public Map<String, String> header = new HashMap<>();

    public Response(int statusCode, Map<String, String> headers, byte[] body) {
        this.statusCode = statusCode;
        header = headers;
        this.body = body;
    }

    public byte[] getBody() {
        return body;
    }

    public String getBodyString() {
        if (body != null) {
            // Decodes with the platform default charset; a null body yields an empty string.
            return new String(body, 0, body.length);
        }
        return "";
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * HttpURLConnection 을 감싸 Response 객체로 만들어준다.
     * <br/>
     * 응답코드 401이 Response가 되지 않고 IOException을 발생 시켜 버려서 특별 처리하였다.
     */
    public static Response createResponse(final HttpURLConnection connection) throws IOException {
        if (connection == null) {
            throw new NullPointerException("HttpURLConnection must not be null!");
        }
        int responseCode;
        try {
            responseCode = connection.getResponseCode();
        } catch (IOException e) {
            // Recognised only by this text in the exception message; any other IOException is
            // rethrown.
            if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("authentication challenge")) {
                responseCode = HttpURLConnection.HTTP_UNAUTHORIZED;
            } else {
                throw e;
            }
        }
        return new Response(responseCode,
                readHeader(connection),
                readBody(connection));
    }

    public static InputStream getInputStream(final HttpURLConnection connection) {
        try {
            // Error statuses have no normal stream; getErrorStream returns null when there is no
            // error body, and that case becomes an empty stream so readBody yields zero bytes.
            if (connection.getResponseCode() < 400) {
                return connection.getInputStream();
            } else {
                InputStream errorStream = connection.getErrorStream();
                if (errorStream == null) {
                    return new ByteArrayInputStream(new byte[0]);
                } else {
                    return errorStream;
                }
            }
        } catch (IOException e) {
            // Failing to open a stream also gives an empty body instead of an exception.
            PlayerLog.e(e);
            return new ByteArrayInputStream(new byte[0]);
        }
    }

    public static byte[] readBody(final HttpURLConnection connection) throws IOException {
        if (connection == null) {
            return new byte[0];
        }

        final InputStream is = getInputStream(connection);
        try {
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            final byte[] buffer = new byte[NetworkConstants.RESPONSE_READ_BUFFER_SIZE];
            int length = 0;
            // Reads at most RESPONSE_READ_BUFFER_SIZE (1024) bytes per call until -1; a 2500-byte
            // body takes at least three reads, for example 1024, 1024 and 452.
            while ((length = is.read(buffer, 0, buffer.length)) != -1) {
                baos.write(buffer, 0, length);
            }
            return baos.toByteArray();
        } finally {
            if (is != null) {
                try {
                    // Close errors are ignored so they cannot replace the body already read or the
                    // read error being thrown.
                    is.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    public static Map<String, String> readHeader(final HttpURLConnection connection) {
        if (connection == null) {
            return new HashMap<>();
        }
        final Map<String, List<String>> headerFields = connection.getHeaderFields();
        if (headerFields == null || headerFields.size() == 0) {
            return new HashMap<>();
        }

        final Map<String, String> headers = new HashMap<>();
        for (String k : headerFields.keySet()) {
            // Skips entries with no usable name, such as the status line, which HttpURLConnection
            // reports under a null key.
            if (TextUtils.isEmpty(k) || TextUtils.equals("null", k)) {
                continue;
            }
            List<String> v = headerFields.get(k);
            StringBuilder sb = new StringBuilder();
            // Several values for one name are joined with " : ", so ["a", "b"] becomes "a : b".
            for (int i = 0; i < v.size(); i++) {
                if (i != 0) sb.append(" : ");
                sb.append(v.get(i));
            }
            headers.put(k, sb.toString());
        }
        return headers;
    }
}
