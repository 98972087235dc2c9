/*
 * Loads a bitmap for the HttpRequest's URL. run first checks for cancellation, then the file
 * cache; a cache hit is also put into the memory cache and delivered without any network call. On
 * a miss, run performs the HTTP call synchronously on the calling thread and hands the Response to
 * runProcess. runProcess decodes the image at reduced size, stores it in both caches and posts
 * success. Failures from downloading, decoding or caching are posted through postFailed or the
 * catch in run, which finish the request and then call the failure callback through the handler.
 */
package com.kakao.tv.player.network.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.kakao.tv.player.network.Request;
import com.kakao.tv.player.network.Response;
import com.kakao.tv.player.network.action.Action1;
import com.kakao.tv.player.network.http.HttpRequest;
import com.kakao.tv.player.utils.cache.ImageFileCache;
import com.kakao.tv.player.utils.cache.ImageMemoryCache;

/**
 * ClassName: ImageRequest
 * Description: 이미지 컨텐츠 다운로드 를 위한 클래스
 */
public class ImageRequest extends Request<ImageRequest.ImageResult> {

    /**
     * Instantiates a new Image request.
     *
     * @param request the request
     * @param success the success
     * @param failed  the failed
     */
    public ImageRequest(HttpRequest request, Action1<ImageResult> success, Action1<Throwable> failed) {
        // This is the only constructor; a null success or failure callback is simply skipped when
        // a result arrives.
        super(request, success, failed);

    }

    /**
     * Run.
     */
    @Override
    public void run() {
        // The null check sits outside the try, so the exception reaches the executing thread
        // instead of the failure callback.
        if (request == null) {
            throw new NullPointerException("HttpRequest must not be null");
        }

        try {
            //SYNCHRONOUS

            //요청 취소 확인
            if (request.isCanceled()) {
                // A canceled request finishes at once, and neither callback is called.
                request.finish("request canceled");
                return;
            }

            //이미지 캐싱 확인
            final Bitmap bitmap = ImageFileCache.getInstance(request.getContext()).getImage(request.getUrl());

            // A file-cache hit is also added to the memory cache under the same URL key before the
            // success callback is posted.
            if (bitmap != null) {
                ImageMemoryCache.getInstance().addBitmapToCache(request.getUrl(), bitmap);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        request.finish("ImageLoader finish");

                        if (success != null) {
                            success.call(new ImageResult(bitmap, request.getUrl()));
                        }
                    }
                });
            } else {
                //서버 이미지 다운로드 시작
                Response response = request.request();

                // runProcess runs on this same thread; an exception thrown by request.request()
                // skips it and lands in the catch below.
                runProcess(response);
            }
        } catch (final Exception e) {
            e.printStackTrace();

            // finish and the failure callback both run inside the posted runnable, in that order.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    request.finish("request error");
                    if (failed != null) {
                        failed.call(e);
                    }
                }
            });
        }

    }

    @Override
    public void runProcess(Response response) {
        // A null response or any non-200 status, for example 304, is reported as a download
        // failure.
        if (response != null && response.getStatusCode() == 200) {

            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 2 halves each dimension, so an 800x600 image decodes to
                // 400x300, a quarter of the pixels; both caches store this smaller bitmap.
                options.inSampleSize = 2;

                // decodeByteArray returns null for bytes it cannot decode, which the else branch
                // reports as a failure.
                final Bitmap bitmap = BitmapFactory.decodeByteArray(response.getBody(), 0, response.getBody().length, options);

                if (bitmap != null) {
                    //이미지 캐싱 저장(파일캐시, 메모리 캐시)
                    ImageFileCache.getInstance(request.getContext()).setImage(request.getUrl(), bitmap);
                    ImageMemoryCache.getInstance().addBitmapToCache(request.getUrl(), bitmap);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            request.finish("ImageLoader finish");

                            if (success != null) {
                                success.call(new ImageResult(bitmap, request.getUrl()));
                            }
                        }
                    });

                } else {
                    //이미지 Bitmap 생성 오류
                    postFailed(new Exception(""));
                }

            } catch (Exception e) {
                // Exceptions from decoding or cache writes go to the failure callback instead of
                // propagating back to run.
                postFailed(e);
            }
        } else {
            //서버 이미지 다운로드 오류
            postFailed(new Exception("request failed"));
        }
    }

    /**
     * Common failure path for runProcess: on the handler, it finishes the request with "request
     * error" and then calls the failure callback if one is set.
     */
    private void postFailed(final Throwable t) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                request.finish("request error");
                if (failed != null) {
                    failed.call(t);
                }
            }
        });
    }

    /**
     * ClassName: ImageRequest.ImageResult
     * Description: Result Bitmap
     */
    public static class ImageResult {
        /**
         * The public fields can be read directly or through the getters below.
         */
        public Bitmap bitmap;
        public String url;

        /**
         * Instantiates a new Image result.
         *
         * @param bitmap the bitmap
         * @param url    the url
         */
        public ImageResult(Bitmap bitmap, String url) {
            this.bitmap = bitmap;
            this.url = url;
        }

        /**
         * Gets bitmap.
         *
         * @return the bitmap
         */
        public Bitmap getBitmap() {
            return bitmap;
        }

        /**
         * Gets url.
         *
         * @return the url
         */
        public String getUrl() {
            return url;
        }
    }
}
