package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil looks up by name (normally written by the data-binding
 * compiler): it holds the app's layout-to-binding table.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new jp.calterio.android.quocardpay.DataBinderMapperImpl());
    }
}
