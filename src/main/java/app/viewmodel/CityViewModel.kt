/*
 * Loads the city list for the flight, hotel or train picker and tracks the city last chosen on
 * each tab. Each loader hands async a repository call and a result lambda; the lambda maps the raw
 * records to City objects, runs them through filterCities with the page keyword and publishes the
 * result to cityList. findCityByName clears cityList, observes it for one non-null result and then
 * starts a load. updateCity writes a chosen city into the LiveData picked by the tab's class
 * simple name and a "depart" flag.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.net.AssetDataRepository
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.flight.FlightTabFragment
import nortavel.zhihuiyou.com.zhytmc.hotel.HotelTabFragment
import nortavel.zhihuiyou.com.zhytmc.model.City
import nortavel.zhihuiyou.com.zhytmc.train.TrainTabFragment
import java.util.Locale

class CityViewModel : AppViewModel() {

    // 当前点击选择的是哪个城市
    var selectedCity: City? = null
    // 城市列表
    val cityList: MutableLiveData<List<City>?> = MutableLiveData()


    val repository: AssetDataRepository by lazy { add<AssetDataRepository>() }


    // 航班机票最新点击的城市
    val flightDepartCity: MutableLiveData<City?> = MutableLiveData()
    val flightArriveCity: MutableLiveData<City?> = MutableLiveData()

    // 酒店最新点击的城市
    val hotelCity: MutableLiveData<City?> = MutableLiveData()

    // 火车票最新点击的城市
    val trainDepartCity: MutableLiveData<City?> = MutableLiveData()
    val trainArriveCity: MutableLiveData<City?> = MutableLiveData()

    val trainDepartCitySingle: ArrayList<City?> = ArrayList()
    val trainArriveCitySingle: ArrayList<City?> = ArrayList()


    // 去掉旧的"我的位置"，按关键字过滤并按首字母排序，再把与当前所选城市匹配的城市作为"我的位置"放在首位
    fun filterCities(
        list: List<City>?,
        p: String?
    ): List<City> {

        // A null source gives an empty list, so observers get an empty list rather than null.
        if (list == null) {
            return emptyList()
        } else {
            val mutableList = list.toMutableList()
            // Only the first entry labelled "我的位置" is removed before filtering.
            mutableList.firstOrNull { myLocation ->
                "我的位置" == myLocation.letter
            }?.let {
                mutableList.remove(it)
            }
            // A null keyword becomes an empty string, and every string contains the empty string,
            // so with no keyword every city passes this filter.
            return mutableList.filter { city ->
                city.name.contains(p.orEmpty()) ||
                        city.code.contains(p.orEmpty()) ||
                        city.alphabet.contains(p.orEmpty()) ||
                        city.letter?.contains(p.orEmpty()) == true
            }.filter {
                // Cities with no letter are dropped even when the keyword matched them.
                it.letter != null
            }.sortedWith(CityLetterComparator()).toMutableList().apply {
                // The search runs over the original list, not the filtered one, so the matching
                // city is put first even when the keyword filtered it out. A match means the
                // selected name contains the city name, so a selected "北京市" matches a city named
                // "北京".
                list.firstOrNull { city ->
                    city.name != null && (selectedCity?.name?.contains(city.name) ?: false)
                }?.let {
                    this.apply {
                        this.add(0,
                            City(it.id, it.name, it.code, it.alphabet, "我的位置")
                        )
                    }
                }

            }
        }
    }

    fun loadCitiesForType(context: Context?, type: String) {
        val keyword = page.keyword
        // Types are matched against class simple names; any other string, including an unknown
        // one, loads train cities.
        when (type) {
            FlightTabFragment::class.simpleName -> {
                loadFlightCities(context, keyword)
            }
            HotelTabFragment::class.simpleName -> {
                loadHotelCities(context, keyword)
            }
            else -> {
                loadTrainCities(context, keyword)
            }
        }
    }

    fun loadFlightCities(context: Context?, keyword: String?) {
        async({ list ->
            cityList.value = filterCities(
                list?.map {
                    // The letter is the first character of the upper-cased spelling, so "beijing"
                    // gives "B". The airport name fills the alphabet field, so keywords also match
                    // airport names.
                    City(
                        it.id,
                        it.cityCName,
                        it.cityCode,
                        it.airportCName,
                        it.citySpell.uppercase(Locale.getDefault()).first().toString()
                    )
                },
                keyword
            )
        }, {
            repository.loadCityFlights(context)
        })
    }

    fun loadHotelCities(context: Context?, keyword: String?) {
        async({ list ->
            cityList.value = filterCities(
                list?.flatMap {
                    // Groups whose data is null contribute no cities.
                    it.data ?: emptyList()
                }?.map {
                    City(it.id, it.name, it.more, it.alphabet, it.match.uppercase(Locale.getDefault()))
                }, keyword
            )
        }, {
            repository.loadHotelCityGroups(context)
        })
    }

    fun loadTrainCities(context: Context?, keyword: String?) {
        async({ list ->
            cityList.value = filterCities(
                list?.flatMap {
                    it.data ?: emptyList()
                }?.map {
                    // A null shouzimu gives a null letter, and filterCities then drops that city.
                    City(it.id, it.name, it.match, it.pinyin, it.shouzimu?.uppercase(Locale.getDefault()))
                }, keyword
            )
        }, {
            repository.loadTrainCityGroups(context)
        })
    }

    /**
     * 加载城市列表，找到名称匹配的第一个城市后回调一次
     */
    fun findCityByName(fragment: AppFragment, type: String, name: String, action: (City) -> Unit) {
        // Clearing cityList first means the observer skips any earlier list and waits for the
        // result of this load.
        cityList.value = null
        var observer: Observer<List<City>?>? = null
        observer = Observer { list ->
            if (list != null) {
                // The observer removes itself on the first non-null list, so action runs at most
                // once; if no city matches, action never runs and no later list is checked.
                cityList.removeObserver(observer!!)
                list.firstOrNull {
                    // The city list may begin with the "我的位置" copy, so that copy can be the city
                    // passed to action.
                    it.name != null && name.contains(it.name)
                }?.let {
                    action(it)
                }
            }
        }
        cityList.observe(fragment.viewLifecycleOwner, observer)
        loadCitiesForType(fragment.context, type)
    }


    /**
     * 更新对应类型最新点击的城市
     */
    fun updateCity(target: String, flag: String, city: City?) {
        // Any flag other than "depart" picks the arrival city; an unknown target gives null, and
        // nothing is updated.
        val currentCity: MutableLiveData<City?>? = when (target) {
            FlightTabFragment::class.simpleName -> {
                when (flag) {
                    "depart" -> { flightDepartCity }
                    else -> { flightArriveCity }
                }
            }

            HotelTabFragment::class.simpleName -> {
                hotelCity
            }

            TrainTabFragment::class.simpleName -> {
                when (flag) {
                    "depart" -> { trainDepartCity }
                    else -> { trainArriveCity }
                }
            }
            else -> {
                null
            }
        }
        currentCity?.value = city
    }

    class CityLetterComparator : Comparator<City> {
        override fun compare(o1: City?, o2: City?): Int {
            // Cities are ordered by comparing letter strings; compareValues puts null letters
            // first.
            return compareValues(o1?.letter, o2?.letter)
        }

    }

}
