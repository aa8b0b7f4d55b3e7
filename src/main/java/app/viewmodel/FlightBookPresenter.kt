/*
 * Prepares and submits a flight booking with payment for the passengers and contact held by the
 * base presenter. initFromBundle must run first: it sets the lateinit config and book, and every
 * other member reads config. checkBeforePay validates the contact and passengers. pay copies the
 * departure leg, plus the return leg on a round trip, into book and hands it to bookAndPay with
 * amount. showDetail lists the fees in a popup. Fares come from the first sale price of each leg's
 * cabin, and taxes from each leg's flight.
 */
package app.viewmodel

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.config.FlightConfig
import nortavel.zhihuiyou.com.zhytmc.model.Cabin
import nortavel.zhihuiyou.com.zhytmc.model.Flight
import nortavel.zhihuiyou.com.zhytmc.model.FlightBookPassenger
import nortavel.zhihuiyou.com.zhytmc.model.FlightSale
import nortavel.zhihuiyou.com.zhytmc.model.Option
import nortavel.zhihuiyou.com.zhytmc.model.Req
import nortavel.zhihuiyou.com.zhytmc.model.request.BookFlight
import app.adapter.FeeAdapter
import app.auth.UserSession
import app.pay.dialog.CommonPopupWindow
import app.util.NumberFormatKt
import app.util.isChineseOrAlpha
import app.util.isEmail
import app.util.isValidIdCard
import app.util.isValidPhone
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal

/**
 * for booking flight.
 */
class FlightBookPresenter : BaseBookPayPresenter() {

    /**
     * Trip chosen earlier. The price getters, checkBeforePay and pay all read it, so none of them
     * may run before initFromBundle.
     */
    lateinit var config: FlightConfig
    /**
     * Request that pay fills in. initFromBundle creates it fresh on each call and copies
     * config.code into searchNo.
     */
    lateinit var book: BookFlight
    /**
     * Adds the fare of both legs to the total tax, then multiplies by the passenger count. For
     * example, fares of 500 and 400 with taxes of 50 and 50 for two passengers give (900 + 100) *
     * 2 = 2000.
     */
    override val amount: BigDecimal
        get() = ticketPriceSum.add(BigDecimal.valueOf(totalTax.toLong()))
                .multiply(BigDecimal.valueOf(passengers.size.toLong()))
    /**
     * Sums taxTotal of the departure and return flights. A missing leg or flight counts as 0, so a
     * one-way trip gives only the departure tax.
     */
    val totalTax: Int
        get() = (config.depart?.flight?.taxTotal ?: 0) + (config.arrival?.flight?.taxTotal
                ?: 0)

    /**
     * Must be called before any other member because it assigns both lateinit properties. A null
     * bundle or a missing "CONFIG" key falls back to an empty FlightConfig.
     */
    fun initFromBundle(bundle: Bundle?) {
        val config = bundle?.let {
            if (it.containsKey("CONFIG")) {
                // A stored value already of type FlightConfig is used as is. Otherwise the value
                // is read as a string and parsed as JSON with Gson.
                it.get("CONFIG") as? FlightConfig
                        ?: Gson().fromJson<FlightConfig>(
                                it.getString("CONFIG"),
                                object : TypeToken<FlightConfig>() {}.type
                        )
            } else {
                null
            }
        }
        // A null result, from any branch, is replaced by a default FlightConfig, so config is
        // always set after this call.
        this.config = config ?: FlightConfig()
        book = BookFlight()
        // Runs after the assignment above so it reads the config property, never the nullable
        // local.
        book.searchNo = this.config.code
        initPayParam(Req.createFlightReq())
    }

    override fun checkBeforePay(fragment: AppFragment): Boolean {
        // Uses the same mapping as pay. cardNo fills both certNo and passengerNo, and every
        // passenger gets the airline of the current flight.
        val passengers = passengers.map {
            FlightBookPassenger().apply {
                id = it.id.toString()
                name = it.name
                certNo = it.cardNo
                certType = it.cardType
                gender = it.gender
                ticketAirline = config.currentFlightNo?.flight?.airline
                passengerType = it.ageType
                passengerNo = it.cardNo
                passengerPhone = it.mobile
            }
        }

        // A "CHD" passenger type marks a child. A child needs an adult on the same order.
        val hasInf = passengers.any { it.passengerType == "CHD" }
        val hasAdt = passengers.any { it.passengerType == "ADT" }
        // the block returns the message of the first failed check, or null when all pass
        return checkParam({
            val name = contact.userName
            val phone = contact.mobile
            val email = contact.email
            // Branches are tested in order, and only the first failing one gives its message.
            // Contact problems are therefore reported before any passenger problem.
            when {
                passengers.isEmpty() -> R.string.passenger_need
                TextUtils.isEmpty(name) -> R.string.contact_need
                !isChineseOrAlpha(name) -> R.string.contact_illegal
                phone.isNullOrBlank() -> R.string.hint_phone
                !isValidPhone(phone) -> R.string.phone_illegal
                // Email is optional: an empty value passes, and only a non-empty one is checked
                // for format.
                !(TextUtils.isEmpty(email) || isEmail(email)) -> R.string.email_illegal
                // A child with no adult gives the need_ada message. An infant ("INF") gives the
                // inf_illegal message.
                hasInf && !hasAdt -> R.string.need_ada
                passengers.any { it.passengerType == "INF" } -> R.string.inf_illegal
                passengers.any { it.name.isNullOrBlank() } -> R.string.error_need_name
                passengers.any { it.certNo.isNullOrBlank() } -> R.string.hint_card_no
                // The ID card number check applies only to passengers whose certType is "NI".
                // Other certificate types need only a non-blank number.
                passengers.filter { it.certType == "NI" }.any { !(it.certNo.isValidIdCard()) } -> R.string.error_card_no
                passengers.any { it.passengerPhone.isNullOrBlank() } -> R.string.hint_phone
                passengers.any { !isValidPhone(it.passengerPhone) } -> R.string.phone_illegal
                else -> null
            }
        })
    }

    override fun pay(fragment: AppFragment) {
        val passengers = passengers.map {
            FlightBookPassenger().apply {
                id = it.id.toString()
                name = it.name
                certNo = it.cardNo
                certType = it.cardType
                gender = it.gender
                ticketAirline = config.currentFlightNo?.flight?.airline
                passengerType = it.ageType
                passengerNo = it.cardNo
                passengerPhone = it.mobile
            }
        }

        // True when any passenger has type "CHD". It is sent as needChdCabin.
        val hasInf = passengers.any { it.passengerType == "CHD" }

        book.account = UserSession.instance.unionUser.mobile
        book.contactsName = contact.userName
        book.contactsPhone = contact.mobile
        book.contactsEmail = contact.email
        book.needChdCabin = hasInf
        // Trip type code: "2" for a round trip, "1" for one way.
        book.airlineType = if (config.isRound) "2" else "1"
        // Departure must be set, or this throws. A missing flight or cabin is replaced by an empty
        // object, so the fields below get null values or their text.
        val depart = config.depart!!
        val dflight = depart.flight ?: Flight()
        val dcabin = config.depart!!.cabin ?: Cabin()
        // Only the first sale price is used. A null or empty list gives an empty FlightSale.
        val dsalePrices = dcabin.salePrices?.let {
            if (it.isNotEmpty()) {
                it[0]
            } else {
                null
            }
        } ?: FlightSale()
        book.price = dsalePrices.price?.toString() + ""
        book.yPrice = "${dflight.yprice}"
        book.cPrice = "${dflight.cprice}"
        book.fPrice = "${dflight.fprice}"
        book.ticketPrice = "${dsalePrices.parPrice}"
        book.one_discount = "${dcabin.lowestDiscount}"
        book.one_no = dflight.no
        book.one_cabin = dcabin.cabin
        book.one_arrival = dflight.arrive
        book.one_arrivalTerminal = dflight.arriveTerminal
        book.one_arrivalTime = dflight.arriveTime
        book.one_depart = dflight.depart
        // departDate must be non-null and at least ten characters long. Its first ten characters
        // are joined by a space to departTime. The return leg sends departDate unchanged.
        book.one_departDate = dflight.departDate!!.substring(0, 10) + " " + dflight.departTime
        book.one_departTerminal = dflight.departTerminal
        book.one_departTime = dflight.departTime
        book.one_meals = dflight.meals
        book.one_parPrice = "${dsalePrices.parPrice}"
        book.one_policyId = dsalePrices.policyId
        book.one_policyPrice = "${dsalePrices.price}"
        book.one_profitConfigId = dsalePrices.profitConfigId
        book.one_taxFee = "${dflight.taxFee}"
        book.one_fuelFee = "${dflight.fuelFee}"
        book.passengerList = passengers
        // Return-leg fields are filled only for a round trip, and then config.arrival must be set,
        // or this throws.
        if (config.isRound) {
            val arrival = config.arrival!!
            val aflight = arrival.flight ?: Flight()
            val acabin = config.arrival!!.cabin ?: Cabin()
            val asalePrices = acabin.salePrices?.let {
                if (it.isNotEmpty()) {
                    it[0]
                } else {
                    null
                }
            } ?: FlightSale()
            book.price2 = "${asalePrices.price}"
            book.yPrice2 = "${aflight.yprice}"
            book.cPrice2 = "${aflight.cprice}"
            book.fPrice2 = "${aflight.fprice}"
            book.ticketPrice2 = "${asalePrices.parPrice}"
            book.two_discount = "${acabin.lowestDiscount}"
            book.two_no = aflight.no
            book.two_arrival = aflight.arrive
            book.two_arrivalTerminal = aflight.arriveTerminal
            book.two_arrivalTime = aflight.arriveTime
            book.two_cabin = acabin.cabin
            book.two_depart = aflight.depart
            book.two_departDate = aflight.departDate
            book.two_departTerminal = aflight.departTerminal
            book.two_departTime = aflight.departTime
            book.two_fuelFee = "${aflight.fuelFee}"
            book.two_meals = aflight.meals
            book.two_operatingNo = aflight.operatingNo
            book.two_parPrice = "${asalePrices.parPrice}"
            book.two_policyId = asalePrices.policyId
            book.two_policyPrice = "${asalePrices.price}"
            book.two_profitConfigId = asalePrices.profitConfigId
            book.two_taxFee = "${aflight.taxFee}"
        }
        // Charges amount as a Double, with the same total that showDetail displays.
        bookAndPay(fragment, "1", book, amount.toDouble())
    }

    override fun showDetail(vPay: TextView) {
        val context = vPay.context
        val count = passengers.size
        val feeAdapter = FeeAdapter()
        val popup = CommonPopupWindow.builder(vPay).apply {
            setTitle(R.string.order_fee_detail)
            setAdapter(feeAdapter)
        }.build()
        // Three rows: the fare per person and the tax per person, each shown with the passenger
        // count, then the total amount.
        feeAdapter.addData(Option(R.string.fee_airplane_price, context.getString(R.string.rmb_person, NumberFormatKt.formatDecimal(ticketPriceSum, false), count)))
        feeAdapter.addData(Option(R.string.fee_airplane_tax, context.getString(R.string.rmb_person, totalTax.toString(), count)))
        feeAdapter.addData(Option(R.string.order_amount, context.getString(R.string.rmb_prev, NumberFormatKt.formatDecimal(amount, false))))
        // Rows are added after build and before show, so the popup opens with all three.
        popup.show()
    }

    val ticketPriceSum: BigDecimal
        get() {
            // Throws when config.depart is null. A departure with no first sale price gives zero
            // for the whole sum, even when the return leg has a price.
            val dep = config.depart!!.cabin?.salePrices?.getOrNull(0)?.price
            if (dep != null) {
                // A one-way trip, or a return leg with no price, adds zero. For example, 500 and
                // no return price give 500.
                val arr = config.arrival?.cabin?.salePrices?.getOrNull(0)?.price ?: BigDecimal(0)
                return dep.add(arr)
            }
            return BigDecimal(0)
        }

}
