/*
 * Supplies fixed label lists for the pickers of the traveller form and maps a card type label back
 * to its IdentifyCard code.
 */
package unnamed;

import nortavel.zhihuiyou.com.zhytmc.model.IdentifyCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The labels of the traveller form's pickers; card types pair with their codes.
 */
public final class PassengerDictionary {
    /**
     * This order is the order of cardTypes, so a label's index there is its code's index here.
     */
    private static final String[] CARD_TYPES = {IdentifyCard.IDENTIFY, IdentifyCard.PASSPORT, IdentifyCard.TAIBAO,
            IdentifyCard.HUIXIANG, IdentifyCard.GANGAO, IdentifyCard.OTHER};

    private PassengerDictionary() {
    }

    public static List<String> cardTypes() {
        List<String> names = new ArrayList<>();
        for (String code : CARD_TYPES) {
            names.add(IdentifyCard.lookupTypeName(code));
        }
        return names;
    }

    /** The code of a card type label; null for an unknown label. */
    public static String cardTypeCode(String name) {
        for (String code : CARD_TYPES) {
            // Reverses cardTypes: the label that IdentifyCard.lookupTypeName gives for PASSPORT
            // returns PASSPORT, and the first match wins.
            if (IdentifyCard.lookupTypeName(code).equals(name)) {
                return code;
            }
        }
        return null;
    }

    public static List<String> sexes() {
        // Arrays.asList gives fixed-size lists, so callers cannot add or remove entries.
        return Arrays.asList("男", "女");
    }

    public static List<String> staffTypes() {
        return Arrays.asList("公司员工", "外部人员");
    }

    public static List<String> passengerTypes() {
        return Arrays.asList("成人", "儿童", "婴儿");
    }
}
