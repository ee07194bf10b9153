/*
 * Static helpers for views, bitmaps and lists. S loads a web image through Glide, writes it as PNG
 * into the public Pictures folder and reports the result to a NewsPicSavedListener. The other
 * methods set visibility on a nullable view, scale a bitmap, turn a bitmap into one-line Base64
 * PNG text and count a nullable list.
 */
package com.pribevan.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pribevan.xsb_news.NewsPicSavedListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class Utils {

    /**
     * 设置控件可见性，控件为空时不处理
     */
    public static void q0(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * 把 url 的图片保存到相册目录。未获得存储权限时向 activity 申请（请求码 700），授权后由调用方再次保存。
     */
    public static void S(Context context, String url, NewsPicSavedListener listener) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Only an Activity can request a permission, so a non-Activity context skips the check and
        // goes straight to loading. When an Activity lacks the permission, the request is sent
        // with code 700, nothing is saved and the listener is not called.
        if (context instanceof Activity
                && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 700);
            return;
        }
        // Glide loads and decodes off the main thread and calls this target back on the main
        // thread, so the file is written there.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The millisecond timestamp keeps the names of successive saves apart, for example
                // IMG_<ms>.png.
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
                dir.mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    resource.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    // A write error reports failure and returns early, so it never reaches
                    // hasSaved.
                    listener.onSaveImageFailed(url);
                    return;
                }
                listener.hasSaved(url);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                listener.onSaveImageFailed(url);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 按比例缩放图片
     */
    public static Bitmap l0(Bitmap bitmap, float scale) {
        // scale must leave both sides at least one pixel; each side is rounded to the nearest
        // pixel, so 60x90 at 0.5 gives 30x45.
        int width = Math.round(bitmap.getWidth() * scale);
        int height = Math.round(bitmap.getHeight() * scale);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 图片转为 PNG 的 Base64 字符串（不换行）
     */
    public static String a(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP leaves out the line breaks that Base64 otherwise inserts every 76 characters.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 列表长度，null 为 0
     */
    public static <T> int B(List<T> list) {
        return list == null ? 0 : list.size();
    }
}
