/*
 * Describes one activity entry with its dates, icon, gallery and link, and derives display values
 * from them. The date helper trims the start date to its first space-separated part, and the URL
 * helpers prefix stored keys with one fixed media fetch path.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.List;

public final class Activity {
    public String activityId = "";
    public String activityName = "";
    public String expirationStartDate = "";
    public String expirationEndDate = "";
    public boolean forever;
    public String icon = "";

    public int type;
    public int status;
    public String gallery;

    /**
     * A forever activity gets a fixed label; otherwise the start date is split on spaces and its
     * first part returned, e.g. "X Y" gives "X", and an empty start date gives "".
     */
    public final String getDisplayStartDate() {
        return forever ? "永久有效" : CollectionsKt.getOrNull(StringsKt.split(expirationStartDate, new String[]{" "}, false, 0), 0) != null ? (String) CollectionsKt.getOrNull(StringsKt.split(expirationStartDate, new String[]{" "}, false, 0), 0) : "";
    }

    public String activityContent = "";
    public String linkTitle = "";
    public String linkUrl = "";

    public final String getActivityContent() {
        return this.activityContent;
    }

    public final String getActivityName() {
        return this.activityName;
    }

    public final String getLinkTitle() {
        return this.linkTitle;
    }

    public final String getLinkUrl() {
        return this.linkUrl;
    }

    /**
     * Splits gallery on commas and prefixes each key, so "a,b" gives two URLs; a null gallery
     * returns null rather than an empty list.
     */
    public final List<String> getGalleryUrls() {
        if (gallery != null) {
            return CollectionsKt.map(new Regex(",").split(gallery, 0), (Function1<? super String, ? extends String>) new Function1<String, String>() {
                @Override
                public final String invoke(String it) {
                    return "http://media.travel.example/activityCenter/storage/fetch/" + it;
                }

            });
        }
        return null;
    }

    /**
     * Prefixes the icon key as stored, even when it is still the empty default.
     */
    public final String getIconUrl() {
        return "http://media.travel.example/activityCenter/storage/fetch/" + icon;
    }
}
