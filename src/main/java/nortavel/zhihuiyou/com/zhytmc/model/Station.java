package nortavel.zhihuiyou.com.zhytmc.model;

/**
 * Every field is a string, times and distances included, and each may be null.
 */
public class Station {

    public String miles;   //里程
    public String runTimeSpan;    //运行时间
    public String serialNumber;   //序号
    public String station; //到达站
    public String arrivalTime; // 到达时间
    public String departureTime;   //出发时间
    public String stayTimeSpan;    //停留时间
    public String fromStationNo;   //始发站
    public String fromStation; //下车站
    public String fromStationCode; //下车站Code
    public String trainNo; //车次
    public String location;//地理位置
}
