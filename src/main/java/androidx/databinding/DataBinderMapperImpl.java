package androidx.databinding;

/**
 * The app's mapper, the one DataBindingUtil loads: it asks each module's own mapper in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.fh.wifisecretary.DataBinderMapperImpl());
    addMapper(new com.syrerix.videobilibiliplayer.DataBinderMapperImpl());
  }
}
