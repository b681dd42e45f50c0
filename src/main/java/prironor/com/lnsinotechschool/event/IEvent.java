package prironor.com.lnsinotechschool.event;

/**
 * 往总线投递数据时，必须继承此接口。
 */
public interface IEvent {
}
