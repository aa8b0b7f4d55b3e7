/*
 * Holds a traveler's document number, card type and gender, and turns the type and gender codes
 * into labels from app resources. Card-type labels come from two parallel string arrays, matched
 * by index. The Companion returns those arrays as they are. Gender is stored as "M" or "F" and
 * defaults to "M".
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import android.content.res.Resources;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public class OriginUser {

    /**
     * 静态工具类.
     */
    public static final Companion Companion = new Companion(null);

    public static final String MAN = "M";
    public static final String WOMAN = "F";


    public String cardNo="";

    public String cardType="";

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

    public final String getCardTypeName() {
        // Resources are fetched again on every call; nothing is cached.
        Resources resources = AppApplication.Companion.getApplicationContext().getResources();
        String[] stringArray = resources.getStringArray(R.array.cardType);
        Intrinsics.checkExpressionValueIsNotNull(stringArray, "resource.getStringArray(R.array.cardType)");
        String[] stringArray2 = resources.getStringArray(R.array.cardTypeValue);
        Intrinsics.checkExpressionValueIsNotNull(stringArray2, "resource.getStringArray(R.array.cardTypeValue)");
        // Finds cardType in the value array and returns the label at the same index. If it matches
        // the value at index 2, the label at index 2 comes back. A missing value gives index -1,
        // and getOrNull then returns null, as it also does when the label array is shorter.
        return ArraysKt.getOrNull(stringArray, ArraysKt.indexOf(stringArray2, this.cardType));
    }

    /**
     * 获取性别
     */
    public final String getGender() {
        return this.gender;
    }

    public final String getGenderName() {
        Resources resources = AppApplication.Companion.getApplicationContext().getResources();
        String str = this.gender;
        // The hash codes of "F" and "M" are 70 and 77. The hash test only narrows the choice, and
        // equals decides: "F" gives the woman label, "M" the man label, and any other value null.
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
        // True only for exactly "M"; any other stored value, lowercase "m" included, reads as not
        // male.
        return str.hashCode() == 77 && str.equals(MAN);
    }

    /**
     * 设置证件号码.
     */
    public final void setCardNo(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.cardNo = str;
    }


    /**
     * 设置证件类型ID.
     */
    public final void setCardType(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.cardType = str;
    }

    /**
     * 设置性别.
     */
    public final void setGender(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.gender = str;
    }

    public final void setMale(boolean z) {
        // Can only write MAN or WOMAN, while setGender accepts any non-null string.
        this.gender = z ? MAN : WOMAN ;
    }

    /**
     * Returns the label and value arrays unchanged. Index i of one pairs with index i of the
     * other, as getCardTypeName relies on.
     */
    public final static class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }


        public final String[] getCardTypes() {
            String[] stringArray = AppApplication.Companion.getApplicationContext().getResources().getStringArray(R.array.cardType);
            Intrinsics.checkExpressionValueIsNotNull(stringArray, "resource.getStringArray(R.array.cardType)");
            return stringArray;
        }

        public final String[] getCardTypeValues() {
            String[] stringArray = AppApplication.Companion.getApplicationContext().getResources().getStringArray(R.array.cardTypeValue);
            Intrinsics.checkExpressionValueIsNotNull(stringArray, "resource.getStringArray(R.array.cardTypeValue)");
            return stringArray;
        }
    }
}
