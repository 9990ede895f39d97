package com.obraren.ridewind;

import android.app.Application;

import com.obraren.business.service.IFragmentService;

/**
 * 本模块交出的 Fragment 路由：“我的”页为设置页
 */
public class RideWindFragmentService implements IFragmentService {

    @Override
    public void init(Application application) {
    }

    @Override
    public String getMineFragmentPath() {
        return "/ridewind/fake/MineRideWindFragment";
    }
}
