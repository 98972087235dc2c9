/*
 * View contract for the share screen that adds nothing to MVPView.
 */
package com.kakao.playball.ui.share

import com.kakao.playball.mvp.view.MVPView

interface ShareFragmentView : MVPView {
}
