package androidx.databinding;

/** The mapper that DataBindingUtil creates: it hands each layout to this app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new net.tornevan.wakening.DataBinderMapperImpl());
    }
}
