/*
 * Marker view type for MyActivity that adds nothing to MVPView.
 */
package com.kakao.playball.ui.my;

import com.kakao.playball.mvp.view.MVPView;

public interface MyActivityView extends MVPView {
}
