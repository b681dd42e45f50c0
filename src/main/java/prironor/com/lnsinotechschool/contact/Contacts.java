/*
 * Holds one searchable name. The coach search creates it and only reads it back.
 */
package prironor.com.lnsinotechschool.contact;

/**
 * 可搜索的联系人（按名字）。
 */
public class Contacts {
    private String name;

    public Contacts(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
