/*
 * Marker view contract for the orientation screen; it adds nothing to MVPView.
 */
package com.kakao.playball.ui.camera.orientation;

import com.kakao.playball.mvp.view.MVPView;

public interface OrientationFragmentView extends MVPView {}
