package unnamed;

/**
 * Generates keys from the hash code of the given string
 */
public class HashCodeKeyGenerator implements StringTransformer {

    @Override
    public String generate(String uri) {
        return String.valueOf(uri.hashCode());
    }

}
