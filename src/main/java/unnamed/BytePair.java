package unnamed;

/**Class that contains byte keys pair
 * key - secure key
 * iv - initialization vector
 */
final class BytePair {
    private final byte[] keyBytes;
    private final byte[] ivBytes;

    BytePair(byte[] key, byte[] iv){
        this.keyBytes=key;
        this.ivBytes=iv;
    }


    public byte[] getKeyBytes() {
        return keyBytes;
    }

    public byte[] getIvBytes() {
        return ivBytes;
    }
}
