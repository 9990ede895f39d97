package unnamed;

import anetwork.channel.statist.StatisticData;

public class NetworkStats {

    public static interface StatsProvider {
        /**
         * Get the statistic data.
         *
         * @return StatisticData.
         */
        StatisticData getStatisticData();

        int getCode();

        /**
         * Get a human readable description.
         */
        String getDesc();

    }

    public static interface DataSource2 {
        int getLength();

        byte[] getBytes();

        int getSize();

        int getFlags();

        /**
         * Get a human readable description
         *
         * @return String description
         */
        String getDesc();

    }
}
