/*
 * A lazily created singleton holding a SecureRandom and a SecurityProvider. The holder class
 * creates the instance on first access to getInstance. If SecurityProvider.create throws, the
 * exception is kept in initError and provider stays null.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

public final class SecureRandomProvider {


    public SecurityProvider provider;

    public GeneralSecurityException initError = null;

    public SecureRandom random;

    private SecureRandomProvider() {
        this.random = new SecureRandom();
        try {
            provider = SecurityProvider.create();
        } catch (GeneralSecurityException e) {
            initError = e;
        }
    }

    public static final class InstanceHolder {
        private static final SecureRandomProvider INSTANCE = new SecureRandomProvider();

        public static SecureRandomProvider getInstance() {
            return INSTANCE;
        }

    }

}
