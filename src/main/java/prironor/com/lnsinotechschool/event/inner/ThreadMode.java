/*
 * Names the thread a subscriber callback may run on. Only the main thread is defined.
 */
package prironor.com.lnsinotechschool.event.inner;

/**
 * 订阅方法的回调线程。
 */
public enum ThreadMode {
    MAIN_THREAD
}
