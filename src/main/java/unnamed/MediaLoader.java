/*
 * Static helpers that put remote images and Lottie animations into views. Image calls go through
 * Glide and choose cache and transform options by whether the URL ends with the GIF suffix;
 * loadRoundedImage and loadImageDefault are thin wrappers over loadCornerImage and
 * loadImageWithSize. Animation calls go through LottieAnimationView, mostly via setupLottie, which
 * loads from a URL and loops forever. loadLottieWithCallback falls back to a plain Glide image
 * when no animation URL is given and reports the outcome to a LoadCallback. The three suffix
 * fields are StringHelper text read once, at class initialization.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.obraren.app.StringHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MediaLoader {

    /**
     * Each suffix is compared against the lower-cased URL, so matching ignores case only if the
     * suffix text is itself lower case.
     */
    private static final String gifSuffix = StringHelper.getText("");

    /**
     * jsonSuffix and zipSuffix are read only by loadLottieAuto, to choose between an animation and
     * a plain image.
     */
    private static final String jsonSuffix = StringHelper.getText("");
    private static final String zipSuffix = StringHelper.getText("");

    /**
     * loadCornerImage uses this as its error image, and as its placeholder when defaultImg is -1;
     * loadRoundedImage passes it in as defaultImg.
     */
    @DrawableRes
    private static int getDefaultPlaceholder() {
        return com.obraren.business.R.drawable.default_img96;
    }

    /**
     * An empty URL returns before any Glide call, and the load is tied to the lifecycle of
     * context. A GIF URL gets no placeholder at all, while any other URL shows placeholder when
     * the load fails.
     */
    public static void loadImage(@NonNull final Context context, @NonNull final ImageView imageView, @NonNull String url, @DrawableRes final int placeholder) {
        if (TextUtils.isEmpty(url) || imageView == null) return;

        RequestOptions options;

        // 根据url以特定的格式结尾来判断是否为gif图片
        if (url.toLowerCase().endsWith(gifSuffix)) {
            // DATA stores only the original downloaded bytes on disk, not a transformed or decoded
            // result.
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);

            Glide.with(context).load(url).apply(options).into(imageView);
        } else {
            options = new RequestOptions().error(placeholder).fallback(placeholder);
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }


    /**
     * The Activity found from context serves only as a guard, and nothing loads if there is none.
     * The load itself is bound to ActivityUtils.getTopActivity, which can be a different Activity
     * from the one context belongs to.
     */
    public static void loadImageWithSize(@NonNull Context context, @NonNull final ImageView imageView, @NonNull String url, int width, int height){
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) return;

        if (TextUtils.isEmpty(url) || imageView == null) return;

        RequestOptions options;

        // 根据url以特定的格式结尾来判断是否为gif图片
        if (url.toLowerCase().endsWith(gifSuffix)) {
            options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            // The override applies only when both sizes are positive. For example, 200 by 0 skips
            // it, and Glide sizes the image to the view.
            if (width > 0 && height > 0){
                options = options.override(width, height);
            }
            Glide.with(ActivityUtils.getTopActivity()).load(url).apply(options).into(imageView);
        } else {
            // Unlike loadImage, this branch sets no error or fallback image.
            options = new RequestOptions();
            if (width > 0 && height > 0){
                options = options.override(width, height);
            }
            Glide.with(ActivityUtils.getTopActivity()).load(url).apply(options).into(imageView);
        }
    }


    /**
     * Passing borderSize 0 builds the corner transformation with radius 0. showBroder false adds
     * no CenterCrop, and defaultImg is the default placeholder.
     */
    public static void loadRoundedImage(@NonNull Context context, @NonNull ImageView imageView, @NonNull String url) {
        loadCornerImage(context, imageView, url,
                0, 0, false, getDefaultPlaceholder(), 0,
                RoundedCornersTransformation.CornerType.ALL);
    }

    /**
     * Passing no callback means a non-empty lotUrl loads the animation, and otherwise jpgUrl is
     * loaded as an image.
     */
    public static void loadAnimation(@NonNull LottieAnimationView lottieAnimationView, @Nullable String lotUrl, @Nullable String jpgUrl) {
        loadLottieWithCallback(lottieAnimationView, lotUrl, jpgUrl, null);
    }


    /**
     * Sizes of 0 skip the override in loadImageWithSize, so Glide measures the view.
     */
    public static void loadImageDefault(@NonNull Context context, @NonNull ImageView imageView, @NonNull String url) {
        loadImageWithSize(context, imageView, url, 0, 0);
    }

    /**
     * Downloads on a background task so it can inspect the Content-Type first. One matching type
     * is parsed from the body as a zip stream into a composition. Another is passed back to
     * setAnimationFromUrl, which fetches the URL a second time. An error stream, a status other
     * than 200, or an IOException ends the task with nothing shown.
     */
    private static void loadLottieFromUrl(LottieAnimationView animationView, String url) {
        TaskRunner.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url1 = new URL(url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url1.openConnection();
                    httpURLConnection.setRequestMethod(StringHelper.getText(""));
                    httpURLConnection.connect();
                    // The task returns early when the server sent an error body; a plain 200
                    // response passes both this check and the next.
                    if (httpURLConnection.getErrorStream() != null) {
                        return;
                    }
                    if (httpURLConnection.getResponseCode() != 200) {
                        return;
                    }

                    String contentType = httpURLConnection.getContentType();
                    if (contentType.contains(StringHelper.getText(""))) {
                        InputStream inputStream = httpURLConnection.getInputStream();
                        ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                        // A null cache key keeps this composition out of Lottie's cache. The
                        // streams and the connection are closed only inside this listener, after
                        // the composition has been applied.
                        LottieCompositionFactory.fromZipStream(zipInputStream, null).addListener(new LottieListener<LottieComposition>() {
                            @Override
                            public void onResult(LottieComposition composition) {
                                animationView.setComposition(composition);
                                // -1 is Lottie's INFINITE repeat count, so the animation loops
                                // until it is stopped; the other URL loaders in this class use the
                                // same value.
                                animationView.setRepeatCount(-1);
                                animationView.playAnimation();
                                try {
                                    zipInputStream.close();
                                    inputStream.close();
                                    httpURLConnection.disconnect();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else if (contentType.contains(StringHelper.getText(""))) {
                        // Only the content type of the first response was used; its body is left
                        // unread, and Lottie downloads the URL itself.
                        animationView.setAnimationFromUrl(url);
                        animationView.setRepeatCount(-1);
                        animationView.playAnimation();
                        httpURLConnection.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Parses the asset synchronously on the calling thread through the application context, and
     * any exception is only printed. Unlike the URL loaders, it sets no repeat count.
     */
    public static void loadLottieFromAssets(LottieAnimationView animationView, String path) {
        try {
            LottieComposition composition = LottieCompositionFactory.fromAssetSync(AppDialogUtils.getApplication(), path).getValue();
            animationView.setComposition(composition);
            animationView.playAnimation();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void preloadLottie(@NonNull String url){
        // The returned task is dropped, so this call only warms Lottie's composition cache, which
        // is keyed by the URL, for a later load of the same url.
        LottieCompositionFactory.fromUrl(AppDialogUtils.getApplication(), url);
    }

    /**
     * Loads url with a cross-fade and a rounded-corner transformation that uses borderSize,
     * truncated to int, as its radius and has no margin. showBroder puts a CenterCrop before the
     * rounding, and the error image is always the default one. GIF URLs load as GifDrawable and
     * start playing once set; any other URL loads as a plain drawable.
     */
    public static void loadCornerImage(@NonNull Context context, @NonNull final ImageView imageView, @NonNull String url,
           int width, int height, boolean showBroder, int defaultImg, float borderSize, RoundedCornersTransformation.CornerType cornerType) {
        if (context == null || imageView == null || url == null) {
            return;
        }
        // 宽高为0时取控件的宽高
        if (width == 0) width = imageView.getWidth();
        if (height == 0) height = imageView.getHeight();

        //渐变过渡
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

        // transform and placeholder below change this same options object in place; their return
        // values are not needed, because a RequestOptions that is neither locked nor auto-cloning
        // returns itself.
        RequestOptions requestOptions = new RequestOptions()
                .error(getDefaultPlaceholder())
                ;
        // For example, a borderSize of 12.7f gives a 12-pixel corner radius.
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation((int) borderSize, 0, cornerType);
        if (showBroder) {
            requestOptions.transform(new MultiTransformation(new CenterCrop(),roundedCornersTransformation));
        }else {
            requestOptions.transform(roundedCornersTransformation);
        }

        // 根据url以特定的格式结尾来判断是否为gif图片
        if (url.toLowerCase().endsWith(gifSuffix)) {
            // -1 selects the default placeholder, and any other value, 0 included, goes to Glide
            // unchanged as a resource id; the other branch resolves it the same way.
            if (defaultImg != -1) {
                requestOptions.placeholder(defaultImg);
            } else {
                requestOptions.placeholder(getDefaultPlaceholder());
            }

            // With asGif, a response that is not a GIF fails the load instead of showing a still
            // image.
            Glide.with(context).asGif().load(url).apply(requestOptions)
                    .transition(DrawableTransitionOptions.with(factory))
                    .into(new ImageViewTarget<GifDrawable>(imageView) {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }

                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            super.onResourceReady(resource, transition);

                        }

                        @Override
                        protected void setResource(@Nullable GifDrawable resource) {
                            // Playback starts as soon as the drawable is in the view; a null
                            // resource clears the image and starts nothing.
                            view.setImageDrawable(resource);
                            if (resource != null)
                                resource.start();
                        }
                    });
        } else {

            if (defaultImg != -1) {
                requestOptions.placeholder(defaultImg);
            } else {
                requestOptions.placeholder(getDefaultPlaceholder());
            }

            Glide.with(context).asDrawable().load(url).apply(requestOptions)
                    .transition(DrawableTransitionOptions.with(factory))
                    .into(new DrawableImageViewTarget(imageView) {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);

                        }
                    });
        }
    }

    /**
     * 初始化动画
     * @param lottieAnimationView
     * @param lotUrl
     */
    public static void loadLottieAnimation(@NonNull LottieAnimationView lottieAnimationView, @Nullable String lotUrl){
        // An empty lotUrl makes setupLottie return before it touches the view.
        setupLottie(lottieAnimationView, lotUrl, null, null);
    }

    /**
     * Chooses by the suffix of the lower-cased URL: JSON and ZIP URLs become looping animations
     * via setAnimationFromUrl. Any other URL is loaded as an image through loadImageDefault, which
     * works because LottieAnimationView is an ImageView. That path also needs an Activity behind
     * context.
     */
    public static void loadLottieAuto(@NonNull Context context, @NonNull final LottieAnimationView lottieAnimationView, @Nullable String url){
        if (TextUtils.isEmpty(url) || lottieAnimationView == null) return;

        if (url.toLowerCase().endsWith(jsonSuffix)) {
            lottieAnimationView.setAnimationFromUrl(url);
            lottieAnimationView.setRepeatCount(-1);
            lottieAnimationView.playAnimation();
        }else if (url.toLowerCase().endsWith(zipSuffix)){
            lottieAnimationView.setAnimationFromUrl(url);
            lottieAnimationView.setRepeatCount(-1);
            lottieAnimationView.playAnimation();
        }else {
            loadImageDefault(context, lottieAnimationView, url);
        }
    }

    /**
     * A non-empty zipUrl takes the animation path and jpgUrl is ignored. Otherwise jpgUrl is
     * loaded by Glide into the view at IMMEDIATE priority. callback may be null, and success or
     * error is called from the Lottie or Glide listener.
     */
    public static void loadLottieWithCallback(@NonNull LottieAnimationView lottieAnimationView, @Nullable String zipUrl, @Nullable String jpgUrl, LoadCallback callback) {
        if (!TextUtils.isEmpty(zipUrl)) {
            setupLottie(lottieAnimationView, zipUrl,
                    new LottieOnCompositionLoadedListener() {

                        @Override
                        public void onCompositionLoaded(@Nullable LottieComposition composition) {
                            if (callback != null) {
                                callback.success();
                            }
                        }
                    },
                    new LottieListener<Throwable>() {
                        @Override
                        public void onResult(Throwable result) {
                            if (callback != null) {
                                callback.error();
                            }
                        }
                    });
        } else {
            Glide.with(lottieAnimationView.getContext()).load(jpgUrl).priority(Priority.IMMEDIATE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (callback != null) {
                                callback.error();
                            }
                            // Returning false lets Glide go on to update the target as usual, so
                            // an error drawable or the loaded image still reaches the view.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (callback != null) {
                                callback.success();
                            }
                            return false;
                        }
                    }).into(lottieAnimationView);
        }
    }

    /**
     * An empty url returns before the view is touched. setFailureListener replaces any earlier
     * failure listener, while the loaded listener is added to those already on the view.
     */
    public static void setupLottie(@NonNull LottieAnimationView lottieAnimationView, @NonNull String url, LottieOnCompositionLoadedListener loadedListener, LottieListener<Throwable> failureListener) {
        if (TextUtils.isEmpty(url) || lottieAnimationView == null) return;

        lottieAnimationView.setAnimationFromUrl(url);
        if (failureListener != null) {
            lottieAnimationView.setFailureListener(failureListener);
        }
        if (loadedListener != null) {
            lottieAnimationView.addLottieOnCompositionLoadedListener(loadedListener);
        }
        lottieAnimationView.setRepeatCount(-1);
        lottieAnimationView.playAnimation();
    }

}
