/*
 * Mutable cell for a picture grid. plus defaults to false, so a new cell counts as a picture cell
 * until it is set.
 */
package prironor.com.lnsinotechschool.model;

/**
 * 合同图片格子：path 为图片路径或地址，plus 为末尾的“添加”格。
 */
public class ContractInfo {
    private String path;
    private boolean plus;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isPlus() {
        return plus;
    }

    public void setPlus(boolean plus) {
        this.plus = plus;
    }
}
