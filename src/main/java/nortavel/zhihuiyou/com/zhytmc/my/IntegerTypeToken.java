package nortavel.zhihuiyou.com.zhytmc.my;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for reading an Integer.
 */

public final class IntegerTypeToken extends TypeToken<Integer> {
    /**
     * Being a subclass keeps the Integer type argument at runtime, which Gson reads through
     * getType.
     */
    public IntegerTypeToken() {
    }
}
