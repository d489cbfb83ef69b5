package androidx.databinding;

/**
 * The mapper the data-binding runtime loads by name (DataBindingUtil); the data-binding compiler generates it, and
 * it adds the app's mapper, which adds its dependencies in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.core.databinding.DataBinderMapperImpl());
  }
}
