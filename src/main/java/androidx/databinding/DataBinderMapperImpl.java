package androidx.databinding;

/**
 * The mapper DataBindingUtil creates in its static initializer. It hands every layout on to the
 * app's own mapper, which in turn brings in the adapters library's mapper through
 * collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralvotro.trunk.DataBinderMapperImpl());
  }
}
