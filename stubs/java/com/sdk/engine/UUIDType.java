// Stand-in for the device-id SDK's com.sdk.engine.UUIDType (no public artifact): the annotation that marks an int as one of its id-result codes.
package com.sdk.engine;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface UUIDType {
}
