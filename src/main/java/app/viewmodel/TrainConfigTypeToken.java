/*
 * Carries the TrainConfig type for Gson when initConfig parses a JSON argument.
 */
package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.config.TrainConfig;

public final class TrainConfigTypeToken extends com.google.gson.reflect.TypeToken<TrainConfig> {
}
