/*
 * Hands every caller the same bus instance, which is created once when this class loads.
 */
package prironor.com.lnsinotechschool.event;

/**
 * 全局事件总线入口。
 */
public class BusManager {

    private static final IBus bus = new RxBusImpl();

    public static IBus getBus() {
        return bus;
    }
}
