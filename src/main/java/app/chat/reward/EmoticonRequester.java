/*
 * Holds the request API and an emoticon view that is built from the given context on the first
 * getEmoticonView call.
 */
package app.chat.reward;

import android.content.Context;

import com.kakao.playball.network.api.SimpleRequestApi;

import app.ui.chat.reward.emoticon.EmoticonViewImpl;

public final class EmoticonRequester {
	public final SimpleRequestApi api;
	public final kotlin.Lazy emoticonViewLazy;

	public final EmoticonViewImpl getEmoticonView() {
		return (EmoticonViewImpl)(emoticonViewLazy).getValue();
	}

	public EmoticonRequester(final Context context, final SimpleRequestApi simpleRequestApi) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(simpleRequestApi, "simpleRequestApi");
		this.api = simpleRequestApi;
		// kotlin.lazy defaults to synchronized mode, so concurrent first calls still create only
		// one view. The context stays captured until that first call.
		this.emoticonViewLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<EmoticonViewImpl>() {
			@Override
			public EmoticonViewImpl invoke() {
				return new EmoticonViewImpl(context);
			}
		});
	}

	/**
	 * Checked exception that carries only a message.
	 */
	public static final class EmoticonException extends Exception {
		public EmoticonException(String message) {
			super(message);
		}
	}
}
