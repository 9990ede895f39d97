package unnamed;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("resp_common")
    private CommonResponse respCommon;

    public CommonResponse getRespCommon() {
        return respCommon;
    }

    public boolean isSuccess() {
        return respCommon != null && respCommon.ret == 0;
    }

    public static class CommonResponse {
        @SerializedName("ret")
        private int ret;

        public int getRet() {
            return ret;
        }

    }
}
