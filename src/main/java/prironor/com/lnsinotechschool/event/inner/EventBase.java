/*
 * Shares one event stream and one sticky-event map with all bus classes through static fields.
 */
package prironor.com.lnsinotechschool.event.inner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import prironor.com.lnsinotechschool.event.IEvent;

/**
 * 总线共用的事件流与粘性事件缓存（每个事件类一条）。
 */
public class EventBase {

    /**
     * toSerialized lets events be pushed from several threads at once without breaking the
     * stream's ordering rules.
     */
    protected static final Subject<Object> SUBJECT = PublishSubject.create().toSerialized();

    /**
     * A concurrent map, so sticky events can be stored and read from different threads.
     */
    protected static final Map<Class<?>, IEvent> STICKY_EVENT_MAP = new ConcurrentHashMap<>();
}
