/*
 * Represents an identity document: a two-letter type code, a number, an expiry date, and ownership
 * and creation fields. getTypeNames builds a code-to-name map. getTypeName looks up cardType in
 * that map and returns "" for a code not in it, including null. lookupTypeName does the same
 * lookup for a bare code through a temporary instance.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import android.util.ArrayMap;

public class IdentifyCard {
    public String cardType;
    public String cardNo;
    /** 证件过期时间 */
    public String expiredDate;
    public String id;
    public long orders;
    public String creator;
    public String userId;
    public String customerId;
    public String createTime;


    /**
     * These six codes are the only keys getTypeNames registers, so any other cardType maps to an
     * empty name.
     */
    public static final String IDENTIFY = "NI";

    public static final String PASSPORT = "PP";

    public static final String TAIBAO = "TB";

    public static final String HUIXIANG = "HX";

    public static final String GANGAO = "GA";

    public static final String OTHER = "OS";

    public static ArrayMap<String, String> getTypeNames() {
        // A new map is built on every call, so a caller can change the returned map without
        // affecting later lookups.
        ArrayMap<String, String> typeItems = new ArrayMap<>();
        typeItems.put(IDENTIFY, "身份证");
        typeItems.put(PASSPORT, "护照");
        typeItems.put(TAIBAO, "台胞证");
        typeItems.put(HUIXIANG, "回乡证");
        typeItems.put(GANGAO, "港澳通行证");
        typeItems.put(OTHER, "其它证件");
        return typeItems;
    }

    public String getTypeName() {
        String label = "";
        ArrayMap<String, String> typeItems = getTypeNames();

        if (typeItems.containsKey(this.cardType)) {
            label = typeItems.get(this.cardType);
        }

        return label;
    }

    public static String lookupTypeName(String cardType) {
        IdentifyCard card = new IdentifyCard();
        card.cardType = cardType;

        return card.getTypeName();
    }
}
