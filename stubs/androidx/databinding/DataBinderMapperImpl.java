// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler writes
// for the app (not in the tree): merges the app's generated mapper and, when it is built, the player
// module's mapper.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.kakao.playball.DataBinderMapperImpl());
        addMapper("com.kakao.tv.player.DataBinderMapperImpl");
    }
}
