/*
 * Loads an image path into an ImageView with Glide, center-cropped and resized to width by height,
 * showing phImg until the load finishes. The flags turn memory caching on or off and choose
 * between no disk cache and caching the transformed result.
 */
package com.bralanor.ultimatebets.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoadUtil {

    public static void loadImg(final Context imgContext,final ImageView imgView,final String imgPath,final int width,final int height,final int phImg,final boolean doMemoryCache,final boolean doDiskCache){
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.NONE;
        if(doDiskCache){
            diskCacheStrategy = DiskCacheStrategy.RESULT;
        }
        Glide.with(imgContext)
                .load(imgPath)
                .centerCrop()
                .override(width, height)
                .placeholder(phImg)
                .skipMemoryCache(!doMemoryCache)
                .diskCacheStrategy(diskCacheStrategy)
                .into(imgView);
    }
}
