/*
 * Marker view for the rank screen that adds nothing to MVPView.
 */
package com.kakao.playball.ui.player.live.rank

import com.kakao.playball.mvp.view.MVPView

interface RankFragmentView: MVPView
