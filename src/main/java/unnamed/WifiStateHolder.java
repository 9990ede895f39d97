/*
 * Pairs an IWiFiState with either a list or a map of AdGroup. Each constructor sets at most one
 * collection, leaving the other getter returning null.
 */
package unnamed;

import com.obraren.business.wifi.state.IWiFiState;

import java.util.List;
import java.util.Map;

public class WifiStateHolder {
    private final IWiFiState state;
    private List<AdGroup> list;
    private Map<String, AdGroup> map;

    public WifiStateHolder(IWiFiState state) {
        this.state = state;
    }

    public IWiFiState getState() {
        return state;
    }

    public Map<String, AdGroup> getMap() {
        return map;
    }

    public List<AdGroup> getList() {
        return list;
    }

    public WifiStateHolder(IWiFiState state, List<AdGroup> list) {
        this.state = state;
        this.list = list;
    }

    public WifiStateHolder(IWiFiState state, Map<String, AdGroup> map) {
        this.state = state;
        this.map = map;
    }

}
