/*
 * Gives Gson the FlightConfig type when it parses the config argument.
 */
package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.config.FlightConfig;

import com.google.gson.reflect.TypeToken;

public final class ConfigTypeToken extends TypeToken<FlightConfig> {
}
