/*
 * Builds request URLs by appending a path name to a base: getUrl uses the mutable regional root
 * guo_rong, and getLoginArea uses the address at index 0 from XzzUrlUtils.
 */
package prironor.com.lnsinotechschool.utils;

import com.solbenor.xzzlibrary.XzzUrlUtils;

/**
 * 服务器地址。guo_rong 为当前地区服务器的根地址（以 "/" 结尾），登录前由地区列表得到。
 */
public class UrlUtils {

    public static String guo_rong = "";

    public static String getUrl(String name) {
        // While guo_rong is still "", the result is just name.
        return guo_rong + name;
    }

    /**
     * 中心服务器地址由本地库给出，与所选地区无关。
     */
    public static String getLoginArea(String name) {
        return new XzzUrlUtils().getUrl(0) + name;
    }
}
