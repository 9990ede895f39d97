/*
 * Holds string keys and small integer values, grouped into nested interfaces. Each string is
 * produced by StringHelper.getKey when its class or interface is initialized, while the int values
 * are plain literals.
 */
package unnamed;

import com.obraren.app.StringHelper;

public class WebKeys {

    /**
     * These values come from a method call, so they are not compile-time constants. They cannot be
     * used as switch case labels, and reading one triggers initialization of WebKeys.
     */
    public static final String KEY_1 = StringHelper.getKey("");
    public static final String KEY_2 = StringHelper.getKey("");
    public static final String KEY_3 = StringHelper.getKey("");
    public static final String KEY_4 = StringHelper.getKey("");
    public static final String KEY_5 = StringHelper.getKey("");
    public static final String KEY_6 = StringHelper.getKey("");
    public static final String KEY_7 = StringHelper.getKey("");
    public static final String KEY_8 = StringHelper.getKey("");
    public static final String KEY_9 = StringHelper.getKey("");
    public static final String KEY_10 = StringHelper.getKey("");

    /**
     * Interface fields are implicitly public, static and final, so the repeated modifiers change
     * nothing. Each nested interface's keys are computed only when one of its fields is first
     * read.
     */
    public interface ParamConstants {
        public static final String KEY_1 = StringHelper.getKey("");
        public static final String KEY_2 = StringHelper.getKey("");
        public static final String KEY_3 = StringHelper.getKey("");
        public static final String KEY_4 = StringHelper.getKey("");
    }

    public interface ActionConstants {
        public static final String KEY_1 = StringHelper.getKey("");
        public static final String KEY_2 = StringHelper.getKey("");
        public static final String KEY_3 = StringHelper.getKey("");
        public static final String KEY_4 = StringHelper.getKey("");
    }

    public interface FieldConstants {
        public static final String KEY_1 = StringHelper.getKey("");
        public static final String KEY_2 = StringHelper.getKey("");
        public static final String KEY_3 = StringHelper.getKey("");
        public static final String KEY_4 = StringHelper.getKey("");
    }

    public interface TokenConstants {
        public static final String KEY_1 = StringHelper.getKey("");
    }


    public interface SizeConstants {
        /**
         * Int literals are compile-time constants and are copied into the code that reads them, so
         * changing one requires recompiling those callers.
         */
        public static final int VALUE_1 = 16;
        public static final int VALUE_2 = 4;
        public static final int VALUE_3 = 4;
        public static final int VALUE_4 = 8;
    }

    public interface LayoutConstants {
        public static final int VALUE_1 = 4;
        public static final int VALUE_2 = 8;
    }

    public interface DimensionConstants {
        public static final int VALUE_1 = 4;
        public static final int VALUE_2 = 8;
    }

    public interface UrlConstants {
        public static final String KEY_1 = StringHelper.getKey("");
        public static final String KEY_2 = StringHelper.getKey("");
    }

}
