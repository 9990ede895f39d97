/*
 * Builds the settings grid for a routed fragment. A fixed list of six SettingItem rows goes into
 * MineAdapter and is laid out two per row by a GridLayoutManager, with gaps from
 * SpacingDecoration. The header shows the app name and "V" plus the version name. All setup
 * happens in lazyInit; the other init hooks are empty.
 */
package com.obraren.ridewind;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.tools.base.fragment.BaseBindingFragment;
import com.obraren.business.module.person.SettingItem;
import com.obraren.ridewind.databinding.FragmentRideWindMineBinding;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AppDialogUtils;

@Route(path = "/ridewind/fake/MineRideWindFragment")
public class MineRideWindFragment extends BaseBindingFragment<FragmentRideWindMineBinding> {

    /**
     * The titles here must match the cases in MineAdapter's click handler. The first entry is
     * built without a drawable, and the adapter shows a switch instead of an icon for any item
     * whose icon resource is 0.
     */
    private List<SettingItem> getData() {
        List<SettingItem> data = new ArrayList<>();
        data.add(new SettingItem("消息通知", null));
        data.add(new SettingItem("清理缓存", R.drawable.ic_clear_cache, null));
        data.add(new SettingItem("意见反馈", R.drawable.ic_feed, null));
        data.add(new SettingItem("注销账号", R.drawable.ic_logout, null));
        data.add(new SettingItem("当前版本", R.drawable.ic_version, null));
        data.add(new SettingItem("关于我们", R.drawable.ic_about_us, null));
        return data;
    }


    /**
     * Gives every item a 12dp bottom gap and a 12dp left gap. Items at even positions form the
     * left column of the two-span grid and get no left gap; for example, position 0 gets left 0
     * and position 1 gets left 12dp.
     */
    static class SpacingDecoration extends RecyclerView.ItemDecoration {

        /**
         * Converted from 12dp to pixels once per decoration instance, at the current screen
         * density.
         */
        private final int spacing = SizeUtils.dp2px(12f);

        @Override
        public void getItemOffsets(Rect outRect, @NotNull View view, RecyclerView parent, RecyclerView.State state) {
            // The chained assignment sets both bottom and left to the spacing before the column
            // check clears left.
            outRect.bottom = outRect.left = spacing;
            int childLayoutPosition = parent.getChildLayoutPosition(view);
            if (childLayoutPosition % 2 == 0) {
                outRect.left = 0;
            }
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void lazyInit() {
        MineAdapter adapter = new MineAdapter(getData());

        // The span count of 2 pairs with the even/odd check in SpacingDecoration, so changing one
        // without the other puts the gaps on the wrong side.
        binding.mineFunctionRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.mineFunctionRv.addItemDecoration(new SpacingDecoration());

        binding.mineFunctionRv.setAdapter(adapter);
        binding.appName.setText(AppDialogUtils.getAppName(AppDialogUtils.getApplication()));
        // Produces "V" followed by the version name, for example "V1.2.0".
        binding.appVersion.setText(String.format("%s%s", "V", AppUtils.getAppVersionName()));
    }

    @Override
    protected FragmentRideWindMineBinding getBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        // The container is not passed, so the root is inflated without parent layout params.
        return FragmentRideWindMineBinding.inflate(inflater);
    }
}
