/*
 * Serves the library's binding ids to the merged mapper chain while claiming no layouts. Layout
 * lookups answer null or 0 so the chain moves on. The id-to-name lookup reads a lazily built
 * table, and collectDependencies pulls the base adapters mapper into the chain.
 */
package com.dralanor.circumflex.android;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding mapper of the circumflex library. The library has binding variables (its BR) but no
 * layouts of its own, so every layout lookup misses and is left to the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // null tells the merged mapper to try its next mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means the tag names no layout of this library.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id missing from the table gives null, as SparseArray.get does for absent keys.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so the table is filled when first read rather than when the mapper class
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.currentRecipe, "currentRecipe");
      sKeys.put(BR.isLoading, "isLoading");
      sKeys.put(BR.mealPlannerActionButtonType, "mealPlannerActionButtonType");
      sKeys.put(BR.quickInfoTheme, "quickInfoTheme");
      sKeys.put(BR.shouldBeHidden, "shouldBeHidden");
      sKeys.put(BR.theme, "theme");
      sKeys.put(BR.transferButtons, "transferButtons");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }
}
