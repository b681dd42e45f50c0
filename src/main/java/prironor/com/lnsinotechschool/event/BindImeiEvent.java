/*
 * Holds a client id fixed at construction; it is not an IEvent, so IBus cannot post it.
 */
package prironor.com.lnsinotechschool.event;

public class BindImeiEvent {
    private String clientId;

    public BindImeiEvent(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }
}
