/*
 * Fastjson maps the keys token, seatbid and nbr onto the public fields by their JSONField names,
 * and each seat entry carries a list of bids with a price and notice URLs.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 竞价返回数据类
 */
public class BidResponse {

    /**
     * 竞价返回token
     */
    @JSONField(name = "token")
    public String token;

    /**
     * seatBids数组
     */
    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    /**
     * 无效竞价原因
     */
    @JSONField(name = "nbr")
    public String noBidReason;

    /**
     * One seat entry; its bids come from the JSON key bid and may be null when the key is absent.
     */
    public static class SeatBid {

        /**
         * bids数组
         */
        @JSONField(name = "bid")
        public List<Bid> bids;

        /**
         * A single bid; price stays a string, so callers must parse it before any numeric
         * comparison.
         */
        public static class Bid {

            /**
             * 出价
             */
            @JSONField(name = "price")
            public String price;

            /**
             * 获胜通知URL
             */
            @JSONField(name = "nurl")
            public String noticeUrl;

            /**
             * 失败通知URL
             */
            @JSONField(name = "lurl")
            public String lossUrl;
        }
    }
}
