/*
 * Holds one contact name; the contacts readers create it and set the name.
 */
package prironor.com.lnsinotechschool.model;

/**
 * 手机通讯录中的一个联系人。
 */
public class ContactInfo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
