package app.auth.ui;

import com.kakao.playball.domain.model.user.User;

/** The host of the profile edit screen (SettingActivity): told when the edited profile is saved. */
public interface OnProfileFragmentListener {
    void onProfileSaved(User user);
}
