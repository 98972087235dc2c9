package com.kakao.tv.player.network.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kakao.tv.player.network.Request;
import com.kakao.tv.player.network.concurrent.IOThreadFactory;
import com.kakao.tv.player.utils.PlayerLog;

import java.util.Queue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * ClassName: RequestQueue2
 * Description: 요청을 하나씩 순서대로 실행하는 큐
 */
public class RequestQueue2 {

    /**
     * runRequest sets this and afterExecute clears it. While it is non-null, no other queued
     * request is started.
     */
    public Request currentRequest; //현재 실행중인 요청

    public ExecutorService executor; //쓰레드풀 Executor
    public Queue<Request> monetRequestQueue;
    public String requestTag;


    /**
     * Instantiates a new Request 2 queue.
     *
     * @param tag queue tag
     */
    public RequestQueue2(@NonNull String tag) {
        this.currentRequest = null;
        // A single-thread pool. Together with currentRequest, it runs queued requests one at a
        // time in insertion order.
        this.executor = new MonetPoolExecutor();
        // A concurrent queue, because add runs on the caller's thread while afterExecute polls
        // from the worker thread.
        this.monetRequestQueue = new ConcurrentLinkedQueue<>();

        this.setRequestTag(tag);
    }


    /**
     * cancel() only affects requests whose tag is non-empty and equal to the queue tag. Untagged
     * requests are skipped.
     */
    private boolean cancelRequestEnableCheck(Request request, String tag) {
        return request != null && !TextUtils.isEmpty(request.getTag()) && TextUtils.equals(request.getTag(), tag);
    }

    private synchronized void runRequest() {

        // The head of the queue starts only when nothing is running. Otherwise afterExecute starts
        // it when the current request ends.
        if (!monetRequestQueue.isEmpty() && this.currentRequest == null) {
            this.currentRequest = monetRequestQueue.poll();

            if (currentRequest != null) {
                executor.execute(this.currentRequest);
            }
        }
    }

    /**
     * Add.
     *
     * @param request the request
     */
    public void add(Request request) {
        // The request is enqueued first and dispatch is tried after, so an idle queue starts it at
        // once.
        monetRequestQueue.add(request);

        //실행 가능한 리퀘스트 있을 경우 실행
        runRequest();
    }

    /**
     * Cancel.
     */
    public void cancel() {

        // With no queue tag, cancel() does nothing. cancelAll cancels regardless of tag.
        if (TextUtils.isEmpty(requestTag)) {
            return;
        }

        //현재 작업중 요청 취소
        if (this.cancelRequestEnableCheck(currentRequest, requestTag)) {
            PlayerLog.i("current request onCancel!!");
            currentRequest.cancel();
        }

        //큐 큐 요청 취소
        if (!monetRequestQueue.isEmpty()) {
            // Canceled requests are not removed from the queue. They are still polled and run in
            // turn.
            for (Request request : monetRequestQueue) {
                if (this.cancelRequestEnableCheck(request, requestTag)) {

                    PlayerLog.i("RequestQueue in request onCancel!!");
                    request.cancel();
                }
            }
        }
    }

    /**
     * Cancel all.
     */
    public void cancelAll() {

        //현재 작업중 요청 취소
        if (this.currentRequest != null) {
            currentRequest.cancel();
        }

        //큐 큐 요청 취소
        if (!monetRequestQueue.isEmpty()) {
            // Every queued request is canceled, whatever its tag.
            for (Request request : monetRequestQueue) {
                request.cancel();
            }
        }
    }

    /**
     * Gets request tag.
     *
     * @return the request tag
     */
    public String getRequestTag() {
        return requestTag;
    }

    /**
     * Sets request tag.
     *
     * @param requestTag the request tag
     */
    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }


    private class MonetPoolExecutor extends ThreadPoolExecutor {
        /**
         * Instantiates a new single-thread executor.
         */
        public MonetPoolExecutor() {
            // One core thread, one maximum thread and an unbounded work queue. The 0 ms keep-alive
            // has no effect because the core thread stays.
            super(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new IOThreadFactory());
        }

        /**
         * Thread pool executor
         *
         * @param t the thread
         * @param r the runnable task
         */
        @Override
        public void beforeExecute(Thread t, Runnable r) {
            super.beforeExecute(t, r);
        }


        @Override
        public void afterExecute(Runnable r, Throwable t) {
            super.afterExecute(r, t);

            // For tasks that are Futures, get() surfaces the outcome. Its exceptions are swallowed
            // here so the queue keeps advancing.
            if (t == null && r instanceof Future) {
                try {
                    Future future = (Future) r;
                    if (future.isDone()) {
                        future.get();
                    }
                } catch (CancellationException ce) {
                } catch (ExecutionException ee) {
                } catch (InterruptedException ie) {
                }
            }
            // afterExecute runs after every task, even one that threw. Clearing the slot and
            // dispatching the next request here means a failure never stalls the queue.
            synchronized (RequestQueue2.this) {
                currentRequest = null;

                runRequest();
            }
        }
    }
}
