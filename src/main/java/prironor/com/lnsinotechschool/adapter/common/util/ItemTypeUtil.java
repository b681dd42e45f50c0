/*
 * Assigns integer view types to arbitrary type keys, numbering them from zero in the order they
 * are first seen, in a map the caller can supply.
 */
package prironor.com.lnsinotechschool.adapter.common.util;

import android.support.annotation.VisibleForTesting;

import java.util.HashMap;

@VisibleForTesting
public class ItemTypeUtil {

  private HashMap<Object, Integer> mTypePool;

  public ItemTypeUtil() {
  }

  public void setTypePool(HashMap<Object, Integer> typePool) {
    mTypePool = typePool;
  }

  public int getIntType(Object type) {
    if (mTypePool == null) {
      mTypePool = new HashMap<>();
    }
    if (!mTypePool.containsKey(type)) {
      // The current size becomes the new id, so the first three distinct keys get 0, 1 and 2, and
      // a supplied map keeps its existing numbers.
      mTypePool.put(type, mTypePool.size());
    }
    return mTypePool.get(type);
  }
}
