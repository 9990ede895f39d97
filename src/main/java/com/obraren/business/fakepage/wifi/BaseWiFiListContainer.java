/*
 * Custom FrameLayout that shows scanned Wi-Fi entries in a vertical RecyclerView, with an overlay
 * for the no-Wi-Fi states. XML attributes set the container background, the item and dialog
 * layouts handed to WiFiInfoAdapter, and whether the title and refresh icon are shown. Callers
 * switch between showWiFiList and the show, hide and set methods for the no-Wi-Fi state view.
 */
package com.obraren.business.fakepage.wifi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.business.R;
import com.obraren.business.databinding.LayoutFakeCommonWifiListContainerBinding;
import com.obraren.business.fakepage.wifi.adapter.WiFiInfoAdapter;
import com.obraren.business.wifi.state.IWiFiState;

import java.util.List;

import unnamed.AdGroup;

public class BaseWiFiListContainer extends FrameLayout {
    private final Drawable backgroundDrawable;
    private final LayoutFakeCommonWifiListContainerBinding binding;
    private RecyclerView recyclerView;
    private WiFiInfoAdapter adapter;
    @LayoutRes
    private final int itemLayout;
    @LayoutRes
    private final int dialogLayout;
    private final boolean showTitle;

    public BaseWiFiListContainer(@NonNull Context context) {
        this(context, null);
    }

    public BaseWiFiListContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All attributes are read before inflation because initViews uses them. Missing layout
     * attributes default to resource id 0, and show_title defaults to false.
     */
    public BaseWiFiListContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseWiFiListContainer);
        backgroundDrawable = typedArray.getDrawable(R.styleable.BaseWiFiListContainer_recyclerview_background);
        itemLayout = typedArray.getResourceId(R.styleable.BaseWiFiListContainer_item_layout, 0);
        dialogLayout = typedArray.getResourceId(R.styleable.BaseWiFiListContainer_dialog_layout, 0);
        showTitle = typedArray.getBoolean(R.styleable.BaseWiFiListContainer_show_title, false);
        // The TypedArray is recycled right after the last read. The drawable obtained from it
        // stays usable.
        typedArray.recycle();
        binding = LayoutFakeCommonWifiListContainerBinding.inflate(LayoutInflater.from(context), this, true);
        initViews();
    }

    private void initViews() {
        // If the attribute is absent, backgroundDrawable is null and the container has no
        // background.
        setBackground(backgroundDrawable);

        // The title and refresh icon are only ever made visible here. With showTitle false they
        // keep whatever visibility the inflated layout gives them.
        if (showTitle) {
            binding.topTitle.setVisibility(VISIBLE);
            binding.icWifiRefresh.setVisibility(VISIBLE);
        }

        recyclerView = binding.fakeWifiListRecyclerview;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WiFiInfoAdapter(itemLayout, dialogLayout);
        recyclerView.setAdapter(adapter);
        // onChanged fires only for full data-set change notifications, and the list then jumps
        // back to the top. Item-range notifications do not reach this override.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                recyclerView.scrollToPosition(0);
            }
        });
    }


    public ImageView getRefreshIcon() {
        return binding.icWifiRefresh;
    }

    public void hideNoWifiState() {
        binding.noOpenWifiState.setVisibility(GONE);
    }

    /**
     * Makes the list visible but does not hide the no-Wi-Fi overlay, so callers pair this with
     * hideNoWifiState.
     */
    public void showWiFiList(List<AdGroup> wiFiInfoList) {
        recyclerView.setVisibility(VISIBLE);
        adapter.refresh(wiFiInfoList);
    }

    public void setNoWifiBackground(@DrawableRes int rid) {
        binding.noOpenWifiState.getFastOpenView().setBackgroundResource(rid);
    }

    public void setNoWifiState(IWiFiState state) {
        binding.noOpenWifiState.setState(state);
    }

    public void showNoWifiState() {
        binding.noOpenWifiState.setVisibility(VISIBLE);
    }
}
