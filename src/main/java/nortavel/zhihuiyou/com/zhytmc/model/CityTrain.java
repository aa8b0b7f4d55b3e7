/*
 * Train station or city record with id, name, pinyin, shouzimu and a match string, each exposed
 * through a getter.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public class CityTrain {
    public long id;
    public String pinyin;
    public String name;
    public String match;

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getShouzimu() {
        return shouzimu;
    }

    public String shouzimu;

    public String getMatch() {
        return match;
    }
}
