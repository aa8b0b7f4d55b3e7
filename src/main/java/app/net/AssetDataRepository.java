/*
 * Loads bundled JSON assets for train cities, hotel cities, flight cities and airlines, and parses
 * each into a typed list wrapped in a DataContainor. Each loader opens its asset through the
 * Context's AssetManager, copies it into memory in 4096-byte chunks, and parses the text with a
 * fresh Gson and the matching TypeToken subclass. It closes the stream in a finally block. Any
 * exception becomes an error container with a null list, the exception message and code 5, so
 * callers check the container instead of catching. The loaders share no state and can be called in
 * any order.
 */
package app.net;

import android.content.Context;
import android.content.res.AssetManager;

import app.util.FileIoKt;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.Airline;
import nortavel.zhihuiyou.com.zhytmc.model.CityFlight;
import nortavel.zhihuiyou.com.zhytmc.model.HotelCityGroup;
import nortavel.zhihuiyou.com.zhytmc.model.TrainCityGroup;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

/**
 * cancel does nothing because every loader runs to completion on the caller's thread.
 */
public final class AssetDataRepository implements DataTaskRunner {
    @Override
    public void cancel() {
    }

    /**
     * Reads city_train.json into TrainCityGroup items; a success result carries the parsed list
     * and no message.
     */
    @NotNull
    public final DataContainor<List<TrainCityGroup>> loadTrainCityGroups(@Nullable Context context) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        InputStream inputStream = null;

        try {
            Gson gson = new Gson();
            AssetManager assets;
            // A null context leaves both the AssetManager and the stream null instead of throwing,
            // so the method goes on to parse an empty string.
            if (context != null) {
                assets = context.getAssets();
            } else {
                assets = null;
            }

            if (assets != null) {
                // AssetManager.open throws IOException when the asset is absent, which the catch
                // below turns into a code 5 container.
                inputStream = assets.open("city_train.json");
            }

            int n = 0;
            byte[] buffer = new byte[4096];

            // a missing asset leaves the buffer empty
            if (inputStream != null) {
                // read returns -1 only at end of stream; for a 10000-byte asset whose reads fill
                // the buffer, it returns 4096, 4096, 1808, then -1.
                while(true) {
                    n = inputStream.read(buffer);
                    if (-1 >= n) {
                        break;
                    }

                    bos.write(buffer, 0, n);
                }
            }

            // toString decodes with the platform default charset, UTF-8 on Android. Gson returns
            // null for empty input, so a null context yields a success container whose list is
            // null. Malformed JSON throws and is caught.
            List data = (List)gson.fromJson(bos.toString(), (new TrainCityGroupListType()).getType());
            return new DataContainor(data, (String)null, 0, 6, (DefaultConstructorMarker)null);
        } catch (Exception e) {
            // IO and parse failures both end here; the message is the exception's own and may
            // itself be null.
            return new DataContainor((List)null, e.getMessage(), 5);
        } finally {
            // Runs on every exit, including the returns inside try and catch, so the opened stream
            // is released.
            FileIoKt.closeQuietly(inputStream);
        }
    }

    /**
     * Same steps as loadTrainCityGroups, reading city_hotel.json into HotelCityGroup items.
     */
    @NotNull
    public final DataContainor<List<HotelCityGroup>> loadHotelCityGroups(@Nullable Context context) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        InputStream inputStream = null;

        try {
            Gson gson = new Gson();
            AssetManager assets;
            if (context != null) {
                assets = context.getAssets();
            } else {
                assets = null;
            }

            if (assets != null) {
                inputStream = assets.open("city_hotel.json");
            }

            int n = 0;
            byte[] buffer = new byte[4096];

            // a missing asset leaves the buffer empty
            if (inputStream != null) {
                while(true) {
                    n = inputStream.read(buffer);
                    if (-1 >= n) {
                        break;
                    }

                    bos.write(buffer, 0, n);
                }
            }

            List data = (List)gson.fromJson(bos.toString(), (new HotelCityGroupListType()).getType());
            return new DataContainor(data, (String)null, 0, 6, (DefaultConstructorMarker)null);
        } catch (Exception e) {
            return new DataContainor((List)null, e.getMessage(), 5);
        } finally {
            FileIoKt.closeQuietly(inputStream);
        }
    }

    /**
     * Same steps for city_flight.json into CityFlight items. The success container is kept in
     * result and returned after the finally block, with the same outcome.
     */
    @NotNull
    public final DataContainor<List<CityFlight>> loadCityFlights(@Nullable Context context) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        InputStream inputStream = null;

        DataContainor result;
        try {
            Gson gson = new Gson();
            AssetManager assets;
            if (context != null) {
                assets = context.getAssets();
            } else {
                assets = null;
            }

            if (assets != null) {
                inputStream = assets.open("city_flight.json");
            }

            int n = 0;
            byte[] buffer = new byte[4096];

            // a missing asset leaves the buffer empty
            if (inputStream != null) {
                while(true) {
                    n = inputStream.read(buffer);
                    if (-1 >= n) {
                        break;
                    }

                    bos.write(buffer, 0, n);
                }
            }

            List data = (List)gson.fromJson(bos.toString(), (new CityFlightListType()).getType());
            result = new DataContainor(data, (String)null, 0, 6, (DefaultConstructorMarker)null);
        } catch (Exception e) {
            return new DataContainor((List)null, e.getMessage(), 5);
        } finally {
            FileIoKt.closeQuietly(inputStream);
        }

        return result;
    }

    /**
     * Same steps for airplane_inc.json, parsed with AirlineListType into Airline items.
     */
    @NotNull
    public final DataContainor<List<Airline>> loadAirlines(@Nullable Context context) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        InputStream inputStream = null;

        try {
            Gson gson = new Gson();
            AssetManager assets;
            if (context != null) {
                assets = context.getAssets();
            } else {
                assets = null;
            }

            if (assets != null) {
                inputStream = assets.open("airplane_inc.json");
            }

            int n = 0;
            byte[] buffer = new byte[4096];

            // a missing asset leaves the buffer empty
            if (inputStream != null) {
                while(true) {
                    n = inputStream.read(buffer);
                    if (-1 >= n) {
                        break;
                    }

                    bos.write(buffer, 0, n);
                }
            }

            List data = (List)gson.fromJson(bos.toString(), (new AirlineListType()).getType());
            return new DataContainor(data, (String)null, 0, 6, (DefaultConstructorMarker)null);
        } catch (Exception e) {
            return new DataContainor((List)null, e.getMessage(), 5);
        } finally {
            FileIoKt.closeQuietly(inputStream);
        }
    }
}
