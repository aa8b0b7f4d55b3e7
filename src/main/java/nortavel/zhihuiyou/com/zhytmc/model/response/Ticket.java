package nortavel.zhihuiyou.com.zhytmc.model.response;

/**
 * businessseat	商务座
 * firstseat	一等座
 * hardseat	硬座
 * hardsleeperdown	硬卧数据（下卧）
 * hardsleepermid	硬卧数据（中卧）
 * hardsleeperup	硬卧数据（上卧）
 * noseat	无座
 * otherseat	其他座
 * secondseat	二等座
 * softseat	软座
 * softsleeperdown	软卧数据（下卧）
 * softsleeperup	软卧数据（上卧）
 * specialseat	特等座
 * advancedsoftsleeper	特等软卧
 */
public class Ticket {
    /**
     * Each field is one seat class, named as in the list above. A field is null when the response
     * leaves that class out, so check each one before use.
     */
    public Seat businessseat;
    public Seat firstseat;
    public Seat hardseat;
    public Seat hardsleeperdown;
    public Seat hardsleepermid;
    public Seat hardsleeperup;
    public Seat noseat;
    public Seat otherseat;
    public Seat secondseat;
    public Seat softseat;
    public Seat softsleeperdown;
    public Seat softsleeperup;
    public Seat specialseat;
    public Seat advancedsoftsleeper;

}
