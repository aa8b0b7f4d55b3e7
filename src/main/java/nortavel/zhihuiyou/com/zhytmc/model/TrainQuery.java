/*
 * Train search input: from, to and date strings, which start empty rather than null, plus a ticket
 * type that defaults to 1.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class TrainQuery {
    public String from;
    public String to;
    public String date;
    public int ticketType = 1;

    {
        this.from = "";
        this.to = "";
        this.date = "";
    }

    public final void setFrom(String from) {
        this.from = from;
    }

    public final void setTo(String to) {
        this.to = to;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }
}
