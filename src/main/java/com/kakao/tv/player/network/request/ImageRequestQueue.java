package com.kakao.tv.player.network.request;

import com.kakao.tv.player.network.Request;
import com.kakao.tv.player.network.concurrent.IOThreadPoolExecutor;
import com.kakao.tv.player.utils.PlayerLog;

import java.util.concurrent.ExecutorService;

/**
 * ClassName: ImageRequestQueue
 * Description: 입출력 작업 Executor
 */
public class ImageRequestQueue {
    /**
     * Process-wide shared queue, created lazily by getInstance.
     */
    public static volatile ImageRequestQueue instance;

    /**
     * The Executor.
     */
    public ExecutorService executor;


    public ImageRequestQueue() {
        // All image requests share this one executor. This class does not enforce any order
        // between them.
        this.executor = new IOThreadPoolExecutor("image_thread_executor", 4, 4);    //IO Threads
    }

    /**
     * Add request.
     *
     * @param request the request
     */
    @SuppressWarnings("rawtypes")
    public static void addRequest(Request request) {
        getInstance().add(request);
    }


    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static ImageRequestQueue getInstance() {
        // The second check under the class lock keeps concurrent first calls from each creating an
        // instance.
        if (null == instance) {
            synchronized (ImageRequestQueue.class) {
                if (null == instance) {
                    instance = new ImageRequestQueue();
                }
            }
        }

        return instance;
    }

    /**
     * Add.
     *
     * @param request the request
     */
    public void add(Request request) {
        PlayerLog.i("request queue add");
        // The request runs as a Runnable. Its results come back through its own callbacks, not
        // from here.
        executor.execute(request);
    }


}
