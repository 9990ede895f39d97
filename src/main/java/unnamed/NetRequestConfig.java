/*
 * Shared constants for the network layer. It holds a name for the OkHttp request path and negative
 * error codes for network, server, timeout, parse and cancelled failures. It also holds the name
 * of the Authorization header.
 */
package unnamed;

public interface NetRequestConfig {

    String OK_HTTP_NAME = "NetRequest_OkHttp";


    interface ErrorCode{

        /**
         * 网络错误
         */
        int NETWORK_ERROR = -11110001;

        /**
         * 服务器错误
         */
        int SERVER_ERROR = -11110002;

        /**
         * 超时错误
         */
        int TIMEOUT = -11110003;

        /**
         * 解析错误
         */
        int PARSE_ERROR = -11110004;

        /**
         * 请求已取消
         */
        int CANCELLED = -11110005;
    }

    interface Header {
        String AUTHORIZATION_HEADER = "Authorization";
    }

}
