/*
 * Hands one SettingPref to view models that ViewModelProvider creates through this factory; only
 * RelateClipListViewModel is supported.
 */
package com.kakao.playball.viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.viewmodel.RelateClipListViewModel;

public class SettingPrefFactory extends ViewModelProvider.NewInstanceFactory {

    public SettingPref settingPref;

    public SettingPrefFactory(SettingPref settingPref) {
        this.settingPref = settingPref;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Each call builds a new instance sharing the same settingPref; any other requested class
        // throws IllegalArgumentException.
        if (RelateClipListViewModel.class.isAssignableFrom(modelClass)) {
            // noinspection unchecked
            return (T) new RelateClipListViewModel(settingPref);
        }

        throw new IllegalArgumentException("Cannot create an instance of" + modelClass);
    }
}
