// Stand-in for the H5 game SDK (com.cyvaza.opensdk): the game platform settings the app gives the SDK
package com.cyvaza.opensdk;

public class GameConfig {

    private final GameService service;
    private final boolean inMemoryMode;

    public GameConfig(GameService service, boolean inMemoryMode) {
        this.service = service;
        this.inMemoryMode = inMemoryMode;
    }

    public GameService getService() {
        return service;
    }

    /** true: the user's game data is kept in memory only, not in preferences */
    public boolean isInMemoryMode() {
        return inMemoryMode;
    }
}
