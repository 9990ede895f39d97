/*
 * Extends NoMoreDataSetter with setNoMoreData, restricted to library and subclass use.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface NoMoreDataCallback extends NoMoreDataSetter {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
