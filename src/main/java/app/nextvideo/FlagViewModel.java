/*
 * Holds one observable Boolean flag, which has no value until set.
 */
package app.nextvideo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FlagViewModel extends ViewModel {
    public final MutableLiveData<Boolean> flag = new MutableLiveData<>();
}
