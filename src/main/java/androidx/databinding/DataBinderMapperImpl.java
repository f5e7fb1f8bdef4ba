package androidx.databinding;

/** The app's mapper (data binding's generated code): the vlc module's mapper and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.prilazo.alto.player.vlc.DataBinderMapperImpl());
    }
}
