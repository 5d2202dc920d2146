/*
 * Loads images into ImageView widgets through Glide, pairing each public loader with one of the
 * prebuilt RequestOptions sets held in static fields. Most loaders wrap the URL with
 * RequestFactoryKt.createRequest together with one shared Basic Authorization header made from the
 * stored login and password. Four of the six loaders start a request only when the view's context
 * is a HomeActivity that is not finishing, and otherwise do nothing. refreshSignature wipes
 * Glide's disk and memory caches and stores a new timestamp in the signature field.
 */
package gb.cydatra.pro.utils;

import com.bumptech.glide.signature.ObjectKey;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;

import gb.cydatra.pro.App;
import gb.cydatra.pro.ui.activity.HomeActivity;
import android.app.Activity;
import android.content.Context;

import io.reactivex.schedulers.Schedulers;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.model.LazyHeaders;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import repository.TokenStorage;

import app.res.DrawableRes;

import io.reactivex.Completable;

import scheduling2.MainThreadScheduler;

import okhttp3.Credentials;

import com.bumptech.glide.request.target.Target;

public abstract class ImageLoader {

    private static String signature = "";

    /**
     * Must stay above headers: static fields initialize in text order, and buildHeaders reads this
     * field while headers is being set.
     */
    static TokenStorage credentials = App.Companion.getInstance().getComponent().getRepository().getTokenStorage();

    /**
     * Built once when the class loads; every authenticated load shares this same header set.
     */
    public static LazyHeaders headers = buildHeaders();


    /**
     * Created on first use by the loaders and then shared; one instance is enough because
     * ReusableBitmapTransform treats all its instances as equal.
     */
    public static ReusableBitmapTransform reuseTransform;

    private static final com.bumptech.glide.request.RequestOptions avatarOptions = new com.bumptech.glide.request.RequestOptions()
            .placeholder(DrawableRes.PLACEHOLDER)
            .error(DrawableRes.PLACEHOLDER)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .signature(new ObjectKey(signature));

    /**
     * Skips the memory cache, so each bind is served from the disk cache or the network.
     */
    private static final com.bumptech.glide.request.RequestOptions fadeOptions = new com.bumptech.glide.request.RequestOptions()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .signature(new ObjectKey(signature));

    /**
     * The signature is the whole number of days since the epoch, e.g. 172,800,000 ms / 86,400,000
     * = 2, so entries cached under another day's key do not match; it is computed once, when the
     * class initializes.
     */
    private static final com.bumptech.glide.request.RequestOptions dailySignatureOptions = new com.bumptech.glide.request.RequestOptions()
            .placeholder(DrawableRes.PLACEHOLDER)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .signature(new ObjectKey(String.valueOf(System.currentTimeMillis() / (1000L * 60 * 60 * 24))))
            .centerCrop();

    private static final com.bumptech.glide.request.RequestOptions errorOptions = new com.bumptech.glide.request.RequestOptions()
            .dontAnimate()
            .fallback(DrawableRes.FALLBACK)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

    /**
     * Unlike fadeOptions, this set lets Glide use its memory cache.
     */
    private static final com.bumptech.glide.request.RequestOptions cachedOptions = new com.bumptech.glide.request.RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .signature(new ObjectKey(signature));

    private static final com.bumptech.glide.request.RequestOptions exactOptions = new com.bumptech.glide.request.RequestOptions()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);


    /**
     * Disk clearing runs on the io scheduler, off the main thread; the memory clear runs on the
     * main thread only after the disk clear completes. The signature is reassigned at once, before
     * either clear has finished.
     */
    public static void refreshSignature() {
        Completable.fromAction(() -> com.bumptech.glide.Glide.get(App.Companion.getInstance()).clearDiskCache())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(() -> com.bumptech.glide.Glide.get(App.Companion.getInstance()).clearMemory());
        signature = String.valueOf(System.currentTimeMillis());
    }

    /**
     * Credentials.basic yields "Basic " followed by the base64 of login:password.
     */
    private static LazyHeaders buildHeaders() {
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        builder.addHeader("Authorization", Credentials.basic(credentials.getLogin(),
                credentials.getPassword()));
        return builder.build();
    }

    /**
     * A load starts only for a non-empty URL on a live home screen; an empty URL makes the
     * progress bar visible, and on any other screen nothing changes.
     */
    public static void loadImageHidingView(ImageView imageView, String imageUrl, View progressBar) {
        if (imageView == null) return;
        
        if (!TextUtils.isEmpty(imageUrl)) {
            if (reuseTransform == null) reuseTransform = new ReusableBitmapTransform();
            if (isLiveHome(imageView.getContext())) {
                // The reusable transform runs first, then CenterCrop crops its output to the
                // view's size.
                com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(imageView.getContext())
                        .load(RequestFactoryKt.createRequest(imageUrl, headers))
                        .apply(fadeOptions)
                        .transform(new com.bumptech.glide.load.MultiTransformation<>(reuseTransform, new CenterCrop()));
                
                // Both callbacks return false, so Glide still applies the image or its error
                // handling to the view; they only toggle the progress bar, hiding it on success
                // and showing it on failure.
                request.listener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target target, boolean isFirstResource) {
                        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
                        return false;
                    }
                }).into(imageView);
            }
        } else {
            if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        }
    }

    public static void loadImage(ImageView image, String imageUrl) {
        if (image == null || TextUtils.isEmpty(imageUrl)) return;
        if (isLiveHome(image.getContext())) {
            com.bumptech.glide.Glide.with(image.getContext())
                    .load(RequestFactoryKt.createRequest(imageUrl, headers))
                    .apply(fadeOptions)
                    .into(image);
        }
    }

    /**
     * Glide.with(View) binds the request to the view's own lifecycle and there is no home-screen
     * check, so this works on any screen; an empty URL shows the fallback drawable instead.
     */
    public static void loadImageOrDefault(ImageView image, String imageUrl) {
        if (image == null) return;
        
        if (!TextUtils.isEmpty(imageUrl)) {
            com.bumptech.glide.Glide.with(image)
                    .load(RequestFactoryKt.createRequest(imageUrl, headers))
                    .apply(cachedOptions)
                    .into(image);
        } else {
            image.setImageResource(DrawableRes.FALLBACK);
        }
    }

    /**
     * thumbnail(null) drops any thumbnail request, so only the full image is shown.
     */
    public static void loadDailyImage(ImageView image, String imageUrl) {
        if (image == null || TextUtils.isEmpty(imageUrl)) return;
        if (isLiveHome(image.getContext())) {
            com.bumptech.glide.Glide.with(image.getContext())
                    .load(RequestFactoryKt.createRequest(imageUrl, headers))
                    .apply(dailySignatureOptions)
                    .thumbnail((com.bumptech.glide.RequestBuilder) null)
                    .into(image);
        }
    }

    /**
     * Loads the raw URL string, so no Authorization header is sent and no signature is applied.
     */
    public static void loadImageExact(ImageView image, String imageUrl) {
        if (image == null || TextUtils.isEmpty(imageUrl)) return;
        com.bumptech.glide.Glide.with(image)
                .load(imageUrl)
                .apply(exactOptions)
                .into(image);
    }

    public static void loadImageCached(ImageView image, String imageUrl) {
        if (image == null || TextUtils.isEmpty(imageUrl)) return;
        if (reuseTransform == null) reuseTransform = new ReusableBitmapTransform();
        if (isLiveHome(image.getContext())) {
            com.bumptech.glide.Glide.with(image.getContext())
                    .load(RequestFactoryKt.createRequest(imageUrl, headers))
                    .apply(cachedOptions)
                    .into(image);
        }
    }

    /**
     * True for a home screen (HomeActivity or TabletHomeActivity) that is not finishing.
     */
    private static boolean isLiveHome(Context context) {
        // Any other context, including one that is not an Activity, yields false.
        return context instanceof HomeActivity && !((Activity) context).isFinishing();
    }
}
