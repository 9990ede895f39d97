// Stand-in for the cmgame SDK (com.cmcm.cmgame), which no registry serves: the game classification tabs bean (the app reads it as a whole).
package com.cmcm.cmgame.gamedata.bean;

/**
 * Game classification tabs, as the game server's "data" object.
 */
public class CmGameClassifyTabsInfo {
}
