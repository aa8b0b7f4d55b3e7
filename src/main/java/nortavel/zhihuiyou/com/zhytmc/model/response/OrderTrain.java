/*
 * Groups a train order's main record, actual payment info and passenger list.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import nortavel.zhihuiyou.com.zhytmc.model.bean.TrainPassenger;

import java.util.List;

public class OrderTrain {

    public OrderTrainExt orderExt;

    public OrderTrainPay actualInfoSearchVO;

    /**
     * 乘客信息
     */
    public List<TrainPassenger> traPassengerList;
}
