/*
 * Plain mutable holder for one dictionary row, with one field per table column, passed to and
 * returned from the mapper. Every field is a wrapper type, so a column left unset stays null
 * instead of reading as zero or false.
 */
package com.brabevo.oedslib.entity;

public class LargeWord {

    /**
     * Row id assigned by the database. Callers inserting a new word leave it null, and the first
     * row of a fresh table reads back as 1.
     */
    private Long fdId;
    private String word;
    private String phonetic;
    private String enExplain;
    private String chExplain;
    /**
     * Space-separated name-number entries such as cet4-12 gre-300, which the tag comparator reads
     * for the list it is given.
     */
    private String position;
    private Integer collins;
    private Boolean oxford;
    /**
     * Space-separated list names such as cet4 gre; the mapper's tag queries match on this field.
     */
    private String tag;
    private Integer bnc;
    private Integer frq;
    private String exchange;
    private Integer length;

    public Long getFdId() {
        return fdId;
    }

    public void setFdId(Long fdId) {
        this.fdId = fdId;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public String getEnExplain() {
        return enExplain;
    }

    public void setEnExplain(String enExplain) {
        this.enExplain = enExplain;
    }

    public String getChExplain() {
        return chExplain;
    }

    public void setChExplain(String chExplain) {
        this.chExplain = chExplain;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public Integer getCollins() {
        return collins;
    }

    public void setCollins(Integer collins) {
        this.collins = collins;
    }

    public Boolean getOxford() {
        return oxford;
    }

    public void setOxford(Boolean oxford) {
        this.oxford = oxford;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Integer getBnc() {
        return bnc;
    }

    public void setBnc(Integer bnc) {
        this.bnc = bnc;
    }

    public Integer getFrq() {
        return frq;
    }

    public void setFrq(Integer frq) {
        this.frq = frq;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }
}
