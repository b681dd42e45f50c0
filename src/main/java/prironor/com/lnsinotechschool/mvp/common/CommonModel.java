package prironor.com.lnsinotechschool.mvp.common;

import prironor.com.lnsinotechschool.common.BaseModel;

/**
 * 无业务逻辑页面使用的空 Model。
 */
public class CommonModel implements BaseModel {
}
