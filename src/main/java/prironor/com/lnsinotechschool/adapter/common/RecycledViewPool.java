/*
 * Adds to the RecyclerView pool a shared, mutable map from item-type keys to integer view types.
 */
package prironor.com.lnsinotechschool.adapter.common;

import android.support.v7.widget.RecyclerView;

import java.util.HashMap;

public class RecycledViewPool extends RecyclerView.RecycledViewPool{

  private HashMap<Object, Integer> typePool = new HashMap<>();

  public HashMap<Object, Integer> getTypePool() {
    return typePool;
  }

}
