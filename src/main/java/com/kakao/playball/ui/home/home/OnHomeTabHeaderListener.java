/*
 * Lets a header hand over a callback that is told when the activity resumes or pauses.
 */
package com.kakao.playball.ui.home.home;

public interface OnHomeTabHeaderListener {

    void createHomeTabCallback(OnHomeTabHeaderCallback callback);

    interface OnHomeTabHeaderCallback {

         void onActivityResume();
         void onActivityPause();
    }
}
