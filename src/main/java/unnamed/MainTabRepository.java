package unnamed;

import com.obraren.main.tab.bean.MainTabBean;
import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;

/**
 * 首页 tab 配置的数据来源：向服务端请求 tab 列表
 */
public class MainTabRepository {

    /**
     * tab 列表接口（相对服务端主机地址）。首版代码没有给出这个路径：这是占位值，不是服务端的路径
     */
    private static final String MAIN_TAB_PATH = "main/tabs";

    private MainTabRepository() {
    }

    public static void requestMainTabs(IResponse<ArrayList<MainTabBean>> response) {
        RequestFactory.get(MAIN_TAB_PATH).execute(response);
    }
}
