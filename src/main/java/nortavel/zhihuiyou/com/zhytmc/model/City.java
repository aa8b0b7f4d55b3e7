/*
 * Record of one city for the city picker, filled through its constructor. Afterwards only
 * groupHead changes, through its setter, so the list can mark where a letter group starts. The
 * fields are public as well as exposed by getters. Being Serializable, a City can be put in a
 * Bundle or Intent.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.io.Serializable;

/**
 * A city of the city picker: its name, the code a search sends (city, airport or station code),
 * a second spelling to search by (airport name or pinyin) and the index letter it is listed under.
 */
public class City implements Serializable {
    public long id;
    public String name;
    public String code;
    public String alphabet;
    public String letter;
    /** The first city of its letter, above which the list draws the letter header. */
    public boolean groupHead;

    /**
     * groupHead is not a constructor argument and starts false.
     */
    public City(long id, String name, String code, String alphabet, String letter) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.alphabet = alphabet;
        this.letter = letter;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getAlphabet() {
        return alphabet;
    }

    public String getLetter() {
        return letter;
    }

    public boolean isGroupHead() {
        return groupHead;
    }

    public void setGroupHead(boolean groupHead) {
        this.groupHead = groupHead;
    }
}
