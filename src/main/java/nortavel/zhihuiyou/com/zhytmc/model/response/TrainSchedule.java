/*
 * Lists a train's stops with their times and distances, next to a message code and text from the
 * reply; the only logic is a digit check on a stop's stay time.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import java.util.List;
import java.util.regex.Pattern;

public class TrainSchedule {

    public String trainNo;
    public String fromStation;
    public String toStation;
    public String msgCode;
    public String msgInfo;
    public List<Station> stations;

    public static class Station {
        public String serialNumber;

        public String arrivalTime;
        public String departureTime;
        public String stayTimeSpan;
        public String station;
        public String miles;

        public boolean isStayTimeNumeric() {
            // Pattern.matches needs the whole string to be digits, so "" or "5m" return false
            // while "12" returns true.
            return Pattern.matches("\\d+", stayTimeSpan);
        }

    }
}
