package prironor.com.lnsinotechschool.activity.carwarning;

/**
 * One row of the alarm statistics: the alarm type label and its count.
 */
public class WarningBean {

    private String type;
    private String num;

    public WarningBean(String type, String num) {
        this.type = type;
        this.num = num;
    }

    public String getType() {
        return type;
    }

    public String getNum() {
        return num;
    }
}
