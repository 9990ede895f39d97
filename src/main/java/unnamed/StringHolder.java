package unnamed;

public class StringHolder {
	String value;

	/**
	 * 获取value值
	 *
	 * @return value 值
	 */
	public String getValue() {
		return value;
	}

	/**
	 * 设置value值
	 *
	 * @param value 传入value值
	 */
	public void setValue(String value) {
		this.value = value;
	}
}
