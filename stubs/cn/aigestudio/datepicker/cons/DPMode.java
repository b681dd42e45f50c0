/* Stand-in for DatePicker's DPMode (cn.aigestudio.datepicker.cons): how days may be picked. */
package cn.aigestudio.datepicker.cons;

public enum DPMode {
    SINGLE
}
