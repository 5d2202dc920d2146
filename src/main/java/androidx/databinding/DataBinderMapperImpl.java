package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: the app's layouts (and, through them, the
 * library's base adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new gb.cydatra.pro.DataBinderMapperImpl());
    }
}
