/*
 * Holds one invitation contact's mobile and name, compared by value over both fields. The
 * no-argument constructor goes through the marker constructor, which puts empty strings in place
 * of the nulls so the null checks pass.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 成员邀请的联系人
 */
public final class MemberInviteContact {

    public String mobile;
    public String name;

    public MemberInviteContact() {
        // Mask 3 sets both bits, so mobile and name both become "" before the two-argument
        // constructor checks them for null.
        this(null, null, 3, null );
    }

    public MemberInviteContact(String mobile, String name) {
        Intrinsics.checkParameterIsNotNull(mobile, "mobile");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.mobile = mobile;
        this.name = name;
    }

    public /* synthetic */ MemberInviteContact(String mobile, String name, int i, DefaultConstructorMarker marker) {
        // Bit 1 of i replaces mobile with "" and bit 2 replaces name; an unset bit keeps the
        // argument as passed.
        this((i & 1) != 0 ? "" : mobile, (i & 2) != 0 ? "" : name);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MemberInviteContact) {
                MemberInviteContact memberInviteContact = (MemberInviteContact) obj;
                if (Intrinsics.areEqual((Object) this.mobile, (Object) memberInviteContact.mobile) && Intrinsics.areEqual((Object) this.name, (Object) memberInviteContact.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.mobile;
        int i = 0;
        // The hash is mobile's hash times 31 plus name's hash, with null counting as 0, so it
        // agrees with equals, which compares both fields null-safely.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.name;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "MemberInviteContact(mobile=" + this.mobile + ", name=" + this.name + ")";
    }
}
