package unnamed;

import java.util.List;

/**
 * 场景广告竞价结果：出价与展示上报地址，或失败原因
 */
public class AdResponseData {

    public String bid;

    public String price;

    public List<String> impressionUrls;

    public String errorCode;

    public String errorMsg;
}
