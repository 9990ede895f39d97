// Stand-in for the cmgame SDK (com.cmcm.cmgame), which no registry serves: the game SDK info bean (the app reads it as a whole).
package com.cmcm.cmgame.gamedata.bean;

/**
 * Game SDK information, as the game server's "data" object.
 */
public class CmGameSdkInfo {
}
