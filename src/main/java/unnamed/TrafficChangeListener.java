package unnamed;

public interface TrafficChangeListener {
    void invoke();
}
