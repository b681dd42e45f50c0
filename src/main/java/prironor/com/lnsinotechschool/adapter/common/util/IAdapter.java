/*
 * Contract for an adapter that holds a list of models, maps each model to a type key, and builds
 * an AdapterItem and converted data for that type.
 */
package prironor.com.lnsinotechschool.adapter.common.util;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import java.util.List;

import prironor.com.lnsinotechschool.adapter.common.item.AdapterItem;

public interface IAdapter<T> {
  List<T> getData();

  void notifyDataSetChanged();

  @Keep
  @NonNull
  AdapterItem createItem(Object type);

  Object getItemType(T t);

  @Keep
  @NonNull
  Object getConvertedData(T data, Object type);

  int getCurrentPosition();

  void setData(@NonNull List<T> data);


}
