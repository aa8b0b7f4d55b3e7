package app.viewmodel;

import com.google.gson.reflect.TypeToken;

import nortavel.zhihuiyou.com.zhytmc.config.HotelConfig;

/**
 * 酒店查询解析 HotelConfig 用的类型
 */
public final class HotelConfigTypeTokenForQuery extends TypeToken<HotelConfig> {
}
