/* Stand-in for PickTime's DateType (com.codbking.widget.bean): which fields the DatePickDialog lets the user choose. */
package com.codbking.widget.bean;

public enum DateType {
    TYPE_YMD,
    TYPE_HM
}
