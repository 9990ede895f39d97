package unnamed;

/**
 * Holds one lowercase brand name constant, implicitly public static final.
 */
public interface BrandConstants {
    String BRAND_OPPO = "oppo";
}
