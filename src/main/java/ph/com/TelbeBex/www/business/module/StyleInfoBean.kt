/*
 * Holds one module style's display settings as mutable fields and returns its background colour
 * with a leading hash sign.
 */
package ph.com.TelbeBex.www.business.module

class StyleInfoBean {
    // id
    var  id: Long = 0
    // 背景色
    var  bgColor:String? = null
    // 标题
    var  title:String? = null
    // 标题颜色
    var  ttColor:String? = null
    // 背景图
    var  bgImgUrl:String? = null
    // 左图标
    var  leftIconType:Int = 0
    // 右图标
    var  rightIconType:Int = 0
    // 样式类型
    var  styleType:Int = 0
    // 模块类型
    var  moduleType:Int = 0
    // 图片宽度
    var  imgWidth:Int = 0
    // 图片高度
    var  imgHeight:Int = 0
    // 模块背景图Id
    var  bgImgId:String? = null


    fun buildBgColor():String? {
        // Adds a hash sign only when it is missing, so "FF0000" becomes "#FF0000" and "#FF0000" is
        // unchanged.
        if(bgColor != null) return  bgColor!!.run { if (!startsWith("#")) "#$this" else this }
        return null
    }
}
