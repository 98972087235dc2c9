/*
 * Drives a step-based sign-in flow. The current step is saved in the auth preferences, and each
 * step either swaps one fragment into frame_container_auth or starts a request on the view model's
 * scope. Step 1 shows LoginFragment, and step 4 shows TermsFragment after a TalkAccount lookup.
 * Step 5 shows ProfileEditFragment with PROFILE_MODE 1, and step 6 sets the view model's boolean
 * event and loads the user's info. Fragment callbacks move the flow forward: terms go to 5, and a
 * profile save or a login request goes to 6. onCreate restores the saved step and observes the
 * view model's step and boolean LiveData, and back from step 4 or 5 asks before resetting to 1.
 */
package com.kakao.playball.ui.auth;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.user.TalkAccount;
import com.kakao.playball.domain.model.user.User;

import app.data.AuthPrefs;
import app.prefs.typed.PreferenceFactory;
import app.databinding.AuthenticationBinding;
import app.request.CoroutineBuilder;
import app.event.bus.RxBus;
import app.event.message.IndexedFrame;
import app.auth.AuthStep;
import app.auth.HiltAuthenticationActivityBase;
import app.auth.LoadingToggleHandler;
import app.auth.StepHandler;
import app.auth.TalkAccountConsumer;
import app.auth.ThrowableConsumer;
import app.auth.AuthTasks;
import app.auth.HideLoadingAction;
import app.auth.OnLoadErrorAction;
import app.auth.OnUserLoadedAction;
import app.hilt.fragment.LoginFragment;
import app.auth.ui.ProfileEditFragment;
import app.join.terms.TermsFragment;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.MessageDialog;
import app.util.UiUtils;

import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelKt;
import app.coroutine.RequestLaunch;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;

import java.io.Serializable;
import org.apache.commons.lang3.StringUtils;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

import app.lifecycle.ObserverCallbackForwarder;

public final class AuthenticationActivity extends HiltAuthenticationActivityBase implements LoginFragment.OnLoginFragmentListener, TermsFragment.TermsListener, app.auth.ui.ProfileEditFragment.OnProfileFragmentListener {

    public static final int DEFAULT_INT = 0;
    public LoadingDialog loadingDialog;
    public AuthPrefs authPref;
    /**
     * Resolved on the first getViewModel call and held in this activity's ViewModelStore, so every
     * later call returns the same AuthenticationViewModel, including across configuration changes.
     */
    public final kotlin.Lazy viewModel;

    public AuthenticationActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // The store and the factory are passed as functions, so neither is read until the view
        // model is first requested; the factory is the activity's default one.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AuthenticationViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
    }

    @Override
    public ViewDataBinding createBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent. Setting the view model here lets layout expressions read it
        // from the first bind.
        AuthenticationBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_authentication, null, false);
        binding.setViewModel(getViewModel());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater).apply {\n        vm = viewModel\n    }");
        return binding;
    }

    public final void showFragment(Fragment fragment, String str) {
        // A fragment already registered under the same tag is left in place, so repeating a step
        // does not rebuild its screen; otherwise the container's content is replaced.
        if (getSupportFragmentManager().findFragmentByTag(str) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_container_auth, fragment, str);
            transaction.commit();
        }
    }

    public final void moveToStep(int i) {
        // The step is saved before any UI work, so getSavedStep returns it on the next onCreate
        // while an access token is stored. Step values other than 1, 4, 5 and 6 are saved here and
        // do nothing more.
        getViewModel().authPref.authStep().set(i);
        if (i == 6) {
            // Step 6 also posts an IndexedFrame on RxBus before the user-info request below
            // starts.
            RxBus.post(new IndexedFrame(16, 1));
        }
        if (i != 1) {
            if (i != 4) {
                if (i != 5) {
                    if (i == 6) {
                        AuthenticationViewModel model = getViewModel();
                        // Sets the boolean event to true before the request starts. Success goes
                        // to OnUserLoadedAction and errors go to OnLoadErrorAction, while
                        // cancellation goes to HideLoadingAction.
                        model.mutableBooleanEvent.setValue(Boolean.TRUE);
                        Function2 task = AuthTasks.requestMyInfoTask(model);
                        CoroutineScope scope = ViewModelKt.getViewModelScope(model);
                        CoroutineBuilder builder = new CoroutineBuilder<>(task);
                        builder.setOnSuccess(new OnUserLoadedAction(model));
                        builder.setOnError(new OnLoadErrorAction(model));
                        builder.setOnCancel(new HideLoadingAction(model));
                        // Launched on the view model's scope, so the request is tied to the view
                        // model's lifetime rather than to this activity instance.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RequestLaunch(builder).invoke(c));
                    }
                } else {
                    ((AuthenticationBinding) getBinding()).textTitle.setText(R.string.profile_regist);
                    Bundle bundle = new Bundle();
                    bundle.putInt("PROFILE_MODE", 1);
                    Fragment fragment = new ProfileEditFragment();
                    fragment.setArguments(bundle);
                    showFragment(fragment, "TAG_PROFILE");
                }
            } else {
                ((AuthenticationBinding) getBinding()).textTitle.setText(R.string.terms_of_use_title);
                AuthenticationViewModel model = getViewModel();
                io.reactivex.functions.Consumer<TalkAccount> success = new io.reactivex.functions.Consumer<TalkAccount>() {
                    @Override
                    public void accept(TalkAccount account) {
                        AuthenticationActivity activity = AuthenticationActivity.this;
                        // Throws if the lookup succeeds with a null account.
                        Intrinsics.checkNotNull(account);
                        TermsFragment termsFragment = TermsFragment.newInstance(account);
                        activity.showFragment(termsFragment, "TAG_TERMS");
                    }
                };
                io.reactivex.functions.Consumer<Throwable> fail = new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) {
                        AuthenticationActivity activity = AuthenticationActivity.this;
                        // On error the terms screen still opens, using TalkAccount(false, false)
                        // in place of the looked-up account, so a failed lookup still reaches step
                        // 4's screen.
                        TermsFragment termsFragment = TermsFragment.newInstance(new TalkAccount(false, false));
                        activity.showFragment(termsFragment, "TAG_TERMS");
                    }
                };
                Objects.requireNonNull(model);
                Intrinsics.checkNotNullParameter(success, "success");
                Intrinsics.checkNotNullParameter(fail, "fail");
                Function2 task = AuthTasks.hasFriendSyriNiaTask(model);
                CoroutineScope scope = ViewModelKt.getViewModelScope(model);
                CoroutineBuilder builder = new CoroutineBuilder<>(task);
                // This request sets success and error actions only, with no cancel action as step
                // 6 has.
                builder.setOnSuccess(new TalkAccountConsumer(success));
                builder.setOnError(new ThrowableConsumer(fail));
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RequestLaunch(builder).invoke(c));
            }
        } else {
            // isEmpty holds for both null and empty text. The view model turns a missing
            // LOGIN_TITLE into an empty string, so a missing title falls back to the login string
            // resource.
            if (StringUtils.isEmpty(getViewModel().loginTitle)) {
                ((AuthenticationBinding) getBinding()).textTitle.setText(R.string.login);
            } else {
                ((AuthenticationBinding) getBinding()).textTitle.setText(getViewModel().loginTitle);
            }
            // The view model's OPTION_MENU value is passed on to LoginFragment as an argument
            // under the same key.
            boolean optionMenu = getViewModel().optionMenu;
            Fragment fragment = new LoginFragment();
            kotlin.Pair[] pairs = new kotlin.Pair[1];
            Boolean optionValue = optionMenu;
            kotlin.Pair optionPair = new kotlin.Pair<>("OPTION_MENU", optionValue);
            int index = 0;
            pairs[0] = optionPair;
            Intrinsics.checkNotNullParameter(pairs, "pairs");
            // Puts each pair into the arguments by the runtime type of its value
            Bundle bundle = new Bundle(1);
            // Only one pair is built here and its value is a Boolean, so this call ends in the
            // putBoolean branch; the other branches map the other value types.
            for (; index < 1; index++) {
                kotlin.Pair pair = pairs[index];
                String key = (String) pair.getFirst();
                Object value = pair.getSecond();
                // A null value is stored as a null String under its key.
                if (value == null) {
                    bundle.putString(key, null);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                } else if (value instanceof Byte) {
                    bundle.putByte(key, ((Number) value).byteValue());
                } else if (value instanceof Character) {
                    bundle.putChar(key, (Character) value);
                } else if (value instanceof Double) {
                    bundle.putDouble(key, ((Number) value).doubleValue());
                } else if (value instanceof Float) {
                    bundle.putFloat(key, ((Number) value).floatValue());
                } else if (value instanceof Integer) {
                    bundle.putInt(key, ((Number) value).intValue());
                } else if (value instanceof Long) {
                    bundle.putLong(key, ((Number) value).longValue());
                } else if (value instanceof Short) {
                    bundle.putShort(key, ((Number) value).shortValue());
                } else if (value instanceof Bundle) {
                    bundle.putBundle(key, (Bundle) value);
                } else if (value instanceof CharSequence) {
                    bundle.putCharSequence(key, (CharSequence) value);
                } else if (value instanceof Parcelable) {
                    bundle.putParcelable(key, (Parcelable) value);
                } else if (value instanceof boolean[]) {
                    bundle.putBooleanArray(key, (boolean[]) value);
                } else if (value instanceof byte[]) {
                    bundle.putByteArray(key, (byte[]) value);
                } else if (value instanceof char[]) {
                    bundle.putCharArray(key, (char[]) value);
                } else if (value instanceof double[]) {
                    bundle.putDoubleArray(key, (double[]) value);
                } else if (value instanceof float[]) {
                    bundle.putFloatArray(key, (float[]) value);
                } else if (value instanceof int[]) {
                    bundle.putIntArray(key, (int[]) value);
                } else if (value instanceof long[]) {
                    bundle.putLongArray(key, (long[]) value);
                } else if (value instanceof short[]) {
                    bundle.putShortArray(key, (short[]) value);
                } else if (value instanceof Object[]) {
                    Class componentType = value.getClass().getComponentType();
                    if (componentType == null) {
                        throw new NullPointerException();
                    }
                    Intrinsics.checkNotNullExpressionValue(componentType, "value::class.java.componentType!!");
                    if (Parcelable.class.isAssignableFrom(componentType)) {
                        bundle.putParcelableArray(key, (Parcelable[]) value);
                    } else if (String.class.isAssignableFrom(componentType)) {
                        bundle.putStringArray(key, (String[]) value);
                    } else if (CharSequence.class.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(key, (CharSequence[]) value);
                    } else {
                        if (!Serializable.class.isAssignableFrom(componentType)) {
                            String canonicalName = componentType.getCanonicalName();
                            throw new IllegalArgumentException("Illegal value array type " + canonicalName
                                    + " for key \"" + key + "\"");
                        }
                        bundle.putSerializable(key, (Serializable) value);
                    }
                } else if (value instanceof Serializable) {
                    bundle.putSerializable(key, (Serializable) value);
                } else if (value instanceof IBinder) {
                    bundle.putBinder(key, (IBinder) value);
                } else if (value instanceof Size) {
                    bundle.putSize(key, (Size) value);
                } else {
                    if (!(value instanceof SizeF)) {
                        String canonicalName = value.getClass().getCanonicalName();
                        throw new IllegalArgumentException("Illegal value type " + canonicalName + " for key \"" + key
                                + "\"");
                    }
                    bundle.putSizeF(key, (SizeF) value);
                }
            }
            fragment.setArguments(bundle);
            // Tagged TAG_LOGIN, so showFragment skips this step if a login fragment with that tag
            // is already present.
            showFragment(fragment, "TAG_LOGIN");
        }
    }

    public final AuthenticationViewModel getViewModel() {
        // The cast is needed because the lazy is untyped; the first call creates the view model.
        return (AuthenticationViewModel) viewModel.getValue();
    }

    @Override
    public void onProfileSaved(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // A saved profile goes straight to step 6, the user-info load.
        moveToStep(6);
    }

    @Override
    public void onLoginRequested() {
        // A login request also goes straight to step 6.
        moveToStep(6);
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The first LoginFragment in the list receives the result and the loop stops there. Each
        // ProfileEditFragment met before it instead passes the result to the superclass handler.
        // With a null or empty list the result is not handled here.
        List<Fragment> fragments = UiUtils.getFragments(getSupportFragmentManager());
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof LoginFragment) {
                    fragment.onActivityResult(requestCode, resultCode, intent);
                    return;
                }
                if (fragment instanceof ProfileEditFragment) {
                    super.onActivityResult(requestCode, resultCode, intent);
                }
            }
        }
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // getSavedStep reports 1 when no access token is stored, so without a token back always
        // finishes. Only saved steps 4 and 5 ask for confirmation first.
        if (getViewModel().getSavedStep() != 4 && getViewModel().getSavedStep() != 5) {
            finish();
        } else {
            MessageDialog.Builder builder = new MessageDialog.Builder(this);
            builder.message = getString(R.string.login_or_regist_cancel_message);
            String positiveText = getString(R.string.player_alert_positive_default);
            DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Intrinsics.checkNotNullParameter(dialog, "dialog");
                    dialog.dismiss();
                    AuthenticationActivity activity = AuthenticationActivity.this;
                    // Confirming dismisses the dialog and saves step 1 without calling moveToStep.
                    // The next onCreate restores step 1 while a token is stored.
                    activity.getViewModel().authPref.authStep().set(1);
                }
            };
            builder.positiveText = positiveText;
            builder.positiveListener = positiveListener;
            String negativeText = getString(R.string.cancel);
            // Cancelling only dismisses, through the shared listener.
            DismissClickListener negativeListener = DismissClickListener.INSTANCE;
            builder.negativeText = negativeText;
            builder.negativeListener = negativeListener;
            builder.create().show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AuthenticationBinding binding = (AuthenticationBinding) getBinding();
        // The toolbar becomes the action bar. Each checkNotNull below throws if no action bar is
        // set.
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        // The action bar title stays blank because each step writes its own title into textTitle.
        actionBar.setTitle("");
        ActionBar actionBar2 = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar2);
        actionBar2.setHomeAsUpIndicator(R.drawable.v3_ico_gnb_close);
        ActionBar actionBar3 = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar3);
        actionBar3.setDisplayHomeAsUpEnabled(true);
        int savedStep = getViewModel().getSavedStep();
        binding.toolbar.setNavigationContentDescription(R.string.button_navigation_back_desc);
        // The listener captures the step read here, so its tracking reflects the step the activity
        // opened at, even after moveToStep changes the saved step.
        binding.toolbar.setNavigationOnClickListener(new BackButtonClickListener(savedStep, this));
        // Restores the saved step before the observers below are attached.
        moveToStep(savedStep);
        AuthenticationViewModel model = getViewModel();
        LiveData<AuthStep> stateEvent = model.stateEvent;
        StepHandler stepHandler = new StepHandler(this);
        // Both observers follow this activity's lifecycle: step events go to StepHandler and
        // boolean events go to LoadingToggleHandler, each wrapped with index 0.
        stateEvent.observe(this, new ObserverCallbackForwarder<>(0, stepHandler));
        LiveData<Boolean> booleanEvent = model.booleanEvent;
        LoadingToggleHandler loadingToggleHandler = new LoadingToggleHandler(this);
        booleanEvent.observe(this, new ObserverCallbackForwarder<>(0, loadingToggleHandler));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the options menu on every resume.
        invalidateOptionsMenu();
    }

    /**
     * The terms answer is stored under CAN_ADD_SYRINIA_PLUS_FRIEND, default false, before moving
     * to profile step 5. It writes through this activity's own authPref field, not the view
     * model's.
     */
    @Override
    public void onTermsChecked(boolean z) {
        PreferenceFactory preferenceFactory = authPref;
        // authPref must be assigned before terms are checked; otherwise this throws and neither
        // the preference nor the step changes.
        if (preferenceFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authPref");
            throw null;
        }
        preferenceFactory.booleanPreference("CAN_ADD_SYRINIA_PLUS_FRIEND", false).set(z);
        moveToStep(5);
    }

}
