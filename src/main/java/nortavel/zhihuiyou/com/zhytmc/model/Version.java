/*
 * Holds update information, namely the latest code, the lowest code, a compel flag, an address and
 * a list of Msg entries. It compares the latest code with the installed app's version code, which
 * getLocalVersionCode reads from the PackageManager.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

public final class Version {
    public long code;
    public boolean compel;
    public long lowestcode;
    public List<Msg> massagelist;


    public String address = "";

    public final long getLocalVersionCode(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        long versionCode = 0L;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
            // From API 28, getLongVersionCode gives the full 64-bit code; older devices have only
            // the int versionCode, which is widened here.
            versionCode = (Build.VERSION.SDK_INT >= 28) ? packageInfo.getLongVersionCode()
                    : (long) packageInfo.versionCode;

        } catch (Exception e) {

        }
        // Any exception from the package lookup is swallowed, so the method returns 0 in that
        // case.
        return versionCode;
    }

    public final String getAddress() {
        return this.address;
    }

    public final boolean isCompel() {
        return this.compel;
    }

    public final long getLowestcode() {
        return this.lowestcode;
    }

    public final List<Msg> getMassagelist() {
        return this.massagelist;
    }

    public final boolean needsUpdate(Context context) {
        // Compares only against code: a local 12 against a code of 15 gives true, and a failed
        // lookup (0) against any positive code also gives true.
        return this.getLocalVersionCode(context) < this.code;
    }
}
