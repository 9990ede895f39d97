package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 路由服务：提供请求参数值
 */
public interface ParamService extends IProvider {

    String getParamValue();
}
