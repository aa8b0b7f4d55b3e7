/*
 * Value type for a longitude and latitude point with a radius, compared and hashed by all three
 * fields.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class Position {
    public double Longitude;  //经度
    public double Latitude;   //纬度
    public int Radius; //精度

    public Position(double Longitude, double Latitude, int Radius) {
        this.Longitude = Longitude;
        this.Latitude = Latitude;
        this.Radius = Radius;
    }

    // 默认精度 20000
    public Position(double Longitude, double Latitude) {
        this(Longitude, Latitude, 20000);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Position)) {
            return false;
        }
        Position other = (Position) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, so
        // equals agrees with the bit-based hashCode below.
        return Double.compare(this.Longitude, other.Longitude) == 0
                && Double.compare(this.Latitude, other.Latitude) == 0
                && this.Radius == other.Radius;
    }

    @Override
    public int hashCode() {
        // Each double is folded to an int by XORing its high and low 32 bits, then the parts
        // combine as (lon * 31 + lat) * 31 + Radius, with int overflow wrapping.
        long longitudeBits = Double.doubleToLongBits(this.Longitude);
        long latitudeBits = Double.doubleToLongBits(this.Latitude);
        return ((int) (longitudeBits ^ (longitudeBits >>> 32)) * 31
                + (int) (latitudeBits ^ (latitudeBits >>> 32))) * 31 + this.Radius;
    }

    @Override
    public String toString() {
        return "Position(Longitude=" + this.Longitude + ", Latitude=" + this.Latitude + ", Radius=" + this.Radius + ")";
    }

}
