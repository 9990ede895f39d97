package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;

/**
 * The security provider that serves the platform's SecureRandom.
 */
public final class SecurityProvider {

    private final Provider provider;

    private SecurityProvider(Provider provider) {
        this.provider = provider;
    }

    public static SecurityProvider create() throws GeneralSecurityException {
        return new SecurityProvider(SecureRandom.getInstance("SHA1PRNG").getProvider());
    }
}
