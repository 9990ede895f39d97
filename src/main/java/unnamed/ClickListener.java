package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 加载更多监听
 */
public interface ClickListener {
    void onClick(@NonNull RefreshLayout refreshLayout);
}
