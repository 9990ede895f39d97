/*
 * Gson response model that maps the JSON "data" field into a CmGameSdkInfo returned by its getter.
 */
package unnamed;

import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.google.gson.annotations.SerializedName;

public class GameSdkInfoResponse extends BaseResponse {

    @SerializedName("data")
    private CmGameSdkInfo gameSdkInfo;

    public CmGameSdkInfo getGameSdkInfo() {
        return gameSdkInfo;
    }
}
