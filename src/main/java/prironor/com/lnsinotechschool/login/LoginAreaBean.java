/*
 * Data holder for one server area, filled by fastjson from the area list response through these
 * setters.
 */
package prironor.com.lnsinotechschool.login;

/**
 * 服务器地区集合
 */
public class LoginAreaBean {
	private String TU_ID;//地区代码
	/**
	 * Area code sent as dqbh with the login request.
	 */
	private String TU_DQBH;
	private String TU_DQMC;//名字
	private String TU_URL;//对应的服务器地址

	public String getTU_URL() {
		return TU_URL;
	}

	public void setTU_URL(String TU_URL) {
		this.TU_URL = TU_URL;
	}

	public String getTU_DQMC() {
		return TU_DQMC;
	}
	public void setTU_DQMC(String TU_DQMC) {
		this.TU_DQMC = TU_DQMC;
	}
	public String getTU_ID() {
		return TU_ID;
	}
	public void setTU_ID(String TU_ID) {
		this.TU_ID = TU_ID;
	}
	public String getTU_DQBH() {
		return TU_DQBH;
	}
	public void setTU_DQBH(String TU_DQBH) {
		this.TU_DQBH = TU_DQBH;
	}

}
