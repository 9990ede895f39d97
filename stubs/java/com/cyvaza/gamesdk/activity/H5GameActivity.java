// Stand-in for the H5 game SDK (com.cyvaza.gamesdk): the game page, run by the app's H5GameService
package com.cyvaza.gamesdk.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvaza.sdk.H5GameService;

public class H5GameActivity extends AppCompatActivity {

    private H5GameService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = new H5GameService(this);
        service.initGame(this);
    }

    public H5GameService getService() {
        return service;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return service != null ? service.dispatchTouch(ev) : super.dispatchTouchEvent(ev);
    }

    public boolean superDispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Window getWindow() {
        return service != null ? service.filterWindow(super.getWindow()) : super.getWindow();
    }

    @Override
    public void onBackPressed() {
        service.confirmExit(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        service.destroy();
    }
}
