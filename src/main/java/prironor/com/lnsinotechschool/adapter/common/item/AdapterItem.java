package prironor.com.lnsinotechschool.adapter.common.item;

import android.support.annotation.LayoutRes;
import android.view.View;

/**
 * handleData uses the views found in bindViews, so bindViews must run before handleData for an
 * item.
 */
public interface AdapterItem<T> {

  /** 返回 item 的布局 id(Layout id). */
  @LayoutRes
  int getLayoutResId();

  /** 找到 View 资源. */
  void bindViews(View rootView);

  /** 为 View(s) 设定必要的参数或固定值. */
  void setViews();

  /** 根据数据对 View(s) 进行适当的设定值动作. */
  void handleData(T model, int position);
}
