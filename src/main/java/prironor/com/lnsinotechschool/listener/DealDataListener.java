/*
 * Generic callback pair reporting either a processing result or a failure message.
 */
package prironor.com.lnsinotechschool.listener;

/**
 * 数据处理结果的监听
 */
public interface DealDataListener<T> {

    void onSuccess(T result);     //成功

    void onFailed(String msg);    //失败
}
