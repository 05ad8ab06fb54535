/*
 * Builds the merged mapper by adding the app's own mapper once, at construction; every lookup then
 * goes through MergedDataBinderMapper.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it hands layouts on to the app's mapper, which adds the
 * mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelranex.DataBinderMapperImpl());
  }
}
