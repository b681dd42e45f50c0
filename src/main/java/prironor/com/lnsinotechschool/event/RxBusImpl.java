/*
 * Event bus built on state inherited from EventBase. register scans an object with EventFind into
 * an EventComposite that owns a fresh CompositeDisposable, stores it keyed by that object, and
 * then replays any cached sticky events to it. unregister disposes that composite and drops the
 * entry. post hands events to the shared SUBJECT. postSticky first caches the event in
 * STICKY_EVENT_MAP under its class and then posts it, so objects registered later still get the
 * latest event of each class.
 */
package prironor.com.lnsinotechschool.event;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import prironor.com.lnsinotechschool.event.inner.EventBase;
import prironor.com.lnsinotechschool.event.inner.EventComposite;
import prironor.com.lnsinotechschool.event.inner.EventFind;

public class RxBusImpl extends EventBase implements IBus {

    /**
     * Map 存放订阅/事件 源.
     */
    private ConcurrentMap<Object, EventComposite> mEventCompositeMap = new ConcurrentHashMap<>();

    /**
     * 注册.
     *
     * @param object 要注册的类
     */
    @Override
    public void register(Object object) {
        // The check runs before the scan, so a null never reaches EventFind or the map.
        if (object == null) {
            throw new NullPointerException("Object to register must not be null.");
        }
        //---> 解析注解生产者、消费者，并返回真实消费者EventComposite <---
        EventComposite composite = EventFind
                .findAnnotatedSubscriberMethods(object, new CompositeDisposable());
        //---> 保存到监听集合 <---
        mEventCompositeMap.put(object, composite);

        // 发送粘性事件
        if (!STICKY_EVENT_MAP.isEmpty()) {
            composite.subscriberSticky(STICKY_EVENT_MAP);
        }
    }

    /**
     * 取消接收事件.
     *
     * @param object 要取消的类
     */
    @Override
    public void unregister(Object object) {
        if (object == null) {
            throw new NullPointerException("Object to register must not be null.");
        }
        // 取消订阅事件.
        EventComposite eventComposite = mEventCompositeMap.get(object);
        // For an object that was never registered, nothing is disposed and the remove does
        // nothing.
        if (eventComposite != null) {
            eventComposite.getCompositeDisposable().dispose();
        }
        // 从Map 中移除.
        mEventCompositeMap.remove(object);
    }

    /**
     * 发送普通事件.
     *
     * @param event event
     */
    @Override
    public void post(IEvent event) {
        // Plain events are not cached, so objects registered later never get them through the
        // sticky replay.
        SUBJECT.onNext(event);
    }

    /**
     * 发送粘性事件.{@link IBus#postSticky(IEvent)}
     *
     * @param event event
     */
    @Override
    public void postSticky(IEvent event) {
        //缓存,并添加取key值
        STICKY_EVENT_MAP.put(event.getClass(), event);
        post(event);
    }
}
