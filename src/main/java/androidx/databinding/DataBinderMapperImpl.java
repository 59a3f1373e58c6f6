/*
 * Registers the app package's generated mapper with the merged mapper, so that layout lookups
 * reach that package's bindings.
 */
package androidx.databinding;

/** The root mapper DataBindingUtil instantiates; the data binding compiler writes this into every app. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tordeno.android.golfer.brand.DataBinderMapperImpl());
  }
}
