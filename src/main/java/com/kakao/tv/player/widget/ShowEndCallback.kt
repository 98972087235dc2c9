/*
 * Runs the caller's callback, then notifies onShown, then checks impressions on the related list.
 */
package com.kakao.tv.player.widget

internal class ShowEndCallback(val callback: () -> Unit, val view: PlayerRelatedView) : Function0<Unit> {
  override fun invoke() {
    callback.invoke()
    view.relatedListener?.onShown()

    view.impressionMonitor?.checkImpressions(view.binding.relatedList)
  }
}
