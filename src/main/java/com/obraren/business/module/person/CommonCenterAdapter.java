/*
 * Shows a list of SettingItem rows in a RecyclerView. Each row's look is chosen by its ItemStyle
 * and its action by its title text. bindData() supplies the list, and the height and arrow
 * settings apply as holders are created. onBindViewHolder() resets every optional view before
 * showing the parts the style needs. Each holder handles its own clicks by matching the trimmed
 * title against known texts, and keeps a stored switch state in sync with MmkvStore unless
 * canShowDialog() is true. Clicking the row whose extra text shows the app version five times
 * within one second also opens the app info page.
 */
package com.obraren.business.module.person;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.obraren.app.StringHelper;
import com.obraren.business.R;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.page.ICommonPageService;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppDialogUtils;
import unnamed.CacheUtils;
import unnamed.MmkvStore;
import unnamed.PageRouter;

public class CommonCenterAdapter extends RecyclerView.Adapter<CommonCenterAdapter.SettingViewHolder> {

    /**
     * Replaced wholesale by bindData(); getItemCount() and the split-line check read it by
     * position.
     */
    private List<SettingItem> data = new ArrayList<>();
    private boolean needSplitLine = true;
    /**
     * Height in pixels, applied at inflation; 0 or less keeps the layout's own height.
     */
    private int itemHeight;
    @LayoutRes
    private int mLayout = 0;
    private Drawable mRightDrawable;
    private int mRadius;


    public CommonCenterAdapter(boolean needSplitLine) {
        this.needSplitLine = needSplitLine;
    }

    public CommonCenterAdapter() {


    }

    public CommonCenterAdapter(boolean needSplitLine, @LayoutRes int layoutId) {
        this.needSplitLine = needSplitLine;
        this.mLayout = layoutId;
    }

    public void bindData(List<SettingItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Read only in onCreateViewHolder(), so rows already created keep their old height.
     */
    public void changeItemHigh(int height) {
        this.itemHeight = height;
    }

    /**
     * Only holders created after this call get the new arrow drawable and size, because both are
     * passed to the holder constructor.
     */
    public void changeItemHigh(Drawable rightDrawable, int radiusId) {
        this.mRightDrawable = rightDrawable;
        this.mRadius = radiusId;
    }

    @LayoutRes
    protected int layoutResId() {
        // Subclasses may override this to supply the row layout.
        return mLayout;
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutResId(), parent, false);

        if (itemHeight > 0){
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = itemHeight;
            view.setLayoutParams(layoutParams);
        }

        return new SettingViewHolder(view,this.mRightDrawable,this.mRadius);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingViewHolder holder, int position) {
        SettingItem settingItem = data.get(position);
        ItemStyle style = settingItem.getStyle();
        // Placeholder rows show only the blank view and skip all other binding, so their title and
        // icon are never read.
        if (style == ItemStyle.PLACEHOLDER) {
            holder.placeholder.setVisibility(View.VISIBLE);
            holder.baseCommonParent.setVisibility(View.GONE);
            return;
        }
        holder.placeholder.setVisibility(View.GONE);
        holder.baseCommonParent.setVisibility(View.VISIBLE);
        // Recycled holders may still show views from an earlier row. Every optional view is
        // therefore reset here before the style turns its own parts back on.
        holder.line.setVisibility(View.VISIBLE);
        holder.settingIcon.setVisibility(View.GONE);
        holder.arrow.setVisibility(View.GONE);
        holder.extraInfo.setVisibility(View.GONE);
        holder.switchCompat.setVisibility(View.GONE);
        if (needSplitLine) {
            // The line is hidden at the start of each group. For items [A, B, PLACEHOLDER, C] only
            // B shows it, because A is first and C follows a placeholder.
            if (position == 0 || data.get(position - 1).getStyle() == ItemStyle.PLACEHOLDER) {
                holder.line.setVisibility(View.GONE);
            }
        } else {
            holder.line.setVisibility(View.GONE);
        }
        // An icon resource of 0 means the row has no icon.
        if (settingItem.getIconRes() != 0) {
            holder.settingIcon.setVisibility(View.VISIBLE);
            holder.settingIcon.setImageResource(settingItem.getIconRes());
        }

        Context context = holder.itemView.getContext();
        // ONLY_TEXT rows need a non-null title, since its hash code is taken below. The style must
        // also be non-null, because switching on a null enum throws.
        String title = settingItem.getTitle();
        holder.title.setText(settingItem.getTitle());
        switch (style) {
            case ARROW:
                holder.arrow.setVisibility(View.VISIBLE);
                break;
            case ONLY_TEXT:
                holder.extraInfo.setVisibility(View.VISIBLE);
                String extraText = "";
                // titles are matched by hash code first, then by the full text
                switch (title.hashCode()) {
                    // Only two titles get extra text: one shows the total cache size and the other
                    // shows the version name formatted into a text. Any other title leaves the
                    // extra text empty.
                    case 868638982:
                        if (title.equals(StringHelper.getText(""))) {
                            extraText = CacheUtils.getTotalCacheSize(context);
                        }
                        break;
                    case 748170430:
                        if (title.equals(StringHelper.getText(""))) {
                            String appName = AppUtils.getAppVersionName(context.getPackageName());
                            extraText = String.format(StringHelper.getText(""), appName);
                        }
                        break;
                    default:
                        break;
                }
                holder.extraInfo.setText(extraText);
                break;
            case SWITCH:
                // The switch's checked state and listener are set up once per holder in
                // initNewsPushSwitch(), not here.
                holder.switchCompat.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the row views, which are looked up once by id, and handles row clicks and switch
     * changes. The arrow's look is fixed when the holder is built.
     */
    public static class SettingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        private final ImageView arrow;
        private final TextView title;
        private final TextView extraInfo;
        private final SwitchCompat switchCompat;
        private final ViewGroup baseCommonParent;
        private final View placeholder;
        private final View line;
        private final ImageView settingIcon;

        private static final int COUNTS = 5;//点击次数
        private static final long DURATION = 1000;//规定有效时间
        /**
         * Uptime of the last COUNTS clicks counted by checkAppInfo(), oldest first. It lives on
         * the holder, so recycling does not clear it.
         */
        private long[] mHits = new long[COUNTS];
        private final ICommonPageService service = AppModuleService.getService(ICommonPageService.class);

        public SettingViewHolder(@NonNull View itemView,Drawable rightDrawable, int radiusId) {
            super(itemView);
            this.arrow = itemView.findViewById(R.id.end_arrow_icon);
            this.title = itemView.findViewById(R.id.setting_item_title);
            this.extraInfo = itemView.findViewById(R.id.setting_extra_info);
            this.switchCompat = itemView.findViewById(R.id.switch_btn);
            this.baseCommonParent = itemView.findViewById(R.id.setting_common_view);
            this.placeholder = itemView.findViewById(R.id.setting_blank_view);
            this.line = itemView.findViewById(R.id.setting_split_line);
            this.settingIcon = itemView.findViewById(R.id.setting_item_icon);

            // Every row, placeholders included, gets the clickable background and this click
            // handler.
            itemView.setBackgroundResource(R.drawable.bg_white_click_select);
            itemView.setOnClickListener(this);
            initNewsPushSwitch();
            changeRightIcon(rightDrawable,radiusId);

        }
        private void changeRightIcon(Drawable rightDrawable,int radiusId){
            if (rightDrawable != null){
                arrow.setImageDrawable(rightDrawable);
            }else {
                arrow.setImageResource(R.drawable.ic_setting_arrow);
            }
            if(radiusId == 0){
                return;
            }
            // The cast needs the arrow's parent to be a ConstraintLayout. radiusId is written
            // straight into width and height, so it acts as a size in pixels.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) arrow.getLayoutParams();
            layoutParams.width = radiusId;
            layoutParams.height = radiusId;
            arrow.setLayoutParams(layoutParams);
        }

        private void checkAppInfo() {
            // 在规定时间内连续点击 COUNTS 次后打开应用信息页
            System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
            // Shifts the window left and stores this click's time last. Example: clicks at 0, 200,
            // 400, 600 and 800 ms leave mHits[0] at 0, which is not older than 800 - 1000, so the
            // page opens.
            mHits[mHits.length - 1] = SystemClock.uptimeMillis();
            if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
                // A fresh zeroed array means the next opening needs COUNTS new clicks.
                mHits = new long[COUNTS];//重新初始化数组
                service.launchAppInfoActivity();
            }
        }

        private void initNewsPushSwitch() {
            // When canShowDialog() is true, the switch is neither loaded from storage nor listened
            // to.
            if (AppDialogUtils.canShowDialog()) {
                return;
            }
            switchCompat.setChecked(MmkvStore.getInstance().getBoolean2(StringHelper.getText("")));
            // The listener is attached after setChecked(), so loading the stored value does not
            // write it back.
            switchCompat.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Each change after the listener is attached is written straight back to storage.
            MmkvStore.getInstance().putBoolean2(StringHelper.getText(""), isChecked);
        }

        @Override
        public void onClick(View v) {
            // Actions follow the trimmed title text shown in the row, not the item's position or
            // style. Titles that match no case do nothing.
            String settingText = title.getText().toString().trim();
            Context context = v.getContext();
            // titles are matched by hash code first, then by the full text
            switch (settingText.hashCode()) {
                case 868638982:
                    if (settingText.equals(StringHelper.getText(""))) {
                        // Clears the cache, updates the shown extra text, then opens a page.
                        CacheUtils.clearCache(context);
                        extraInfo.setText(StringHelper.getText(""));
                        PageRouter.openPage(context, StringHelper.getText(""));
                    }
                    break;
                case 868371113:
                    if (settingText.equals(StringHelper.getText(""))) {
                        PersonActions.getInstance().logout();
                    }
                    break;
                case 774810989:
                    if (settingText.equals(StringHelper.getText(""))) {
                        PersonActions.getInstance().openFeedback();
                    }
                    break;
                case 641296310:
                    if (settingText.equals(StringHelper.getText(""))) {
                        service.launchAboutUsActivity();
                    }
                    break;
                case 748170430:
                    if (settingText.equals(StringHelper.getText(""))) {
                        // Opens a page built from the app name and version, then counts this click
                        // toward the five-click gesture.
                        PageRouter.openPage(AppDialogUtils.getApplication(),
                                AppDialogUtils.getAppName(AppDialogUtils.getApplication())
                                        + StringHelper.getText("") + AppUtils.getAppVersionName());
                        checkAppInfo();
                    }
                    break;
                case 24856598:
                    if (settingText.equals(StringHelper.getText(""))) {
                        PersonActions.getInstance().openQrScanner();
                    }
                    break;
                default:
                    break;

            }
        }
    }
}
