/*
 * Holds app-wide values: a mutable static login flag that starts false, a key string for the home
 * tab position, and the fifteen licence class codes.
 */
package prironor.com.lnsinotechschool.constants;

/**
 * 全局常量与状态。
 */
public class Finallay {

    public static boolean isLogin = false;

    public static final String HOME_CURRENT_TAB_POSITION = "HOME_CURRENT_TAB_POSITION";

    /**
     * 准驾车型（最多 15 项，AddPlaceActivity 的多选框按 15 项建）。
     */
    public static String[] itemCx = {"A1", "A2", "A3", "B1", "B2", "C1", "C2", "C3", "C4", "C5", "D", "E", "F", "M", "N"};
}
