// Stand-in for Cheetah Mobile's KInfoc SDK com.cm.base.infoc.data.UploadPolicy (not served): when data may be uploaded.
package com.cm.base.infoc.data;

public enum UploadPolicy {
    All
}
