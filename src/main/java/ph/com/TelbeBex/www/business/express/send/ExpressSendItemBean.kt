/*
 * Holds one row of the express send screen. It is either a cargo item with its fields or, through
 * the type constructor, a placeholder row whose kind is one of the Type constants. All data fields
 * pass through a Parcel in one fixed order: writeToParcel writes them and CREATOR reads them back
 * in the same sequence. Localized texts come from Zh/En pairs that StringUtil.getLanText chooses
 * between.
 */
package ph.com.TelbeBex.www.business.express.send

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.model.IBasePrice
import ph.com.TelbeBex.www.utils.StringUtil

/**
 * 物流寄件界面列表Item数据对象
 */
class ExpressSendItemBean(
    var id: Long = 0L,//采购单
    var cateNameZh: String? = null,  //名称
    var cateNameEn: String? = null,  //名称
    var preNameZh: String? = null,  //拼接
    var preNameEn: String? = null,  //拼接
    var cateId: Long = 0L,
    var packNo: String? = null,  //箱单号
    var bondMoney: Float = 0F,//保险金额
    var bondCost: Float = 0F,//保险费用
    var goodsNum: Int = 0,  //件数
    var remark: String? = null,//备注
    var goodsMoney: Float = 0F,//物品净价
    var goodsWt: Float = 0F,//毛重
    var cateType: Int = 0,//物品类型
    var specZh: String? = null,//规格
    var specEn: String? = null,//规格
    var del: Boolean = false,
    var modify: Boolean = false,
) : Parcelable, IBasePrice {
    /**
     * This field is not written to the Parcel, so a restored bean always has type 0, which matches
     * none of the Type constants.
     */
    var type: Int = 0//列表Item的类型

    constructor(type: Int) : this() {
        this.type = type
    }

    /**
     * Picks the spec text for the current language from specZh and specEn.
     */
    fun getSpec() = StringUtil.getLanText(specZh, specEn)
    /**
     * Copies the editable cargo fields from another bean; id, specZh, specEn, del, modify and type
     * keep their current values.
     */
    fun copyData(bean: ExpressSendItemBean) {
        cateNameZh = bean.cateNameZh
        cateNameEn = bean.cateNameEn
        preNameZh = bean.preNameZh
        preNameEn = bean.preNameEn
        cateId = bean.cateId
        packNo = bean.packNo
        goodsNum = bean.goodsNum
        bondMoney = bean.bondMoney
        bondCost = bean.bondCost
        goodsMoney = bean.goodsMoney
        goodsWt = bean.goodsWt
        remark = bean.remark
        cateType = bean.cateType
    }

    /**
     * Passes the localized prefix name and the localized category name as the two arguments of
     * string_connect.
     */
    fun getCateName(context: Context): String =
        context.getString(
            R.string.string_connect,
            StringUtil.getLanText(preNameZh, preNameEn),
            StringUtil.getLanText(cateNameZh, cateNameEn)
        )

    companion object {
        const val TypeAddress = 1//收发件人信息
        const val TypeCargoTop = 2//寄件基本信息列表头
        const val TypeCargo = 3//物品详情
        const val TypeCargoBottom = 4//底部的添加商品按钮
        const val TypePayType = 5//支付方式
        const val TypeTip = 6//温馨提示
        // @JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up by
        // name.
        @JvmField
        val CREATOR: Parcelable.Creator<ExpressSendItemBean> = object : Parcelable.Creator<ExpressSendItemBean> {
            // Reads the fields in exactly the order writeToParcel wrote them; moving one read
            // shifts every later value into the wrong field.
            override fun createFromParcel(p: Parcel): ExpressSendItemBean {
                return ExpressSendItemBean(
                    id = p.readLong(),
                    cateNameZh = p.readString(),
                    cateNameEn = p.readString(),
                    preNameZh = p.readString(),
                    preNameEn = p.readString(),
                    cateId = p.readLong(),
                    packNo = p.readString(),
                    bondMoney = p.readFloat(),
                    bondCost = p.readFloat(),
                    goodsNum = p.readInt(),
                    remark = p.readString(),
                    goodsMoney = p.readFloat(),
                    goodsWt = p.readFloat(),
                    cateType = p.readInt(),
                    specZh = p.readString(),
                    specEn = p.readString(),
                    del = p.readInt() != 0,
                    modify = p.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ExpressSendItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeLong(id)
        p.writeString(cateNameZh)
        p.writeString(cateNameEn)
        p.writeString(preNameZh)
        p.writeString(preNameEn)
        p.writeLong(cateId)
        p.writeString(packNo)
        p.writeFloat(bondMoney)
        p.writeFloat(bondCost)
        p.writeInt(goodsNum)
        p.writeString(remark)
        p.writeFloat(goodsMoney)
        p.writeFloat(goodsWt)
        p.writeInt(cateType)
        p.writeString(specZh)
        p.writeString(specEn)
        // Booleans travel as ints, 1 for true and 0 for false, and any nonzero value is read back
        // as true.
        p.writeInt(if (del) 1 else 0)
        p.writeInt(if (modify) 1 else 0)
    }
}
