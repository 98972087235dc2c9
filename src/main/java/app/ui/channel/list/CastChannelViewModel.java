/*
 * Holds three observable values: a category list, a channel list and a total count. Each starts
 * with no value, and its observers are notified whenever a value is set.
 */
package app.ui.channel.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kakao.playball.domain.model.cast.Category;
import com.kakao.playball.domain.model.channel.Channel;

import java.util.List;

public final class CastChannelViewModel extends ViewModel {

    public final MutableLiveData<List<Category>> categoriesLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<Channel>> channelsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> totalCountLiveData = new MutableLiveData<>();

}
