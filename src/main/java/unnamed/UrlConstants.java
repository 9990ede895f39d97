/*
 * Holds string constants for the app's web pages: most are paths relative to one frontend service,
 * told apart by the funid query value, and a few are absolute. Plain literal fields are
 * compile-time constants, while the fields that call Bucket or ChannelReader are computed once
 * when the interface is initialized, so the prdid and channel they carry stay fixed from then on.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

public interface UrlConstants {
    String FUNID_7_URL  = "huyi_frontend_service/common?funid=7&appid=1";
    String FUNID_134_URL  = "huyi_frontend_service/common?funid=134&appid=1";
    String FUNID_131_URL  = "huyi_frontend_service/common?funid=131&appid=1";

    String FUNID_73_URL  = "huyi_frontend_service/common?funid=73&appid=1";
    String FUNID_20_URL = "huyi_frontend_service/common?funid=20&appid=1";

    String FUNID_54_URL = "huyi_frontend_service/common?funid=54&appid=1";

    String FUNID_46_TAB_URL = "huyi_frontend_service/common?funid=46&appid=1&type=2&tab=1";

    String FUNID_11_URL = "huyi_frontend_service/common?funid=11&appid=1";

    /** 退出弹窗 */
    String EXIT_POPUP_URL = "huyi_frontend_service/common?funid=44&appid=1&sa_page_enter=%E9%80%80%E5%87%BA%E5%BC%B9%E7%AA%97";
    String FUNID_50_URL = "huyi_frontend_service/common?funid=50&appid=1";
    String FUNID_95_BACK_URL = "huyi_frontend_service/common?funid=95&appid=1&type=2&tab=1&back=1";
    /**
     * Ends with an empty topicId value, so callers append the id; FUNID_135_TYPE_URL likewise ends
     * at type=.
     */
    String TOPIC_URL = "huyi_frontend_service/common?funid=130&appid=1&ifJnStep=1&topicId=";
    String FUNID_51_URL = "huyi_frontend_service/common?funid=51&appid=1";
    String FUNID_135_TYPE_URL = "huyi_frontend_service/common?funid=135&appid=1&type=";
    String CALENDAR_URL = "https://quiz.host-one.example/question-frontend/calendar/index";

    /**
     * Carries a fixed prdid in its query, unlike the FUNID_30 and FUNID_59 paths, which read it
     * from Bucket.
     */
    String LUCKY_STAR_MARKET_URL = "huyi_frontend_service/files/html/lucky_star_market/index.html?scene=CheckScene&prdid=18503";


    String FUNID_10_URL = "huyi_frontend_service/common?funid=10&appid=1";

    String FUNID_6_URL = "huyi_frontend_service/common?funid=6&appid=1";
    String FUNID_50_ALT_URL = "huyi_frontend_service/common?funid=50&appid=1";

    /**
     * Concatenation with a method call is not a constant expression, so this value is built at
     * interface initialization rather than inlined into callers.
     */
    String FUNID_30_TYPE1_URL = "huyi_frontend_service/common?funid=30&appid=1&prdid=" + com.obraren.tool.bucket.Bucket.getInstance().getPrdId() + "&type=1";
    String FUNID_30_TYPE2_URL = "huyi_frontend_service/common?funid=30&appid=1&prdid=" + com.obraren.tool.bucket.Bucket.getInstance().getPrdId() + "&type=2";
    String FUNID_30_TYPE3_URL = "huyi_frontend_service/common?funid=30&appid=1&prdid=" + com.obraren.tool.bucket.Bucket.getInstance().getPrdId() + "&type=3";

    String FUNID_59_URL = "huyi_frontend_service/common?funid=59&appid=1&prdid=" + com.obraren.tool.bucket.Bucket.getInstance().getPrdId();

    /** 协议 */
    String AGREEMENT_URL = String.format(Locale.CHINA, "https://portal.host-two.example/scenead-frontend/qa/agreement?prdid=%s&channel=%s",
            com.obraren.tool.bucket.Bucket.getInstance().getPrdId(), ChannelReader.getChannel(Utils.getApp()));

    /** 隐私政策 */
    String POLICY_URL = String.format(Locale.CHINA, "https://portal.host-two.example/scenead-frontend/qa/policy?prdid=%s&channel=%s",
            com.obraren.tool.bucket.Bucket.getInstance().getPrdId(), ChannelReader.getChannel(Utils.getApp()));
}
