/*
 * Shows a list of SettingItem rows and turns taps on them into actions. Each row's holder looks up
 * its views once, listens for clicks on the whole row, and picks an action from the title text it
 * shows. Rows without an icon show a switch whose state is kept in MmkvStore under
 * "PUSH_BTN_STATUS". That state is read when the switch is first bound and written on each change.
 * Taps on the "当前版本" row are fed to ClickBurstDetector, and its burst callback opens the app info
 * page.
 */
package com.obraren.ridewind;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.business.module.person.PersonActions;
import com.obraren.business.module.person.SettingItem;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.page.ICommonPageService;

import java.util.List;

import unnamed.AppDialogUtils;
import unnamed.CacheUtils;
import unnamed.ClickBurstDetector;
import unnamed.MmkvStore;
import unnamed.PageRouter;

public class MineAdapter extends RecyclerView.Adapter<MineAdapter.MineViewHolder>{

    /**
     * Held as given and not copied; it may be null, in which case the list shows no rows.
     */
    private final List<SettingItem> data;

    public MineAdapter(List<SettingItem> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks to bind a position from it.
        if(data == null || data.size() == 0){
            return 0;
        }
        return data.size();
    }

    /**
     * One holder per row acts as the click, burst and switch listener at once, so every callback
     * works on the same row's views.
     */
    static class MineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ClickBurstDetector.BurstListener, CompoundButton.OnCheckedChangeListener {

        private final TextView typeName;

        private final ImageView iconImg;

        private final SwitchCompat switchBtn;

        /**
         * Set on the first syncSwitchState call, so the stored state is read and the switch
         * listener attached at most once per holder.
         */
        private boolean bound = false;

        public MineViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImg = itemView.findViewById(R.id.icon_img);
            typeName = itemView.findViewById(R.id.type_name);
            switchBtn = itemView.findViewById(R.id.switch_btn);
            // The listener is on the whole row, not only the title, so a tap anywhere on the row
            // reaches onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // This is the same key that syncSwitchState reads, so the saved choice is what the
            // switch shows the next time it is bound.
            MmkvStore.getInstance()
                    .putBoolean2("PUSH_BTN_STATUS", isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The action is chosen by the title text shown, so these cases must match the
            // fragment's item titles exactly. Any other title falls to default, and only the click
            // is tracked.
            String type = typeName.getText().toString();
            Context context = v.getContext();
            switch (type) {
                case "当前版本":
                    // For an app named Foo at version 1.2.0, the toast reads "Foo：V1.2.0".
                    PageRouter.showToast(AppDialogUtils.getApplication(), AppDialogUtils.getAppName(AppDialogUtils.getApplication()) + "：V" + AppUtils.getAppVersionName());
                    // Each tap on this row is recorded, and a quick run of them leads to
                    // onBurstDetected.
                    ClickBurstDetector.getInstance(this).recordTap();
                    break;
                case "注销账号":
                    PersonActions.getInstance().logout();
                    break;
                case "清理缓存":
                    CacheUtils.clearCache(context);
                    PageRouter.showToast(context, "缓存清理完成");
                    break;
                case "关于我们":
                    ICommonPageService commonPageService = AppModuleService.getService(ICommonPageService.class);
                    commonPageService.launchAboutUsActivity();
                    break;
                case "意见反馈":
                    PersonActions.getInstance().openFeedback();
                    break;
                default:
                    break;
            }
            // Runs after the switch, so every row tap is reported whether or not its title matched
            // a case.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public void onBurstDetected() {
            ICommonPageService commonPageService = AppModuleService.getService(ICommonPageService.class);
            commonPageService.launchAppInfoActivity();
        }

        protected void syncSwitchState() {
            if (bound) {
                return;
            }
            bound = true;
            // Only rows made visible by onBindViewHolder, those with no icon, get the stored state
            // and the listener.
            if (switchBtn.getVisibility() == View.VISIBLE) {
                boolean isChecked = MmkvStore.getInstance()
                        .getBoolean2("PUSH_BTN_STATUS");
                // The state is applied before the listener is attached, so restoring it does not
                // write it back or report a click.
                switchBtn.setChecked(isChecked);
                switchBtn.setOnCheckedChangeListener(this);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MineViewHolder holder, int position) {
        SettingItem settingItem = data.get(position);
        // An icon resource of 0 marks a switch row, which shows its switch instead of an icon.
        if (settingItem.getIconRes() != 0) {
            holder.iconImg.setVisibility(View.VISIBLE);
            holder.iconImg.setImageResource(settingItem.getIconRes());
        } else {
            holder.switchBtn.setVisibility(View.VISIBLE);
        }
        holder.typeName.setText(settingItem.getTitle());
        // Called on every bind, but the bound flag limits the work to a holder's first bind.
        holder.syncSwitchState();
    }

    @NonNull
    @Override
    public MineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ride_wide_mine, parent, false);
        return new MineViewHolder(inflate);
    }
}
