package nortavel.zhihuiyou.com.zhytmc.model;

import g.f0.d.g_2;
import g.f0.d.k_2;

/**
 * 成员邀请的联系人
 */
public final class MemberInviteContact {

    public String mobile;
    public String name;

    /**
     * Flag 3 sets both bits, so the no-argument form gives an empty mobile and an empty name
     * instead of nulls.
     */
    public MemberInviteContact() {
        this(null, null, 3, null );
    }

    public MemberInviteContact(String mobile, String name) {
        k_2.c(mobile, "mobile");
        k_2.c(name, "name");
        this.mobile = mobile;
        this.name = name;
    }

    /**
     * Each set bit in i swaps the matching argument for an empty string: bit 1 is mobile, bit 2 is
     * name.
     */
    public /* synthetic */ MemberInviteContact(String mobile, String name, int i, g_2 marker) {
        this((i & 1) != 0 ? "" : mobile, (i & 2) != 0 ? "" : name);
    }

    /**
     * Two contacts are equal only when both mobile and name match; this must stay in step with
     * hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MemberInviteContact) {
                MemberInviteContact memberInviteContact = (MemberInviteContact) obj;
                if (k_2.a((Object) this.mobile, (Object) memberInviteContact.mobile) && k_2.a((Object) this.name, (Object) memberInviteContact.name)) {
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
        // A null field hashes as 0, so mobile*31+name stays defined even if a public field is set
        // to null.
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
