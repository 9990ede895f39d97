/*
 * Static helpers that report privacy-agreement choices to the statistics tracker. Each method puts
 * the given integer codes into a new JSONObject under keys from StringHelper.getText. It then
 * sends that object with an event name to StatisticsTracker.track2. The nested interfaces hold the
 * integer codes that callers pass in.
 */
package com.obraren.sceneadsdk.privacyAgreement;

import com.obraren.app.StringHelper;
import com.obraren.tool.statistics.StatisticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivacyTracker {

    /**
     * 行为码
     */
    public interface ActionCode {
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FOUR = 4;
        int CODE_FIVE = 5;
        int CODE_SIX = 6;
    }

    /**
     * 选择码
     */
    public interface ChoiceCode {
        int CODE_FIRST = 1;
        int CODE_SECOND = 2;
    }

    /**
     * 点击区域状态码
     */
    public interface ChoiceState {
        int STATE_FIRST = 1;
        int STATE_SECOND = 2;
        int STATE_THIRD = 3;
    }

    /**
     * 上报用户选择
     * @param choiceCode 选择码
     */
    public static void reportChoice(int choiceCode) {
        JSONObject obj = new JSONObject();
        // A JSONException is only printed, and track2 below still runs, so the event can be sent
        // with an empty payload.
        try {
            obj.put(StringHelper.getText(""), choiceCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsTracker.track2(StringHelper.getText(""), obj);
    }

    /**
     * 上报用户选择
     * @param actionCode 行为码
     * @param choiceCode 选择码
     */
    public static void reportChoicePair(int actionCode, int choiceCode) {
        JSONObject obj = new JSONObject();
        try {
            // The choice code is added before the action code. If the first put throws, the action
            // code is skipped too.
            obj.put(StringHelper.getText(""), choiceCode);
            obj.put(StringHelper.getText(""), actionCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsTracker.track2(StringHelper.getText(""), obj);
    }

    /**
     * 上报结果
     *
     * @param actionCode
     * @param choiceCode
     */
    public static void reportResultPair(int actionCode, int choiceCode) {
        JSONObject obj = new JSONObject();
        try {
            // This is the same two-field payload and ordering as reportChoicePair, so a failed
            // first put again drops both fields.
            obj.put(StringHelper.getText(""), choiceCode);
            obj.put(StringHelper.getText(""), actionCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsTracker.track2(StringHelper.getText(""), obj);
    }
}
