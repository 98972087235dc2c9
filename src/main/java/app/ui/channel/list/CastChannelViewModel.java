package app.ui.channel.list;

import c2.r.c0;
import c2.r.u;

import com.kakao.playball.domain.model.cast.Category;
import com.kakao.playball.domain.model.channel.Channel;

import java.util.List;

public final class CastChannelViewModel extends c0 {

    /**
     * PlayerHeightListener writes the content height into totalCountLiveData.
     */
    public final u<List<Category>> categoriesLiveData = new u<List<Category>>();
    public final u<List<Channel>> channelsLiveData = new u<List<Channel>>();
    public final u<Integer> totalCountLiveData = new u<Integer>();

}
