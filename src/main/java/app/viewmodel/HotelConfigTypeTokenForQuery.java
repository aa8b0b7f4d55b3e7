package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.config.HotelConfig;

/**
 * 酒店查询解析 HotelConfig 用的类型
 */
public final class HotelConfigTypeTokenForQuery extends f.g.b.v.a<HotelConfig> {
}
