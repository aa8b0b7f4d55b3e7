/*
 * Pairs an index letter with its list of cities and compares by value. equals checks the list and
 * the letter with null-tolerant equality, and list equality goes element by element. hashCode is
 * the cities hash times 31 plus the letter hash. The constructor rejects null for either argument
 * and stores the given list itself. Changes to that list later on therefore change both equality
 * and the hash.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Cities grouped under one index letter.
 */
public final class LabelGroup {

    public String letter;

    public List<? extends City> cities;

    public final String getLetter() {
        return this.letter;
    }

    public LabelGroup(List<? extends City> cities, String letter) {
        Intrinsics.checkParameterIsNotNull(cities, "cities");
        Intrinsics.checkParameterIsNotNull(letter, "letter");
        this.cities = cities;
        this.letter = letter;
    }

    public String toString() {
        return "LabelGroup(cities="+cities+", letter="+letter+")";
    }

    @Override
    public int hashCode() {
        List<? extends City> cities = this.cities;
        int letterHash = 0;
        int citiesHash;
        if (cities != null) {
            citiesHash = cities.hashCode();
        } else {
            citiesHash = 0;
        }

        String letter = this.letter;
        if (letter != null) {
            letterHash = letter.hashCode();
        }

        // Example: a cities hash of 10 and a letter hash of 65 give 10*31+65 = 375.
        return citiesHash * 31 + letterHash;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LabelGroup) {
                LabelGroup other = (LabelGroup)o;
                if (Intrinsics.areEqual(this.cities, other.cities) && Intrinsics.areEqual(this.letter, other.letter)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
