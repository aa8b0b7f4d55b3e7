/*
 * CityGroup specialized to CityTrain entries, adding no members of its own.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class TrainCityGroup extends CityGroup<CityTrain> {
}
