/*
 * Loads font resources through ResourcesCompat and keeps each loaded Typeface in a SparseArray
 * keyed by resource id, so repeated requests return the same object. Callers get the shared
 * instance from getInstance and then ask for the DIN regular or bold face. Either getter falls
 * back to Typeface.DEFAULT when the load yields null.
 */
package com.alraren.ruizhidian.view.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

import androidx.annotation.FontRes;
import androidx.core.content.res.ResourcesCompat;

import com.alraren.ruizhidian.R;

/**
 * 缓存FontCache，避免每次使用View都要重新加载字体
 * 提供方法获取各种字体Typeface
 */
public class FontCache {

    //存放FontCache对象，使用双重检查锁保证只有一个FontCache对象
    private static FontCache instance;
    //用于存放Typeface字体对象
    private final SparseArray<Typeface> typefaceCache = new SparseArray<>();

    //从SparseArray中获取字体，如果没有缓存则加载字体并存入SparseArray
    private Typeface loadFont(Context context, @FontRes int fontResId) {
        // A null result from an earlier load is stored, but it reads back as null here, so that id
        // is loaded again on every call.
        Typeface cachedFont = typefaceCache.get(fontResId);
        if (cachedFont != null) {
            return cachedFont;
        }
        Typeface font = ResourcesCompat.getFont(context, fontResId);
        typefaceCache.put(fontResId, font);
        return font;
    }

    //获取FontCache单例
    public static FontCache getInstance() {
        if (instance == null) {
            synchronized (FontCache.class) {
                if (instance == null) {
                    instance = new FontCache();
                }
            }
        }
        return instance;
    }

    //获取DIN字体
    public Typeface getDinTypeface(Context context) {
        Typeface din = loadFont(context, R.font.din);
        if (din != null) {
            return din;
        }
        return Typeface.DEFAULT;
    }

    //获取粗体DIN字体
    public Typeface getDinBoldTypeface(Context context) {
        Typeface dinBold = loadFont(context, R.font.din_bold);
        if (dinBold != null) {
            return dinBold;
        }
        return Typeface.DEFAULT;
    }

}
