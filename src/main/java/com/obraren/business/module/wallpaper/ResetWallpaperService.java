package com.obraren.business.module.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.obraren.app.StringHelper;
import com.obraren.business.service.newuser.NewUserProcess;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.BitmapSaver;
import com.obraren.tool.utils.SwitchableLogUtils;
import com.obraren.tool.utils.BackgroundRunner;
import com.obraren.toolutil.GlobalFlags;

import java.io.File;

import unnamed.WallpaperState;

public class ResetWallpaperService extends WallpaperService {

    /**
     * 缓存文件的路径
     */
    private String cachePath;
    /**
     * wallpaper是否有透明度（决定缓存文件的格式和后缀名）
     */
    private boolean hasTransparency;
    /**
     * 系统中当前壁纸的位图，在 onCreate 中加载
     */
    private Bitmap cachedBitmap;
    /**
     * 该 service 是否已被系统销毁
     */
    private volatile boolean destroyed = false;

    //region 上报壁纸服务启动
    private void reportStartup() {
        Log.e(StringHelper.getText(""), StringHelper.getText(""));
        SceneAdSdk.triggerBehavior(1021, StringHelper.getText(""));
    }
    //endregion

    /**
     * 壁纸 surface 是否已经活跃
     */
    private static volatile boolean surfaceReady = false;

    public static boolean isSurfaceReady() {
        return surfaceReady;
    }

    private void saveBitmapToCache() {
        BitmapSaver.saveBitmap(cachedBitmap, getCachePath(), hasTransparency ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //上传service 开启
        reportStartup();
        //先加载系统壁纸缓存到内存中
        loadWallpaper();
    }

    @Override
    public Engine onCreateEngine() {
        if (WallpaperHelper.isResetWallpaperActive(ResetWallpaperService.this)) {
            WallpaperState.setWallpaperState(true);
        }
        return new ResetWallpaperEngine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    //region 获取缓存文件的真实路径
    public String getCachePath() {
        if (cachePath == null) {
            File dir = getExternalCacheDir();
            if (dir == null) {
                dir = getCacheDir();
            }
            File cacheDir = new File(dir, StringHelper.getText(""));
            if (!cacheDir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                cacheDir.mkdir();
            }

            //根据壁纸是否有透明度来决定文件名的后缀名
            String filename = StringHelper.getText("") + (hasTransparency ? StringHelper.getText("") : StringHelper.getText(""));
            cachePath = cacheDir.getAbsolutePath() + filename;
        }
        return cachePath;
    }
    //endregion

    //region 加载壁纸图片保存到缓存目录
    public void loadWallpaper() {

        Drawable wallpaperDrawable = WallpaperManager.getInstance(Utils.getApp()).getDrawable();

        if (wallpaperDrawable instanceof BitmapDrawable) {
            cachedBitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
            hasTransparency = wallpaperDrawable.getAlpha() != 255f;
            BackgroundRunner.runInBackground(() -> saveBitmapToCache());

        }

    }
    //endregion

    /**
     * 壁纸引擎
     */
    private class ResetWallpaperEngine extends WallpaperService.Engine {

        /**
         * 引擎是否已经被创建
         */
        private boolean engineCreated;

        /**
         * 是否正在绘制图片
         */
        private boolean drawing;

        private int surfaceWidth;
        private int surfaceHeight;

        private void drawFrame(Canvas canvas) {
            //加载 bitmap 资源
            Bitmap bitmap = loadBitmap(surfaceWidth, surfaceHeight);
            if (bitmap != null && !bitmap.isRecycled()) {
                //绘制到画布上
                canvas.drawBitmap(bitmap, 0, 0, new Paint());
            }else {
                canvas.drawColor(Color.BLACK);
            }
            //解锁画布
            BackgroundRunner.runOnMainThread(() -> unlockAndPost(canvas));
        }

        /**
         * 解锁并提交画布
         */
        private void unlockAndPost(Canvas canvas) {
            if (destroyed) {
                return;
            }

            try {
                getSurfaceHolder().unlockCanvasAndPost(canvas);
            } catch (Exception e) {
                SwitchableLogUtils.error(StringHelper.getText("") + e);
            }
            drawing = false;
        }

        private void lockAndDraw() {
            try {
                Canvas canvas = getSurfaceHolder().lockCanvas();
                if (canvas == null) {
                    return;
                }

                if (surfaceWidth == 0) {
                    surfaceWidth = canvas.getWidth();
                }
                if (surfaceHeight == 0) {
                    surfaceHeight = canvas.getHeight();
                }


                //正在绘制时不重复绘制
                if (!drawing) {
                    drawing = true;
                    BackgroundRunner.runInBackground(() -> {
                        drawFrame(canvas);
                    });
                }

            } catch (Exception e) {
                SwitchableLogUtils.error(StringHelper.getText("") + e);
            }
        }

        /**
         * 加载bitmap资源
         */
        private Bitmap loadBitmap(int surfaceWidth, int surfaceHeight) {
            RequestOptions requestOptions = new RequestOptions()
                    //缓存到磁盘中使用原始数据而不是内容
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    //高优先
                    .priority(Priority.IMMEDIATE)
                    //居中裁剪
                    .optionalCenterCrop();

            //预览模式下先使用新用户服务提供的壁纸
            Bitmap bitmap = null;
            if (isPreview()) {
                //当前是预览模式
                FutureTarget<Bitmap> target = Glide.with(getApplicationContext()).asBitmap()
                        .load(NewUserProcess.getNewUserService().getWallResourceId())
                        .apply(requestOptions)
                        .submit(surfaceWidth, surfaceHeight);
                try {
                    bitmap = target.get();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            //再加载自己缓存的
            if (bitmap == null) {
                FutureTarget<Bitmap> target2 = Glide.with(getApplicationContext()).asBitmap()
                        .load(new File(getCachePath()))
                        .apply(requestOptions)
                        .submit(surfaceWidth, surfaceHeight);
                try {
                    bitmap = target2.get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //最后使用系统的壁纸
            if (bitmap == null) {
                bitmap = cachedBitmap;
            }

            // 都为空，则重新加载系统壁纸
            if (bitmap == null) {
                loadWallpaper();
            }

            return bitmap;
        }

        //region Wallpaper.Engine的实现
        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            engineCreated = true;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            lockAndDraw();
            GlobalFlags.enabled = true;
            //设置现已就绪
            ResetWallpaperService.surfaceReady = true;
            SwitchableLogUtils.info(StringHelper.getText(""));
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            // 不能重复走 lockAndDraw
            super.onSurfaceChanged(surfaceHolder, format, width, height);
        }


        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            GlobalFlags.enabled = false;
            ResetWallpaperService.surfaceReady = false;
            SwitchableLogUtils.info(StringHelper.getText(""));
        }
        //endregion

    }
}
