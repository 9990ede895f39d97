package com.obraren.app;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.app.databinding.ActivityLaunchBinding;
import com.obraren.business.service.newuser.INewUserListener;
import com.obraren.business.service.newuser.INewUserService;
import com.obraren.business.service.newuser.NewUserProcess;

import unnamed.MainLaunchHelper;

/**
 * 启动页：显示启动进度，走完新用户流程后打开首页
 */
public class LaunchActivity extends AppCompatActivity implements INewUserListener {

    public static final String MAIN_PATH = "/main/main/MainActivity";

    private ActivityLaunchBinding binding;

    private INewUserService newUserService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLaunchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MainLaunchHelper.onLaunchStarted(this);

        newUserService = NewUserProcess.getNewUserService();
        newUserService.registerWallPaperResult(this);
        newUserService.observeNewUser(this);
        newUserService.preLoadPlaqueAfterSplash();
        binding.startupview.start(() -> newUserService.checkWallPaper(this));
    }

    @Override
    public void onFinish(boolean isNewUser) {
        ARouter.getInstance().build(MAIN_PATH).navigation(this);
    }
}
