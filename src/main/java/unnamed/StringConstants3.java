/*
 * Holds text constants, each filled by a StringHelper.getText call when its interface is
 * initialized. There are 75 at the top level and more in three nested interfaces. The TEXT fields
 * are not compile-time constants, so the first read of any one of them initializes its interface
 * and runs every getText call declared there. The values then stay fixed.
 */
package unnamed;

import com.obraren.app.StringHelper;

public interface StringConstants3 {
	/**
	 * Interface fields are implicitly public static final. Inside a nested interface, an
	 * unqualified TEXT_1 refers to the nested field, which hides this one.
	 */
	String TEXT_1 = StringHelper.getText("");
	String TEXT_2 = StringHelper.getText("");
	String TEXT_3 = StringHelper.getText("");
	String TEXT_4 = StringHelper.getText("");
	String TEXT_5 = StringHelper.getText("");
	String TEXT_6 = StringHelper.getText("");
	String TEXT_7 = StringHelper.getText("");
	String TEXT_8 = StringHelper.getText("");
	String TEXT_9 = StringHelper.getText("");
	String TEXT_10 = StringHelper.getText("");
	String TEXT_11 = StringHelper.getText("");
	String TEXT_12 = StringHelper.getText("");
	String TEXT_13 = StringHelper.getText("");
	String TEXT_14 = StringHelper.getText("");
	String TEXT_15 = StringHelper.getText("");
	String TEXT_16 = StringHelper.getText("");
	String TEXT_17 = StringHelper.getText("");
	String TEXT_18 = StringHelper.getText("");
	String TEXT_19 = StringHelper.getText("");
	String TEXT_20 = StringHelper.getText("");
	String TEXT_21 = StringHelper.getText("");
	String TEXT_22 = StringHelper.getText("");
	String TEXT_23 = StringHelper.getText("");
	String TEXT_24 = StringHelper.getText("");
	String TEXT_25 = StringHelper.getText("");
	String TEXT_26 = StringHelper.getText("");
	String TEXT_27 = StringHelper.getText("");
	String TEXT_28 = StringHelper.getText("");
	String TEXT_29 = StringHelper.getText("");
	String TEXT_30 = StringHelper.getText("");
	String TEXT_31 = StringHelper.getText("");
	String TEXT_32 = StringHelper.getText("");
	String TEXT_33 = StringHelper.getText("");
	String TEXT_34 = StringHelper.getText("");
	String TEXT_35 = StringHelper.getText("");
	String TEXT_36 = StringHelper.getText("");
	String TEXT_37 = StringHelper.getText("");
	String TEXT_38 = StringHelper.getText("");
	String TEXT_39 = StringHelper.getText("");
	String TEXT_40 = StringHelper.getText("");
	String TEXT_41 = StringHelper.getText("");
	String TEXT_42 = StringHelper.getText("");
	String TEXT_43 = StringHelper.getText("");
	String TEXT_44 = StringHelper.getText("");
	String TEXT_45 = StringHelper.getText("");
	String TEXT_46 = StringHelper.getText("");
	String TEXT_47 = StringHelper.getText("");
	String TEXT_48 = StringHelper.getText("");
	String TEXT_49 = StringHelper.getText("");
	String TEXT_50 = StringHelper.getText("");
	String TEXT_51 = StringHelper.getText("");
	String TEXT_52 = StringHelper.getText("");
	String TEXT_53 = StringHelper.getText("");
	String TEXT_54 = StringHelper.getText("");
	String TEXT_55 = StringHelper.getText("");
	String TEXT_56 = StringHelper.getText("");
	String TEXT_57 = StringHelper.getText("");
	String TEXT_58 = StringHelper.getText("");
	String TEXT_59 = StringHelper.getText("");
	String TEXT_60 = StringHelper.getText("");
	String TEXT_61 = StringHelper.getText("");
	String TEXT_62 = StringHelper.getText("");
	String TEXT_63 = StringHelper.getText("");
	String TEXT_64 = StringHelper.getText("");
	String TEXT_65 = StringHelper.getText("");
	String TEXT_66 = StringHelper.getText("");
	String TEXT_67 = StringHelper.getText("");
	String TEXT_68 = StringHelper.getText("");
	String TEXT_69 = StringHelper.getText("");
	String TEXT_70 = StringHelper.getText("");
	String TEXT_71 = StringHelper.getText("");
	String TEXT_72 = StringHelper.getText("");
	String TEXT_73 = StringHelper.getText("");
	String TEXT_74 = StringHelper.getText("");
	String TEXT_75 = StringHelper.getText("");

	/**
	 * Status texts plus int states; the states run from 1 to 6 and then 9, with no 7 or 8.
	 */
	public interface DownloadStatus {
		String TEXT_1 = StringHelper.getText("");
		String TEXT_2 = StringHelper.getText("");
		String TEXT_3 = StringHelper.getText("");
		String TEXT_4 = StringHelper.getText("");
		String TEXT_5 = StringHelper.getText("");
		String TEXT_6 = StringHelper.getText("");
		String TEXT_7 = StringHelper.getText("");
		String TEXT_8 = StringHelper.getText("");
		String TEXT_9 = StringHelper.getText("");
		String TEXT_10 = StringHelper.getText("");
		String TEXT_11 = StringHelper.getText("");
		String TEXT_12 = StringHelper.getText("");

		/**
		 * These int literals are compile-time constants, so callers copy them in at build time.
		 * Reading them never initializes DownloadStatus, and changing a value means rebuilding the
		 * callers.
		 */
		int STATE_1 = 1;
		int STATE_2 = 2;
		int STATE_3 = 3;
		int STATE_4 = 4;
		int STATE_5 = 5;
		int STATE_6 = 6;
		int STATE_9 = 9;
	}

	/**
	 * Nested interfaces initialize on their own, so these calls run only when a field here is
	 * first read.
	 */
	public interface StringGroupA {
		String TEXT_1 = StringHelper.getText("");
		String TEXT_2 = StringHelper.getText("");
		String TEXT_3 = StringHelper.getText("");
	}

	/**
	 * Follows the same pattern as StringGroupA, with two fields.
	 */
	public interface StringGroupB {
		String TEXT_1 = StringHelper.getText("");
		String TEXT_2 = StringHelper.getText("");
	}
}
