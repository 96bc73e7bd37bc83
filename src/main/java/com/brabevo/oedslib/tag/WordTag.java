/*
 * Enumerates word-list tags; the constant names are matched against word position entries, and
 * each constant carries a display label.
 */
package com.brabevo.oedslib.tag;

public enum WordTag {
    ZK("中考"),
    GK("高考"),
    CET4("大学英语4级"),
    CET6("大学英语6级"),
    NCE("新概念"),
    KY("KY"),
    TOEFL("托福"),
    IELTS("雅思"),
    GRE("GRE");

    private String tag;

    WordTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
