/*
 * Holds a train booking as public fields: station names and codes, times and dates, train number
 * and class, seat name, price, a query key, contact data, and per-passenger values kept in
 * separate string lists. The class extends Req. The passenger lists start empty and their getters
 * return the lists themselves, so callers append one value per passenger. phone is the exception:
 * it stays null until setPhone supplies a list.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.util.ArrayList;
import java.util.List;

public final class BookTrain extends Req {
    public String cellphone;
    /**
     * Each of these lists is an independent ArrayList; nothing here keeps their lengths or order
     * in step, which is left to the code that appends to them.
     */
    public List<String> cardNo = new ArrayList<>(), cardType = new ArrayList<>();
    public List<String> deptNameArr = new ArrayList<>();
    public String email;
    public String fromStation;
    public String fromStationCode;
    public String fromTime;
    public List<String> idArr = new ArrayList<>();
    public List<String> gender = new ArrayList<>();
    public List<String> name = new ArrayList<>();
    public List<String> passengerBirth = new ArrayList<>();
    public List<String> passengerType = new ArrayList<>();


    public String person;
    /**
     * phone has neither an initializer nor a getter; setPhone stores the given list itself.
     */
    public List<String> phone;
    public String price;

    /**
     * queryKey is the only non-list field here that has a getter as well as a setter.
     */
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

    public final void setToTime(String str) {
        this.toTime = str;
    }

    public final void setToTrainDate(String str) {
        this.toTrainDate = str;
    }

    public final void setTrainClass(String str) {
        this.trainClass = str;
    }

    public final void setTrainDate(String str) {
        this.trainDate = str;
    }

    public final void setTrainNo(String str) {
        this.trainNo = str;
    }


    /**
     * Each list getter returns the live list rather than a copy, so appending through it changes
     * this booking.
     */
    public final List<String> getCardNo() {
        return this.cardNo;
    }

    public final List<String> getCardType() {
        return this.cardType;
    }


    public final List<String> getDeptNameArr() {
        return this.deptNameArr;
    }

    public final List<String> getGender() {
        return this.gender;
    }

    public final List<String> getIdArr() {
        return this.idArr;
    }

    public final List<String> getName() {
        return this.name;
    }

    public final List<String> getPassengerBirth() {
        return this.passengerBirth;
    }

    public final List<String> getPassengerType() {
        return this.passengerType;
    }

    public final String getQueryKey() {
        return this.queryKey;
    }


    public final void setCellphone(String str) {
        this.cellphone = str;
    }


    public final void setEmail(String str) {
        this.email = str;
    }

    public final void setFromStation(String str) {
        this.fromStation = str;
    }

    public final void setFromStationCode(String str) {
        this.fromStationCode = str;
    }

    public final void setFromTime(String str) {
        this.fromTime = str;
    }

    public final void setPerson(String str) {
        this.person = str;
    }

    public final void setPhone(List<String> list) {
        this.phone = list;
    }

    public final void setPrice(String str) {
        this.price = str;
    }

    public final void setQueryKey(String str) {
        this.queryKey = str;
    }


    public final void setRunTimeSpan(String str) {
        this.runTimeSpan = str;
    }

    public final void setSeatName(String str) {
        this.seatName = str;
    }

    public final void setToStation(String str) {
        this.toStation = str;
    }

    public final void setToStationCode(String str) {
        this.toStationCode = str;
    }
}
