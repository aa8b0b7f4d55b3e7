/*
 * Maps user records to SingleBean choices of id and name, keeping their order; a null list gives
 * an empty one.
 */
package unnamed;

import nortavel.zhihuiyou.com.zhytmc.model.bean.SingleBean;
import nortavel.zhihuiyou.com.zhytmc.model.response.RpTicketModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Users of userInfo/list as picker choices (id and name).
 */
public final class BeanConverter {
    private BeanConverter() {
    }

    public static List<SingleBean> convert(List<RpTicketModel.ResultBean.RecordsBean> records) {
        List<SingleBean> beans = new ArrayList<>();
        // A new list is built on every call, so the caller owns it.
        if (records != null) {
            for (RpTicketModel.ResultBean.RecordsBean record : records) {
                beans.add(new SingleBean(record.id, record.name));
            }
        }
        return beans;
    }
}
