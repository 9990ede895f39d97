/*
 * Mutable holder for a single String value, null until setValue is called.
 */
package unnamed;

/**
 * 数值持有器
 *
 */
public class ValueHolder {

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
