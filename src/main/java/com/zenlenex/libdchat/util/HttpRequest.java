/*
 * HTTP GET and POST helpers on HttpURLConnection, in blocking and callback forms. Each request
 * runs on a new single-thread executor: blocking forms go through sync, which waits up to a
 * timeout (20 seconds by default) and cancels the worker on expiry, while callback forms go
 * through async and report on that worker thread. Every request ends in processResponse, which
 * reads the whole body, closes the connection and returns the body paired with the response
 * headers.
 */
package com.zenlenex.libdchat.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class HttpRequest
{
    //최대 timeout시간
    private final static long DefaultHttpTimeout = 20000;

	private HttpRequest(){
	
	}

    public interface IResponseEvent {
        void response(String response);
    }

    public interface IErrorEvent {
        void error(Exception e);
    }

    /**
     * A User-Agent header, in any letter case, is appended to the system http.agent property with
     * an underscore, so "X" yields "<http.agent>_X"; other headers are set as given, and a
     * repeated name keeps its last value.
     */
    private static void applyAdditionalHeaders(HttpURLConnection conn, List<NameValue<String, String>> additionalHeaders) {
        if (additionalHeaders != null) {
            for (NameValue<String, String> kv : additionalHeaders) {
                if (kv.getKey().compareToIgnoreCase("User-Agent") == 0) {
                    conn.setRequestProperty("User-Agent", String.format("%s_%s", System.getProperty("http.agent"), kv.getValue()));
                } else {
                    conn.setRequestProperty(kv.getKey(), kv.getValue());
                }
            }
        }
    }

    /**
     * Nothing waits for the task; shutdown lets the thread end after it, and an exception not
     * caught inside the task stays in the discarded Future.
     */
    private static void async(Runnable event) {
        final ExecutorService service = Executors.newSingleThreadExecutor();
        service.submit(event);
        service.shutdown();
    }

    /**
     * No extra headers and no timeout; result runs on the worker thread, and a failure goes to err
     * or is dropped when err is null.
     */
    public static void get(final String spec, final IResponseEvent result, final IErrorEvent err) {
        async(new Runnable()
        {

            @Override
            public void run()
            {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(spec).openConnection();
                    conn.setDoInput(true);

                    String response = processResponse(conn).first;
                    result.response(response);
                } catch (Exception e) {
                    if(null != err){
                        err.error(e);
                    }
                }
            }
        });
    }

    public static Pair<String, Map<String, List<String>>> get(String spec, List<NameValue<String, String>> additionalHeaders) throws ExecutionException, TimeoutException, MalformedURLException {
        return get(spec, DefaultHttpTimeout, TimeUnit.MILLISECONDS, additionalHeaders);
    }

    /**
     * Any failure, including a timeout or bad URL, yields an empty body with null headers.
     */
    public static Pair<String, Map<String, List<String>>> get(String spec, long timeout, List<NameValue<String, String>> additionalHeaders) {
        try {
            return get(spec, timeout, TimeUnit.MILLISECONDS, additionalHeaders);
        } catch (Exception e) {
            // TODO : Exception 핸들링
            return new Pair<String, Map<String, List<String>>>("", null);
        }
    }

    public static Pair<String, Map<String, List<String>>> get(final String spec) throws ExecutionException, TimeoutException, MalformedURLException {
        return get(spec, null);
    }

    public static Pair<String, Map<String, List<String>>> get(final String spec, final long timeout, final TimeUnit unit, final List<NameValue<String, String>> additionalHeaders) throws MalformedURLException, ExecutionException, TimeoutException
    {
        return sync(new Callable<Pair<String, Map<String, List<String>>>>()
        {
            @Override
            public Pair<String, Map<String, List<String>>> call() throws Exception
            {
                HttpURLConnection conn = (HttpURLConnection) new URL(spec).openConnection();
                applyAdditionalHeaders(conn, additionalHeaders);
                conn.setDoInput(true);
                return processResponse(conn, additionalHeaders);
            }
        }, timeout, unit);
    }

    /**
     * Sends the map as a form body with the default timeout.
     */
    public static Pair<String, Map<String, List<String>>> post(String spec, Map<String, Object> postKeyValue, List<NameValue<String, String>> additionalHeaders) throws TimeoutException, ExecutionException
    {
        return sync(new Callable<Pair<String, Map<String, List<String>>>>()
        {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public Pair<String, Map<String, List<String>>> call() throws Exception
            {
                HttpURLConnection conn = (HttpURLConnection) new URL(spec).openConnection();
                applyAdditionalHeaders(conn, additionalHeaders);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                byte[] postData = new byte[0];
                // Keys and String.valueOf(values) are URL-encoded as UTF-8 and joined with '&' in
                // map order, so {a="x y", b=2} gives "a=x+y&b=2"; a null value becomes "null", and
                // a null or empty map sends a zero-length body.
                if (null != postKeyValue && !postKeyValue.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    for (Map.Entry<String, Object> entry : postKeyValue.entrySet()) {
                        if (sb.length() != 0)
                            sb.append('&');
                        sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                        sb.append('=');
                        sb.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                    }

                    postData = sb.toString().getBytes("UTF-8");
                }
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(postData);

                    return processResponse(conn, additionalHeaders);
                }
            }
        }, DefaultHttpTimeout, TimeUnit.MILLISECONDS);
    }

    private static Pair<String, Map<String, List<String>>> processResponse(HttpURLConnection conn) throws IOException {
        return processResponse(conn, null);
    }

    /**
     * Any status other than 200 is read from the error stream when one exists, otherwise from the input stream. Headers
     * are captured before the body, and the connection is closed afterwards.
     */
    private static Pair<String, Map<String, List<String>>> processResponse(HttpURLConnection conn, List<NameValue<String, String>> additionalHeaders) throws IOException {
        InputStream stream = conn.getErrorStream();
        // getResponseCode sends the request if needed and blocks for the status, so a POST body
        // must already be written.
        if (conn.getResponseCode() != 200 && conn.getErrorStream() != null) {
            stream = conn.getErrorStream();
        } else {
            stream = conn.getInputStream();
        }

        Map<String, List<String>> headersMap = conn.getHeaderFields();

        String response = null;

        try {
            response = read(stream);
        } finally {
            // Runs even when reading fails, and the read exception still propagates.
            stream.close();
            conn.disconnect();
        }

        return new Pair<>(response, headersMap);
    }

    /**
     * Copies byte by byte to end of stream and decodes with the platform default charset.
     */
    private static String read(InputStream input) throws IOException
    {
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        while (true)
        {
            int b = input.read();

            if (b == -1)
                break;

            buffer.write(b);
        }

        return buffer.toString();
    }

    /**
     * On expiry cancel(true) interrupts the worker and the TimeoutException is rethrown; a
     * callable's exception arrives wrapped in ExecutionException; an interrupt of the waiting
     * caller becomes a RuntimeException.
     */
    private static <T> T sync(Callable<T> callable, long timeout, TimeUnit unit) throws TimeoutException, ExecutionException
    {
        final ExecutorService service = Executors.newSingleThreadExecutor();

        final Future<T> result = service.submit(callable);

        try
        {
            return result.get(timeout, unit);
        }
        catch (TimeoutException e)
        {
            result.cancel(true);
            throw e;
        }
        catch (InterruptedException e)
        {
            throw new RuntimeException(e);
        }
        catch (ExecutionException e)
        {
            throw e;
        }
        finally
        {
            // The caller then waits up to another timeout for the worker to stop, so a worker
            // ignoring interrupts can hold it about twice the timeout, 40 s with the default.
            service.shutdownNow();

            try
            {
                service.awaitTermination(timeout, unit);
            }
            catch (InterruptedException e)
            {
            }
        }
    }

    /**
     * success and error run on the worker thread, and a successful pair is also debug-logged.
     */
    public static void post(String spec, Map<String, Object> postKeyValue, List<NameValue<String, String>> additionalHeaders, final Action1<Pair<String, Map<String, List<String>>>> success, final Action1<Exception> error) {
        async(new Runnable() {
            @Override
            public void run() {
                try {
                    Pair<String, Map<String, List<String>>> pair = HttpRequest.post(spec, postKeyValue, additionalHeaders);
                    L.d("post %s, result : %s", spec, pair);
                    if (null != success) {
                        success.call(pair);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    error.call(e);
                }
            }
        });
    }
}
