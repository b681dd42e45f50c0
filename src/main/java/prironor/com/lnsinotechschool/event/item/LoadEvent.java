/*
 * Empty IEvent with no data; only its type distinguishes it.
 */
package prironor.com.lnsinotechschool.event.item;

import prironor.com.lnsinotechschool.event.IEvent;

public class LoadEvent implements IEvent {
}
