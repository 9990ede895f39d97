/*
 * Callback interface with one method that is handed a non-null RefreshLayout.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface RefreshListener {

    void onResult(@NonNull RefreshLayout refreshLayout);
}
