package prironor.com.lnsinotechschool.activity.earea;

/**
 * 区域Bean类
 */
public class EAreaBean {
}
