/*
 * Event bus contract: objects register and unregister, and IEvent instances are posted either
 * plainly or as sticky events.
 */
package prironor.com.lnsinotechschool.event;

public interface IBus {
    void register(Object subscribe);

    void unregister(Object subscribe);

    void post(IEvent event);
    void postSticky(IEvent event);
}
