/*
 * Checks once, when the class loads, whether the data binding ObservableList class can be found,
 * and exposes the result as a constant.
 */
package prironor.com.lnsinotechschool.adapter.common.util;

public class DataBindingJudgement {
  static {
    boolean supportDataBinding = false;
    try {
      Class.forName("android.databinding.ObservableList");
      supportDataBinding = true;
    } catch (ClassNotFoundException e) {
    }
    SUPPORT_DATABINDING = supportDataBinding;
  }

  public static final boolean SUPPORT_DATABINDING;
}
