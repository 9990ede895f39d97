package unnamed;

import com.obraren.app.StringHelper;

/**
 * 类描述：字符串表
 */
public interface StringTable {

    /**
     * 标记
     */
    public interface Labels {

        /**
         * 第1条
         */
        String firstLabel = StringHelper.getText("");

        /**
         * 第2条
         */
        String secondLabel = StringHelper.getText("");

        /**
         * 第3条
         */
        String thirdLabel = StringHelper.getText("");

    }

}
