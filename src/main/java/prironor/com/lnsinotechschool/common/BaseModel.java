/*
 * Empty marker interface with no methods, for model classes.
 */
package prironor.com.lnsinotechschool.common;

public interface BaseModel {
}
