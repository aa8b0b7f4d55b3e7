/*
 * Holds a train booking request that extends Req. The journey fields are single strings, and each
 * passenger attribute is its own list.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

import nortavel.zhihuiyou.com.zhytmc.model.Req;

import java.util.ArrayList;
import java.util.List;

public class BookTrain extends Req{
    /**
     * Every passenger list starts empty. If the lists are read by index, each one must be appended
     * in the same passenger order to stay aligned.
     */
    public List<String> cardNo = new ArrayList<>();
    public List<String> cardType = new ArrayList<>();
    public String cellphone;
    public List<String> deptNameArr = new ArrayList<>();
    public String email;
    public String fromStation;
    public String fromStationCode;
    public String fromTime;
    public List<String> gender = new ArrayList<>();
    public List<String> idArr = new ArrayList<>();
    public List<String> passengerBirth = new ArrayList<>();
    public List<String> passengerType = new ArrayList<>();
    public String person;
    public String price;
    public String queryKey;
    public String runTimeSpan;
    public String seatName;
    public String toStation;
    public String toStationCode;
    public String toTime;
    public String toTrainDate;
    public String trainClass;
    public String trainDate;
    public String trainNo;
    public List<String> name = new ArrayList<>();

}
