/*
 * My-page screen that shows a MyFragment to a logged-in user and otherwise opens the login screen.
 * It then acts on activity results by request code: 2002 from login, 2004, and 2005 from the TTS
 * data check that a broadcast start triggers. The broadcast path checks TTS data and may ask the
 * engine to install it. It ends by opening the camera, after requesting camera and audio
 * permissions if any are missing, and the permission result passes through a
 * PermissionRequestManager. Back presses are handed to the first fragment that implements
 * VoidCallback, and a saved profile is posted on the event bus.
 */
package com.kakao.playball.ui.my;

import android.content.pm.PackageManager;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.ui.auth.AuthenticationActivity;
import com.kakao.playball.ui.camera.CameraActivity;

import app.auth.ui.ProfileEditFragment;
import app.databinding.MyActivityBaseBinding;
import app.event.bus.RxBus;
import app.event.message.UserFrame;
import app.player.callback.VoidCallback;
import app.ui.my.HiltMyActivity;
import app.ui.my.MyFragment;
import app.util.DeviceVersion;
import app.util.UiUtils;
import app.util.permission.PermissionRequestManager;
import app.util.permission.PermissionRequester;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

import java.util.HashSet;
import java.util.List;

public final class MyActivity extends HiltMyActivity implements ProfileEditFragment.OnProfileFragmentListener,
        MyFragment.BroadcastCallback {
    /**
     * Created on the first getViewModel call, which onCreate makes through isLoggedIn.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MyActivityViewModel.class),
        new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));

    public final MyActivityViewModel getViewModel() {
        return (MyActivityViewModel) viewModel.getValue();
    }

    @Override
    public ViewDataBinding createBinding() {
        LayoutInflater layoutInflater = this.getLayoutInflater();
        MyActivityBaseBinding binding = (MyActivityBaseBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_my, null, false, null);
        binding.setViewModel(this.getViewModel());

        return binding;
    }

    public final void openAuthentication() {
        final Intent intent = new Intent(this, AuthenticationActivity.class);
        // CLEAR_TOP brings an existing login activity to the front and removes those above it,
        // instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("LOGIN_TITLE", getResources().getString(R.string.my_page_title));

        intent.putExtra("OPTION_MENU", true);

        // The result returns to onActivityResult under 2002, where any non-OK result finishes this
        // activity.
        this.startActivityForResult(intent, 2002);
    }

    // Opens the camera screen; where runtime permissions apply, missing ones are requested first.
    public final void startCamera() {
        if (DeviceVersion.isAtLeastM()) {
            String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                    "android.permission.MODIFY_AUDIO_SETTINGS"};
            PermissionRequester requester = new PermissionRequester() {
                @Override
                public final void request(String[] requested) {
                    Activity activity = MyActivity.this;
                    Intrinsics.checkNotNull(requested);
                    // The request is asynchronous; the user's answer arrives in
                    // onRequestPermissionsResult under 2011.
                    activity.requestPermissions(requested, 2011);
                }
            };
            if (!DeviceVersion.isAtLeastM()) {
                requester = null;
            }
            if (permissions.length >= 0) {
                if (!DeviceVersion.isAtLeastM()) {
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    // Collects each of the three permissions not yet granted; the set drops
                    // repeats.
                    HashSet<String> missing = new HashSet<>();
                    for (String permission : permissions) {
                        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                            missing.add(permission);
                        }
                    }
                    // With all three already granted, the camera opens at once and no dialog is
                    // shown.
                    if (missing.size() == 0) {
                        Intent intent = new Intent(this, CameraActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else if (requester != null) {
                        // The full list of three is requested, not only the missing ones.
                        requester.request(permissions);
                    }
                }
            }
        } else {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onProfileSaved(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        RxBus bus = RxBus.instance;
        // Posted before leaving, so listeners get the new profile first; onBackPressed then runs
        // the back logic below, where a VoidCallback fragment may take it for a logged-in user.
        RxBus.post(new UserFrame(45, user));
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatch by request code: 2002 login, 2004, 2005 TTS check; any other code goes to the
        // base class, so results meant for fragments still reach them.
        if (requestCode != 2002) {
            if (requestCode != 2004) {
                if (requestCode != 2005) {
                    super.onActivityResult(requestCode, resultCode, data);
                } else if (resultCode != 0) {
                    if (resultCode == 1) {
                        startCamera();
                    }
                } else {
                    // TTS voice data is missing: ask the engine to install it.
                    try {
                        final Intent intent = new Intent();
                        intent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                        startActivity(intent);
                    } catch (final ActivityNotFoundException e) {
                        Timber.d(e);
                        startCamera();
                    }
                }
            } else if (resultCode == Activity.RESULT_OK) {
                // For 2004, only an OK result matters, and it reopens login only while the user is
                // still logged out; other results do nothing.
                if (!getViewModel().isLoggedIn()) {
                    openAuthentication();
                }
            }
        } else if (resultCode == RESULT_OK) {
            // After an OK login result, a user who is still logged out is sent back to login;
            // otherwise the fragment is shown exactly as in onCreate.
            if (!getViewModel().isLoggedIn()) {
                openAuthentication();
            } else {
                final Bundle args = new Bundle();

                Fragment myFragment = new MyFragment();
                myFragment.setArguments(args);

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_my_container, myFragment, "FRAGMENT_STACK_MY");
                // Allowing state loss lets the commit run even when the activity's state is
                // already saved, which can be the case while results are delivered; the change may
                // then be lost on restore.
                fragmentTransaction.commitAllowingStateLoss();
            }
        } else {
            // Any non-OK login result, for example the user backing out of login, closes the my
            // page.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (!getViewModel().isLoggedIn()) {
            finish();
        } else {
            final List<Fragment> fragments = UiUtils.getFragments(getSupportFragmentManager());
            // Only the first VoidCallback fragment runs, and returning skips the default handling;
            // with none, the dispatcher handles back as usual.
            if (fragments != null && !fragments.isEmpty()) {
                for (final Fragment fragment : fragments) {
                    if (fragment instanceof VoidCallback) {
                        final VoidCallback callback = (VoidCallback) fragment;
                        callback.run();
                        return;
                    }
                }
            }
        }

        // Also reached after finish for a logged-out user, so default back handling runs as well.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on every create, including recreation, so a logged-in user gets a fresh MyFragment
        // that replaces whatever is in the container.
        if (!getViewModel().isLoggedIn()) {
            openAuthentication();
        } else {
            final Bundle args = new Bundle();

            Fragment myFragment = new MyFragment();
            myFragment.setArguments(args);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_my_container, myFragment, "FRAGMENT_STACK_MY");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for any other code are left to the base call above.
        if (requestCode == 2011) {
            // A new manager is made for each result and loaded with the same three permissions and
            // both callbacks under 2011 before it evaluates the grant results.
            PermissionRequestManager manager = new PermissionRequestManager();
            String[] requested = {
                    "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO",
                    "android.permission.MODIFY_AUDIO_SETTINGS"
            };
            manager.permissionsByRequest.append(requestCode, requested);
            PermissionRequestManager.ProceedCallback proceedCallback = new PermissionRequestManager.ProceedCallback() {
                @Override
                public final void proceed() {
                    Activity activity = MyActivity.this;

                    Intrinsics.checkNotNullParameter(activity, "activity");

                    final Intent intent = new Intent(activity, CameraActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
            };
            // On denial only an error is logged, and the camera is not opened.
            PermissionDeniedCallback deniedCallback = PermissionDeniedCallback.INSTANCE;
            manager.pendingCallbacks.put(requestCode, new Pair<>(proceedCallback, deniedCallback));
            // Which of the two callbacks runs is decided inside the manager from the grant
            // results.
            manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBroadcastStart() {
        // Asks the TTS engine whether voice data is installed; the answer comes to
        // onActivityResult under 2005, and if no activity handles the check, the camera path is
        // taken directly.
        try {
            final Intent intent = new Intent();
            intent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
            startActivityForResult(intent, 2005);
        } catch (final ActivityNotFoundException e) {
            Timber.d(e);
            startCamera();
        }
    }
}
