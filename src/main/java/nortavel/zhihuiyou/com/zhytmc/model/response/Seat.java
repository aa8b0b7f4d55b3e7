/*
 * One seat class of a train, with its count held as text; getSeatCount turns that text into a
 * number and describeSeatCount maps the number to one of three localized labels.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import android.content.Context;

import nortavel.zhihuiyou.com.zhytmc.R;

import java.math.BigDecimal;

public class Seat {
    public String seatName;
    public String seatPrice;
    public String seatState;

    public BigDecimal price;

    public String bookState;

    public String ticketCount;

    public String seatType;

    public String seats;

    public int getSeatCount() {
        try {
            // Null or non-numeric text throws NumberFormatException, which is caught and turned
            // into 0.
            return Integer.parseInt(seats);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String describeSeatCount(Context context) {
        int count = getSeatCount();
        // Ten or more gives ticket_many, 1 to 9 gives ticket_little, and anything else gives
        // ticket_none; for example "12" is many, "3" is little, and "0", "-2" or "abc" (parsed as
        // 0) are none.
        if (count >= 10) {
            return context.getString(R.string.ticket_many);
        } else if (count < 10 && count > 0) {
            return context.getString(R.string.ticket_little);
        } else {
            return context.getString(R.string.ticket_none);
        }
    }
}
