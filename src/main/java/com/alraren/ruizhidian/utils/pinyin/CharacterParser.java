/*
 * Turns text into Latin letters through the ICU chain "Han-Latin; Latin-ASCII", then removes
 * spaces. The transliterator lives in a lazily created singleton.
 */
package com.alraren.ruizhidian.utils.pinyin;

import android.icu.text.Transliterator;
import android.text.TextUtils;

/**
 * 汉字转拼音（不带声调），非汉字原样保留
 */
public class CharacterParser {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile CharacterParser instance;

    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    private CharacterParser() {
    }

    public static CharacterParser getInstance() {
        if (instance == null) {
            synchronized (CharacterParser.class) {
                if (instance == null) {
                    instance = new CharacterParser();
                }
            }
        }
        return instance;
    }

    /**
     * 如"北京"得到"beijing"
     */
    public String getPinyin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Every space is removed, including spaces that were in the input, so "a b" gives "ab".
        return transliterator.transliterate(text).replace(" ", "");
    }
}
