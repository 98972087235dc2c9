package com.kakao.playball.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options of the app's generated Glide API; GlideRequests keeps its options as these.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
