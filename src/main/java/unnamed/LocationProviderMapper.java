package unnamed;

import android.location.LocationManager;

/**
 * LocationManager的映射函数
 *
 */
public final class LocationProviderMapper implements Chainable {

    public static final LocationProviderMapper INSTANCE = new LocationProviderMapper();

    private LocationProviderMapper() {
    }

    @Override
    public final Object apply(Object locationManager) {
        return LocationStateChecker.access$4900((LocationManager) locationManager);
    }

    @Override
    public Chainable andThen(Chainable other) {
        return Chainables.andThen(this, other);
    }

    @Override
    public Chainable compose(Chainable other) {
        return Chainables.compose(this, other);
    }
}
