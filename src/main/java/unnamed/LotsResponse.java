package unnamed;

import java.util.List;

/**
 * 场景广告竞价请求体：平台竞价 token 与所请求的广告位
 */
public class LotsResponse {

    public String token;

    public List<String> adsLots;
}
