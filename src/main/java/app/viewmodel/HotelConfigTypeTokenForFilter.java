package app.viewmodel;

import com.google.gson.reflect.TypeToken;

import nortavel.zhihuiyou.com.zhytmc.config.HotelConfig;

/**
 * 筛选面板解析 HotelConfig 用的类型
 */
public final class HotelConfigTypeTokenForFilter extends TypeToken<HotelConfig> {
}
