/*
 * Turns numbers into decimal strings with fixed rounding rules.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberFormatter {



	/**
	 * Rounds the float's exact binary value half-down to one place: 2.25f is exact, so it gives
	 * 2.2.
	 */
	public static String toOneDecimal(float value) {
		return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_DOWN).toString();
	}

	/**
	 * Rounds up, away from zero, to at most count fraction digits: 1.231 with count 2 gives 1.24.
	 */
	public static String formatDecimal(double num, int count) {
		try {
			DecimalFormat t = new DecimalFormat("0.00");
			t.setMaximumFractionDigits(count);
			t.setGroupingSize(0);//去掉其中的分隔符
			//RoundingMode 表示舍入模式，UP 为进一法。
			t.setRoundingMode(RoundingMode.UP);
			return t.format(num);
		} catch (Exception e) {
			return num + "";
		}
	}
}
