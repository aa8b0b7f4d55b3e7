/*
 * Builds typed order objects from an OrderVerify record by splitting its free-text detail string.
 * fromVerify picks a parser by verify.type (flight, hotel or train) and returns null for a null
 * record or any other type. It then copies the shared fields, such as status, amount and IDs, into
 * the result. Each parser splits the detail string on "&" into segments, then on whitespace and
 * full-width colons, and uses "" for any missing piece.
 */
package nortavel.zhihuiyou.com.zhytmc.config

import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication
import nortavel.zhihuiyou.com.zhytmc.model.OrderVerify
import java.math.BigDecimal

/**
 * 订单对象,解析自verify, 抽象类,支持不同的订单类型
 */
abstract class Order(type: Int) {
  var orderId: String = "" // 订单号

  var customerNo: String? = null // 公司编号

  var remark: String = ""  // 审批备注

  var amount: BigDecimal = BigDecimal(0) // 订单金额

  var passenger: String = "" // 乘机人

  var duration: String = ""  // 时长, 1间2夜

  var statusExp: String = "" // 审批状态可视化

  val type: Int = type  // 订单类型

  var status: Int? = null // 审批状态

  var config: String = ""  // 差旅标准

  var transcationNo: String? = null  // 事务单号

  companion object {
    const val STATUS_WAIT = 1   // 待审批

    const val STATUS_AGREE = 2  // 已同意

    const val STATUS_REJECT = 3  // 已拒绝

    const val STATUS_TIMEOUT = 4   // 已过期


    const val TYPE_FLIGHT = 1  // 机票

    const val TYPE_HOTEL = 4   // 酒店

    const val TYPE_TRAIN = 10  // 火车票

    /**
     * Takes the first segment's text after the full-width colon and splits it on whitespace into
     * route and flight number, then splits the route on "-"; for example "x：A-B C&y：D" gives ports
     * A and B, flight C and date D.
     */
    fun parseFlight(verify: OrderVerify):OrderFlight {
      val obj = OrderFlight()

      val arr = verify.detail?.split("&")

      var arr1 = arr?.getOrNull(0)?.split("：")

      if (arr1 != null && arr1.count() > 1) {
        var str = arr1[1]

        arr1 = str.split("\\s".toRegex())

      } else {
        // With no colon in the first segment, both port codes and the flight number fall back to
        // "".
        arr1 = null
      }

      var arr2 = arr1?.getOrNull(0)?.split("-")

      obj.departPortCode = arr2?.getOrNull(0) ?: ""

      obj.arrivalPortCode = arr2?.getOrNull(1) ?: ""

      obj.airplane = arr1?.getOrNull(1) ?: ""  // 获取航班号

      arr2 = arr?.getOrNull(1)?.split("：")

      obj.departDate = arr2?.getOrNull(1) ?: ""

      return obj
    }

    /**
     * Reads two whitespace-separated "label：value" pairs from each of the first two segments:
     * hotel name and check-in date, then duration and room type.
     */
    fun parseHotel(verify: OrderVerify):OrderHotel {
      val obj = OrderHotel()

      val arr = verify.detail?.split("&")   // 字段可能缺损

      var line = arr?.getOrNull(0)

      var arr1 = line?.split("\\s".toRegex())

      var arr2 = arr1?.getOrNull(0)?.split("：")
      obj.hotelName = arr2?.getOrNull(1) ?: ""  // 酒店名

      arr2 = arr1?.getOrNull(1)?.split("：")
      obj.startDate = arr2?.getOrNull(1) ?: ""  // 入住日期

      line = arr?.getOrNull(1)

      arr1 = line?.split("\\s".toRegex())

      arr2 = arr1?.getOrNull(0)?.split("：")
      obj.duration = arr2?.getOrNull(1) ?: ""   // 时长

      arr2 = arr1?.getOrNull(1)?.split("：")
      obj.roomName = arr2?.getOrNull(1) ?: ""   // 房型

      return obj
    }


    /**
     * Segment 0 gives the date, segment 1 the train number and seat, and segment 3 the cities,
     * split on "至"; segment 2 is not read.
     */
    fun parseTrain(verify: OrderVerify):OrderTrain {
      val obj = OrderTrain()

      val arr = verify.detail?.split("&")  // 有可能缺字段

      var line = arr?.getOrNull(0)

      obj.startDate = line?.split("：")?.getOrNull(1) ?: ""  // 出发日期

      line = arr?.getOrNull(1)

      var arr1 = line?.split("\\s".toRegex())

      obj.trainNo = arr1?.getOrNull(0)?.split("：")?.getOrNull(1) ?: ""  // 车次

      obj.seat = arr1?.getOrNull(1)?.split("：")?.getOrNull(1) ?: ""  // 座位

      line = arr?.getOrNull(3)

      arr1 = line?.split("至")

      obj.departCity = arr1?.getOrNull(0)?.trim() ?: ""  // 出发地

      obj.arriveCity = arr1?.getOrNull(1)?.trim() ?: ""  // 目的地

      return obj
    }

    fun fromVerify(verify:OrderVerify?):Order? {
      verify ?: return null

      var obj:Order?

      when (verify.type) {
        Order.TYPE_FLIGHT -> obj = parseFlight(verify)
        Order.TYPE_HOTEL -> obj = parseHotel(verify)
        Order.TYPE_TRAIN -> obj = parseTrain(verify)
        else -> obj = null
      }

      obj ?: return null

      obj.status = verify.auditStatus

      // Any status other than 1 to 3, including null, shows the timeout text.
      obj.statusExp = AppApplication.appContext.getString(
        when (obj.status) {
          Order.STATUS_WAIT -> R.string.verify_wait

          Order.STATUS_AGREE -> R.string.verify_agree

          Order.STATUS_REJECT -> R.string.verify_reject

          else -> R.string.verify_timeout
        }
      )
      // Missing record fields become zero or an empty string, so no copied field except status
      // stays null.
      obj.amount = verify.amount ?: BigDecimal(0)
      obj.orderId = verify.id ?: ""
      obj.customerNo = verify.customerNo ?: ""
      obj.transcationNo = verify.transcationNo ?: ""
      obj.passenger = verify.travelers ?: ""
      obj.remark = verify.remark ?: ""

      return obj
    }
  }
}
