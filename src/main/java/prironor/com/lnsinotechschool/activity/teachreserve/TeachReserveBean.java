/*
 * Row type for the teach-reserve list; it declares no fields.
 */
package prironor.com.lnsinotechschool.activity.teachreserve;

public class TeachReserveBean {
}
