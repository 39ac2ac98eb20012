package com.dalberio.dayuwen_student.util;

import android.icu.text.Transliterator;

/**
 * Turns Chinese names into pinyin for sorting and grouping friends by first letter, e.g.
 * "张三" gives "zhangsan". Other characters pass through, lower-cased.
 */
public class HanziToPinyin {
    /**
     * The transliterator is built on first use and reused afterwards. The synchronized method
     * guards both the creation and every call.
     */
    private static Transliterator mTransliterator;

    /**
     * A null name gives an empty string.
     */
    public static synchronized String getPinYin(String text) {
        if (text == null) {
            return "";
        }
        if (mTransliterator == null) {
            // Han-Latin gives toned syllables separated by spaces; Latin-ASCII drops the tones.
            mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        // Whitespace is removed both from the output and from the input, so "张 三" also gives
        // "zhangsan".
        return mTransliterator.transliterate(text).replaceAll("\\s+", "").toLowerCase();
    }
}
