/*
 * Eight integer state codes, valued 1 through 8, declared as interface constants.
 */
package unnamed;

/**
 * 状态常量
 */
public interface StateConstants {

    int STATE_ONE = 1;

    int STATE_TWO = 2;

    int STATE_THREE = 3;

    int STATE_FOUR = 4;

    int STATE_FIVE = 5;

    int STATE_SIX = 6;

    int STATE_SEVEN = 7;

    int STATE_EIGHT = 8;
}
