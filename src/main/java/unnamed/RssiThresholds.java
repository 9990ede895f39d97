package unnamed;

/**
 * Two RSSI thresholds in dBm; values nearer zero mean a stronger signal.
 */
public interface RssiThresholds {
    int STRONG_RSSI = -50;  //信号强度一般范围0~-100,信号强可以采取-50,弱信号采取-70
    int WEAK_RSSI = -70;
}
