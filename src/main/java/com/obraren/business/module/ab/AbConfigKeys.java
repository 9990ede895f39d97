/*
 * Holds constants for A/B test groups, one nested interface per group, each with a CODE equal to
 * the number in its name. The string fields are computed from StringHelper.getText once, when
 * their interface is first used; some groups also define VALUE and EXTRA. Fields in an interface
 * are implicitly public static final.
 */
package com.obraren.business.module.ab;

import com.obraren.app.StringHelper;

/**
 * AB实验各分组的code及对应取值
 */
public interface AbConfigKeys {

    interface GroupKeys104{
        public final static String KEY = StringHelper.getText("bw==");
        /**
         * Matches the code AbGroupManager uses as the key of its group map.
         */
        public final static int CODE = 104;
    }

    interface GroupKeys102{
        public final static String KEY = StringHelper.getText("bw==");
        public final static int CODE = 102;
    }

    interface GroupKeys71 {
        public final static String KEY = StringHelper.getText("bw==");
        public final static int CODE = 71;
    }

    interface GroupKeys57 {
        public final static String KEY = StringHelper.getText("bA==");
        public final static String VALUE = StringHelper.getText("bw==");
        public final static int CODE = 57;
    }

    interface GroupKeys58 {
        public final static String KEY = StringHelper.getText("bA==");
        public final static String VALUE = StringHelper.getText("bw==");
        public final static String EXTRA = StringHelper.getText("bg==");
        public final static int CODE = 58;
    }

    interface GroupKeys109 {
        public final static String KEY = StringHelper.getText("bw==");
        public final static String VALUE = StringHelper.getText("bA==");
        public final static int CODE = 109;
    }
}
