/*
 * Holds a city and airport pair that compares by value. equals checks both fields with
 * null-tolerant equality. hashCode combines them as city hash times 31 plus port hash, so equal
 * pairs get equal hashes. In the four-argument constructor, bit 1 of mask replaces city with ""
 * and bit 2 replaces port with "". The no-argument constructor passes 3, which gives two empty
 * strings.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FlightBase {

    public String city;

    public String port;

    public final String getCity() {
        return this.city;
    }

    public final String getPort() {
        return this.port;
    }

    public FlightBase(String city, String port) {
        Intrinsics.checkParameterIsNotNull(city, "city");
        // The no-argument path passes nulls, but the mask turns both into "" before this check
        // runs, so that path does not throw.
        Intrinsics.checkParameterIsNotNull(port, "port");
        this.city = city;
        this.port = port;
    }

    public FlightBase(String city, String port, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : city, (mask & 2) != 0 ? "" : port);
    }

    public FlightBase() {
        this(null, null, 3, null);
    }

    public String toString() {
        return "FlightBase(city=" + this.city + ", port=" + this.port + ")";
    }

    @Override
    public int hashCode() {
        String value = this.city;
        int portHash = 0;
        int cityHash;
        if (value != null) {
            cityHash = value.hashCode();
        } else {
            cityHash = 0;
        }

        value = this.port;
        if (value != null) {
            portHash = value.hashCode();
        }

        // Example: when both fields are null, both hashes are 0 and the result is 0.
        return cityHash * 31 + portHash;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FlightBase) {
                FlightBase other = (FlightBase)o;
                if (Intrinsics.areEqual(this.city, other.city) && Intrinsics.areEqual(this.port, other.port)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
