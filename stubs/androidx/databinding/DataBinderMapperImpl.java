// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler writes
// for the app (not in the tree): merges the app's mapper (or, while it is left out, its layout table:
// AppLayoutTableMapper) and the player module's mapper.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        if (!addMapper("com.kakao.playball.DataBinderMapperImpl")) {
            addMapper(new AppLayoutTableMapper());
        }
        addMapper("com.kakao.tv.player.DataBinderMapperImpl");
    }
}
