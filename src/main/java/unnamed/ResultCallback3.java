package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface ResultCallback3 {

    void onResult(@NonNull RefreshLayout refreshLayout);
}
