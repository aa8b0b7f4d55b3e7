/*
 * Holds a train passenger's certificate, identity and record fields, and implements Parcelable so
 * the object can travel in a Parcel. The constructor that takes a Parcel and writeToParcel must
 * handle the fields in the same order with the same types. That is 13 strings and 2 ints, with
 * owner 11th and valid last.
 */
package nortavel.zhihuiyou.com.zhytmc.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainPassenger implements Parcelable {
    public String certNo;
    public String certType;
    public String certValid;
    public String createTime;
    public String creator;
    public String gender;
    public String id;
    public String modifier;
    public String name;
    public String nationality;
    public int owner;
    public String passengerBirth;
    public String passengerNo;
    public String passengerType;
    public int valid;

    public TrainPassenger() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering or adding a field on
     * one side only would shift every later value into the wrong field.
     */
    public TrainPassenger(Parcel in) {
        certNo = in.readString();
        certType = in.readString();
        certValid = in.readString();
        createTime = in.readString();
        creator = in.readString();
        gender = in.readString();
        id = in.readString();
        modifier = in.readString();
        name = in.readString();
        nationality = in.readString();
        owner = in.readInt();
        passengerBirth = in.readString();
        passengerNo = in.readString();
        passengerType = in.readString();
        valid = in.readInt();
    }

    /**
     * Android rebuilds Parcelable objects through this public static CREATOR. createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<TrainPassenger> CREATOR = new Creator<TrainPassenger>() {
        @Override
        public TrainPassenger createFromParcel(Parcel in) {
            return new TrainPassenger(in);
        }

        @Override
        public TrainPassenger[] newArray(int size) {
            return new TrainPassenger[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(certNo);
        dest.writeString(certType);
        dest.writeString(certValid);
        dest.writeString(createTime);
        dest.writeString(creator);
        dest.writeString(gender);
        dest.writeString(id);
        dest.writeString(modifier);
        dest.writeString(name);
        dest.writeString(nationality);
        dest.writeInt(owner);
        dest.writeString(passengerBirth);
        dest.writeString(passengerNo);
        dest.writeString(passengerType);
        dest.writeInt(valid);
    }
}
