package unnamed;

final class CountingHolder extends IntPair {

    private final Payload payload;
    private int count;

    CountingHolder(int key, int val, Payload payload) {
        super(key, val);
        this.payload = payload;
    }

    int getCount() {
        return count;
    }

    Payload getPayload() {
        return payload;
    }

    void increment() {
        count++;
    }
}
