package nortavel.zhihuiyou.com.zhytmc.model;

import java.io.Serializable;

/**
 * A city to pick, from the flight, hotel or train city tables: more holds the city or station
 * code, alphabet the spelling or airport, letter the index letter. flag marks the first city of a
 * letter in a list.
 */
public class City implements Serializable {
    public long id;
    public String name;
    public String more;
    public String alphabet;
    public String letter;
    public boolean flag;

    public City() {
    }

    public City(long id, String name, String more, String alphabet, String letter) {
        this.id = id;
        this.name = name;
        this.more = more;
        this.alphabet = alphabet;
        this.letter = letter;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMore() {
        return more;
    }

    public String getAlphabet() {
        return alphabet;
    }

    public String getLetter() {
        return letter;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
