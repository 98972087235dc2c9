/*
 * Callback pair that marks the start and the end of an emoticon load.
 */
package app.chat.reward;

public interface EmoticonLoadCallback {
	void onLoadStart();
	void onLoadEnd();
}
