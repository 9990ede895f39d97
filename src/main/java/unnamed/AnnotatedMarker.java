package unnamed;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Annotates the entire type by default to enforce all functions should be
 * annotated with @CheckReturnValue unless marked as @CanIgnoreReturnValue.
 */
@CheckReturnValue
@ParametersAreNonnullByDefault
interface AnnotatedMarker {}
