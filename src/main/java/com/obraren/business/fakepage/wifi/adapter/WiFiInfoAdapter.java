/*
 * Shows a list of WiFi entries and opens a connect dialog when the user taps one. Each row is
 * bound from one AdGroup: the SSID and connected flag come from getFirst(), and getKey() being
 * non-empty picks the icon, the tip text and which dialog constructor is used. onBindViewHolder
 * stores the row position as the item view's tag, and the click listener reads that tag back to
 * find the same entry in mWiFiList. refresh swaps in a new list and redraws every row.
 */
package com.obraren.business.fakepage.wifi.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.app.StringHelper;
import com.obraren.business.R;
import com.obraren.business.wifi.dailog.ConnectWiFiDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdGroup;

public class WiFiInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @LayoutRes
    private final int mLayoutId;
    /**
     * Layout passed to every ConnectWiFiDialog this adapter opens; the row layout is mLayoutId.
     */
    @LayoutRes
    private int mDialogLayoutId;
    /**
     * Starts empty so getItemCount returns 0 before the first refresh; refresh later replaces the
     * reference with the caller's list.
     */
    private List<AdGroup> mWiFiList = new ArrayList<>();

    public WiFiInfoAdapter(@LayoutRes int layoutid, @LayoutRes int dialogLayoutId) {
        mLayoutId = layoutid;
        mDialogLayoutId = dialogLayoutId;
    }

    @Override
    public int getItemCount() {
        return mWiFiList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates WiFiViewHolder.
        WiFiViewHolder wiFiViewHolder = (WiFiViewHolder) holder;
        AdGroup adGroup = mWiFiList.get(position);
        wiFiViewHolder.ssidView.setText(adGroup.getFirst().ssid);
        // A non-empty key selects the no-password icon; a null or empty key falls back to the
        // signal icon.
        if (!TextUtils.isEmpty(adGroup.getKey())) {
            wiFiViewHolder.iconView.setImageResource(R.drawable.ic_wifi_no_pwd);
        } else {
            wiFiViewHolder.iconView.setImageResource(R.drawable.ic_wifi_signal);
        }

        // Three exclusive states: connected shows the check mark and tip, a non-empty key shows
        // only the tip, and anything else hides both.
        if (adGroup.getFirst().connected) {//已连接
            wiFiViewHolder.linkCheckedView.setVisibility(View.VISIBLE);

            wiFiViewHolder.tipView.setVisibility(View.VISIBLE);
            wiFiViewHolder.tipView.setText(StringHelper.getText(""));

        } else if (!TextUtils.isEmpty(adGroup.getKey())) {
            wiFiViewHolder.tipView.setVisibility(View.VISIBLE);
            wiFiViewHolder.tipView.setText(StringHelper.getText(""));
            wiFiViewHolder.linkCheckedView.setVisibility(View.GONE);

        } else {
            wiFiViewHolder.tipView.setVisibility(View.GONE);
            wiFiViewHolder.linkCheckedView.setVisibility(View.GONE);
        }
        // The click listener depends on this tag; a view clicked before its first bind would have
        // no tag and fail the int cast.
        wiFiViewHolder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);

        return new WiFiViewHolder(view);
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show up here, and
     * notifyDataSetChanged rebinds all rows.
     */
    public void refresh(List<AdGroup> wiFiList) {
        mWiFiList = wiFiList;
        notifyDataSetChanged();
    }

    class WiFiViewHolder extends RecyclerView.ViewHolder {

        public TextView ssidView;
        public ImageView linkCheckedView;
        public TextView tipView;
        public ImageView iconView;
        public WiFiViewHolder(@NonNull View itemView) {
            super(itemView);
            ssidView = itemView.findViewById(R.id.wifi_ssid);
            tipView = itemView.findViewById(R.id.tv_link_tip);
            linkCheckedView = itemView.findViewById(R.id.wifi_link_checked);
            iconView = itemView.findViewById(R.id.wifi_icon);
            itemView.setOnClickListener(v->{
                // The tag is the position from the last bind, so it indexes the list current at
                // that time.
                int tag = (int) v.getTag();
                AdGroup adGroup = mWiFiList.get(tag);
                // A connected entry opens no dialog, but the click is still tracked below.
                if (adGroup.getFirst().connected) {
                    //已连接，不弹窗
                } else if (!TextUtils.isEmpty(adGroup.getKey())) {
                    // An entry with a non-empty key gets the dialog variant that also receives the
                    // key.
                    new ConnectWiFiDialog(itemView.getContext(), adGroup.getFirst().bssid, adGroup.getFirst().ssid, adGroup.getKey(),
                            mDialogLayoutId)
                            .show();
                } else {
                    new ConnectWiFiDialog(itemView.getContext(), adGroup.getFirst().bssid, adGroup.getFirst().ssid,
                            mDialogLayoutId)
                            .show();
                }
                // Runs after every branch, so each tap is reported to the SensorsData analytics
                // SDK.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }


}
