/*
 * Loading indicator and error tip operations that each implementing view provides.
 */
package prironor.com.lnsinotechschool.common;

public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
