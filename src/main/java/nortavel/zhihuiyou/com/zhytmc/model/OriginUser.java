package nortavel.zhihuiyou.com.zhytmc.model;

import android.content.res.Resources;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication;

import g.a0.h_2;
import g.f0.d.g_2;
import g.f0.d.k_2;

public class OriginUser {

    /**
     * 静态工具类.
     */
    public static final Companion Companion = new Companion(null);

    public static final String MAN = "M";
    public static final String WOMAN = "F";


    public String cardNo="";

    public String cardType="";

    /**
     * gender defaults to MAN, so a new user counts as male until it is set.
     */
    public String gender=MAN;

    /**
     * 获取证件号码.
     */
    public final String getCardNo() {
        return this.cardNo;
    }

    /**
     * 获取证件类型ID.
     */
    public final String getCardType() {
        return this.cardType;
    }

    /**
     * Finds cardType's position in cardTypeValue and returns the label at that position in
     * cardType. The two arrays must stay in the same order. An unknown type looks up position -1,
     * and the result then depends on h_2.t.
     */
    public final String getCardTypeName() {
        Resources resources = AppApplication.Companion.getAppContext().getResources();
        String[] stringArray = resources.getStringArray(R.array.cardType);
        k_2.b(stringArray, "resource.getStringArray(R.array.cardType)");
        String[] stringArray2 = resources.getStringArray(R.array.cardTypeValue);
        k_2.b(stringArray2, "resource.getStringArray(R.array.cardTypeValue)");
        return h_2.t(stringArray, h_2.v(stringArray2, this.cardType));
    }

    /**
     * 获取性别
     */
    public final String getGender() {
        return this.gender;
    }

    /**
     * Only "M" and "F" map to names; any other value gives null. The hashCode checks (77 for "M",
     * 70 for "F") are a shortcut, and equals still decides.
     */
    public final String getGenderName() {
        Resources resources = AppApplication.Companion.getAppContext().getResources();
        String str = this.gender;
        int hashCode = str.hashCode();
        if (hashCode != 70) {
            if (hashCode != 77 || !str.equals(MAN)) {
                return null;
            }
        } else if (!str.equals(WOMAN)) {
            return null;
        } else {
            return resources.getString(R.string.woman);
        }
        return resources.getString(R.string.man);
    }

    public final boolean isMale() {
        String str = this.gender;
        return str.hashCode() == 77 && str.equals(MAN);
    }

    /**
     * 设置证件号码.
     */
    public final void setCardNo(String str) {
        k_2.c(str, "<set-?>");
        this.cardNo = str;
    }


    /**
     * 设置证件类型ID.
     */
    public final void setCardType(String str) {
        k_2.c(str, "<set-?>");
        this.cardType = str;
    }

    /**
     * 设置性别.
     */
    public final void setGender(String str) {
        k_2.c(str, "<set-?>");
        this.gender = str;
    }

    /**
     * false always gives WOMAN.
     */
    public final void setMale(boolean z) {
        this.gender = z ? MAN : WOMAN ;
    }

    public final static class Companion {
        public Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }


        public final String[] getCardTypes() {
            String[] stringArray = AppApplication.Companion.getAppContext().getResources().getStringArray(R.array.cardType);
            k_2.b(stringArray, "resource.getStringArray(R.array.cardType)");
            return stringArray;
        }

        public final String[] getCardTypeValues() {
            String[] stringArray = AppApplication.Companion.getAppContext().getResources().getStringArray(R.array.cardTypeValue);
            k_2.b(stringArray, "resource.getStringArray(R.array.cardTypeValue)");
            return stringArray;
        }
    }
}
