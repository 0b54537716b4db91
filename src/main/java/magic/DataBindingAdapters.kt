/*
 * Binds layout attributes to view appearance through Data Binding: each @BindingAdapter function
 * maps an attribute name to a method that generated binding code calls when the bound value is
 * applied. Most adapters choose between two fixed images, colors or drawables based on a boolean,
 * an int or a sentinel string. The payment adapters all read one ObservableInt, where 0 and 1 pick
 * which group looks selected. Some backgrounds are built once as object properties and the same
 * instance is set on every bound view, while others are rebuilt on each call. The property
 * initializers run on first access to the object and read StealthApplication.instance for dp
 * conversion, so that instance must already be available.
 */
package magic

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import cn.v8box.transparent.R
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.AppItemEx
import com.example.droidplugindemo.data.BuyVipDataBean
import com.example.droidplugindemo.data.ExtendLocalMedia
import com.example.droidplugindemo.data.UserInfoBean
import com.example.droidplugindemo.utils.AppUtils
import com.example.droidplugindemo.utils.DateUtils
import com.example.droidplugindemo.utils.MediaPathUtils
import com.luck.picture.lib.entity.LocalMedia
import com.origin.uilibrary.DrawableUtils
import com.origin.utils.log.LogUtils

object DataBindingAdapters {
    @BindingAdapter("middle_horizontal_line")
    @JvmStatic
    @Keep
    fun setStrikeThrough(textView: TextView, text: String) {
        // Assigning flags replaces every existing paint flag with just these two, so a flag such
        // as underline set earlier is cleared.
        textView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    @BindingAdapter("agreement_txt")
    @JvmStatic
    @Keep
    fun setAgreementText(textView: TextView, string: String ) {
        // Text comes from AppUtils.getAgreementText() whatever string is bound; LinkMovementMethod
        // is what lets clickable spans in that text respond to taps.
        textView.text = AppUtils.getAgreementText()
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.isFocusable = true
    }

    /**
     * 8dp converted to pixels and truncated to Int; used as two of the four corner radii of
     * titleBackground.
     */
    private val horizontalInset =
        DrawableUtils.dp2px(StealthApplication.instance, 8f).toInt()

    /**
     * 购买商品列表 item 选中底层
     */
    @BindingAdapter("item_buy_select_bg")
    @JvmStatic
    @Keep
    fun setBuyItemSelectBackground(view: View, isSelect: Boolean) {
        // Builds a fresh drawable on every call with the same settings as buyItemSelectedBg and
        // buyItemUnselectedBg, so each bound view owns its own instance instead of sharing those
        // properties.
        lateinit var drawableBuy: Drawable
        if (isSelect) {
            LogUtils.log("item_buy_select_bg     A")
            drawableBuy = DrawableUtils
                .builder()
                .solid(Color.parseColor("#80ffffff"))
                .gradient(Orientation.TOP_BOTTOM, Color.parseColor("#e0f1ff"), Color.parseColor("#ffffff"))
                .radius(cornerRadius)
                .strokeWidth(
                    DrawableUtils.dp2px(
                        StealthApplication.instance, 1f
                    )
                )
                .strokeColor(Color.parseColor("#ff674f"))
                .build()
        } else {
            LogUtils.log("item_buy_select_bg     B")
            drawableBuy = DrawableUtils
                .builder()
                .solid(Color.parseColor("#ffffff"))
                .radius(cornerRadius)
                .strokeWidth(
                    DrawableUtils.dp2px(
                        StealthApplication.instance, 1f
                    )
                )
                .strokeColor(Color.parseColor("#d8d8d8"))
                .build()
        }

        view.background = drawableBuy
    }

    /**
     * 20dp in pixels, truncated to Int. Object properties initialize top to bottom, and this one
     * sits above the two shared buy-item drawables that read it while they are built.
     */
    val cornerRadius =
        DrawableUtils.dp2px(StealthApplication.instance, 20f).toInt()

    /**
     * 购买商品列表 item 选中底层
     */
    val buyItemSelectedBg = DrawableUtils
        .builder()
        .solid(Color.parseColor("#80ffffff"))
        .gradient(Orientation.TOP_BOTTOM, Color.parseColor("#e0f1ff"), Color.parseColor("#ffffff"))
        .radius(cornerRadius)
        .strokeWidth(DrawableUtils.dp2px(StealthApplication.instance, 1f))
        .strokeColor(Color.parseColor("#ff674f"))
        .build()

    /**
     * 购买商品列表 item 未选中底层
     */
    val buyItemUnselectedBg = DrawableUtils
        .builder()
        .solid(Color.parseColor("#ffffff"))
        .radius(cornerRadius)
        .strokeWidth(DrawableUtils.dp2px(StealthApplication.instance, 1f))
        .strokeColor(Color.parseColor("#d8d8d8"))
        .build()


    @BindingAdapter("src_vip_bg")
    @JvmStatic
    @Keep
    fun setVipTopBg(imageView: ImageView, type: Int) {
        // 0 selects the first image; any other value, including negatives, selects the second.
        if (type == 0) {
            imageView.setImageResource(R.mipmap.img_vip_top_bg)
        } else {
            imageView.setImageResource(R.mipmap.img_xufei_vip_top_bg)
        }
    }

    @BindingAdapter("select_collect")
    @JvmStatic
    @Keep
    fun setSelectCollectIcon(imageView: ImageView, isSelect: Boolean) {
        if (isSelect) {
            imageView.setImageResource(R.mipmap.img_select_collect)
        } else {
            imageView.setImageResource(R.mipmap.img_un_select_collect)
        }
    }

    /**
     * 微信支付按钮选中背景
     */
    @BindingAdapter("wei_xin_pay_bg")
    @JvmStatic
    @Keep
    fun setWeiXinPayBackground(view: View, observableInt: ObservableInt) {
        // One ObservableInt drives all wei_xin and zi_fu_bao adapters: 0 highlights the wei_xin
        // set, 1 the zi_fu_bao set, and any other value, such as 2, leaves both unselected.
        if (observableInt.get() == 0) {

            val drawableVip = DrawableUtils
                .builder()
                .solid(Color.parseColor("#00ffffff"))
                .radius(DrawableUtils.dp2px(StealthApplication.instance, 20f))
                .gradient(Orientation.LEFT_RIGHT, Color.parseColor("#16ad8e"), Color.parseColor("#74dd9d"))
                .build()
            view.background = drawableVip
        } else {
            val drawableNotVip = DrawableUtils
                .builder()
                .solid(Color.parseColor("#ffffff"))

            // The builder started above is completed here, so the unselected look is white fill,
            // 1dp grey stroke and 20dp radius.
            view.background = drawableNotVip
                .strokeWidth(
                    DrawableUtils.dp2px(
                        StealthApplication.instance, 1f
                    )
                )
                .radius(DrawableUtils.dp2px(StealthApplication.instance, 20f))
                .strokeColor(Color.parseColor("#d8d7d8"))
                .build()
        }
    }

    /**
     * 微信支付按钮文字颜色
     */
    @BindingAdapter("wei_xin_pay_text_color")
    @JvmStatic
    @Keep
    fun setWeiXinPayTextColor(textView: TextView, observableInt: ObservableInt) {
        // Uses the same check on 0 as setWeiXinPayBackground, so text color and background switch
        // together.
        if (observableInt.get() == 0) {
            textView.setTextColor(Color.WHITE)
        } else {
            textView.setTextColor(Color.parseColor("#3c3c3c"))
        }
    }

    @BindingAdapter("wei_xin_pay_src")
    @JvmStatic
    @Keep
    fun setWeiXinPayIcon(imageView: ImageView, observableInt: ObservableInt) {
        // Third member of the wei_xin trio; with the two above it keeps icon, text and background
        // in the same state.
        if (observableInt.get() == 0) {
            imageView.setImageResource(R.mipmap.icon_wei_xin)
        } else {
            imageView.setImageResource(R.mipmap.un_icon_wei_xin)
        }
    }

    /**
     * 支付宝支付按钮选中背景
     */
    @BindingAdapter("zi_fu_bao_pay_bg")
    @JvmStatic
    @Keep
    fun setZiFuBaoPayBackground(view: View, observableInt: ObservableInt) {
        // Selected on 1, the counterpart of the wei_xin check on 0; the selected look here is a
        // flat fill with no gradient.
        if (observableInt.get() == 1) {

            val drawableVip = DrawableUtils
                .builder()
                .solid(Color.parseColor("#0096e4"))
                .radius(DrawableUtils.dp2px(StealthApplication.instance, 20f))
                .build()
            view.background = drawableVip
        } else {
            val drawableNotVip = DrawableUtils
                .builder()
                .solid(Color.parseColor("#ffffff"))

            view.background = drawableNotVip
                .strokeWidth(
                    DrawableUtils.dp2px(
                        StealthApplication.instance, 1f
                    )
                )
                .strokeColor(Color.parseColor("#d8d7d8"))
                .radius(DrawableUtils.dp2px(StealthApplication.instance, 20f))
                .build()
        }
    }

    @BindingAdapter("zi_fu_bao_text_color")
    @JvmStatic
    @Keep
    fun setZiFuBaoPayTextColor(textView: TextView, observableInt: ObservableInt) {
        if (observableInt.get() == 1) {
            textView.setTextColor(Color.WHITE)
        } else {
            textView.setTextColor(Color.parseColor("#3c3c3c"))
        }
    }

    @BindingAdapter("zi_fu_bao_pay_src")
    @JvmStatic
    @Keep
    fun setZiFuBaoPayIcon(imageView: ImageView, observableInt: ObservableInt) {
        if (observableInt.get() == 1) {
            imageView.setImageResource(R.mipmap.icon_zi_fu_bao)
        } else {
            imageView.setImageResource(R.mipmap.un_icon_zi_fu_bao)
        }
    }

    @BindingAdapter("image_any")
    @JvmStatic
    @Keep
    fun setAnyImage(
        imageView: ImageView, any: Any?,
    ) {
        // A null value returns before touching the view, so whatever image was shown before stays.
        if (any == null) {
            return
        }
        // Type checks run in order: a String goes to ImageLoader, Drawable and Bitmap are set
        // directly, an Int is used as a drawable resource id, and any other type is ignored.
        if (any is String) {
            ImageLoader.load(imageView.context, any, 0, 0, null).into(imageView)
        } else if (any is Drawable) {
            imageView.setImageDrawable(any)
        } else if (any is Bitmap) {
            imageView.setImageBitmap(any)
        } else if (any is Int) {
            imageView.setImageResource(any)
        }
    }

    @BindingAdapter("image_any_file_icon")
    @JvmStatic
    @Keep
    fun setFileIcon(
        imageView: ImageView, localMedia: ExtendLocalMedia,
    ) {

        // Shows the resource id carried by the ExtendLocalMedia directly, with no loading step.
        imageView.setImageResource(localMedia.res)

    }

    @BindingAdapter("image_net_url")
    @JvmStatic
    @Keep
    fun setNetImageUrl(
        imageView: ImageView, url: String,
    ) {
        // Only the exact empty string hides the view; a blank string like " " is made VISIBLE and
        // passed to ImageLoader.
        if (url == "") {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        ImageLoader.load(imageView.context, url, 0, 0, null).into(imageView)

    }

    @BindingAdapter("img_open_close")
    @JvmStatic
    @Keep
    fun setOpenCloseIcon(
        imageView: ImageView, isOpenTitle: ObservableBoolean,
    ) {

        // When this and setBackLeftIcon bind the same ObservableBoolean, the title icon and the
        // left icon flip together.
        if (isOpenTitle.get()) {
            imageView.setImageResource(R.mipmap.img_open_title)
        } else {
            imageView.setImageResource(R.mipmap.img_clsoe_title)
        }

    }

    @BindingAdapter("img_back_left")
    @JvmStatic
    @Keep
    fun setBackLeftIcon(
        imageView: ImageView, isOpenTitle: ObservableBoolean,
    ) {

        if (isOpenTitle.get()) {
            imageView.setImageResource(R.mipmap.img_sure_1)
        } else {
            imageView.setImageResource(R.mipmap.icon_back)
        }

    }

    @BindingAdapter("input_show_password")
    @JvmStatic
    @Keep
    fun setPasswordVisible(
        editText: EditText, data: Boolean,
    ) {
        // True sets a masked text field (TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD). False
        // sets plain TYPE_CLASS_TEXT.
        if (data){
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }else{
            editText.inputType = InputType.TYPE_CLASS_TEXT
        }

    }

    @BindingAdapter("btn_bg")
    @JvmStatic
    @Keep
    fun setBtnBg(
        view: View, string: String,
    ) {
        lateinit var drawableBtn: Drawable
        // Every bound value gives the same result: a new left-to-right gradient drawable with the
        // same two colors.
        drawableBtn = DrawableUtils
            .builder()
            .solid(Color.parseColor("#80ffffff"))
            .gradient(Orientation.LEFT_RIGHT, Color.parseColor("#7b7ff6"), Color.parseColor("#343782"))
            .build()

        view.background = drawableBtn
    }

    /**
     * requireAll = false lets a layout set only some of the three attributes; generated code calls
     * the method with all arguments, so the Kotlin default for orientation is not what a missing
     * attribute receives.
     */
    @BindingAdapter(
        value = ["start_color", "end_color", "orientation"],
        requireAll = false
    )
    @JvmStatic
    @Keep
    fun setGradientBackground(
        view: View,
        start_color: String,
        end_color: String,
        orientation: String = "",
    ) {
        // 创建 GradientDrawable 并设置颜色和方向
        val colors = intArrayOf(
            Color.parseColor(start_color), // 起始颜色
            Color.parseColor(end_color)  // 结束颜色
        )

        val drawableBtn = GradientDrawable().apply {
            setColors(colors)
            // Only "top_to_bottom" changes the direction; every other value, including "" and
            // "left_to_right", gives LEFT_RIGHT.
            this.orientation = when (orientation) {
                "top_to_bottom" -> GradientDrawable.Orientation.TOP_BOTTOM
                else -> GradientDrawable.Orientation.LEFT_RIGHT
            }
        }

        // 设置到 View 的背景
        view.background = drawableBtn
    }

    @BindingAdapter("btn_app_bg")
    @JvmStatic
    @Keep
    fun setAppButtonBackground(
        view: View, btn_app_bg: String,
    ) {
        // Delegates with fixed colors; "left_to_right" lands in the default branch of
        // setGradientBackground, which also yields LEFT_RIGHT.
        setGradientBackground(view, "#62b4ee", "#5b5bce", "left_to_right")
    }

    @BindingAdapter("preview_image")
    @JvmStatic
    @Keep
    fun setPreviewImage(
        imageView: ImageView, url: String,
    ) {

        // "0" and "1" are sentinel values mapped to local images; any other string goes to
        // ImageLoader with img_default_album passed as both resource arguments.
        if (url == "0") {
            imageView.setImageResource(R.mipmap.img_default_album)
        } else if (url == "1") {
            imageView.setImageResource(R.mipmap.img_default_add_file)
        } else {
            ImageLoader.load(
                imageView.context, url,
                R.mipmap.img_default_album,
                R.mipmap.img_default_album,
                null
            ).into(imageView)
        }
    }

    @BindingAdapter("item_file_check")
    @JvmStatic
    @Keep
    fun setFileCheckIcon(
        imageView: ImageView, isCheck: Boolean,
    ) {
        if (isCheck) {
            imageView.setImageResource(R.mipmap.img_select_file)
        } else {
            imageView.setImageResource(R.mipmap.img_select)
        }
    }

    @BindingAdapter("width_percent_pro")
    @JvmStatic
    @Keep
    fun setWidthPercent(view: View, widthPercent: Int) {
        // The cast throws ClassCastException unless the parent is a ConstraintLayout. The Int is a
        // whole percent: 35 becomes 0.35f.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        // Width is not switched to MATCH_CONSTRAINT here, unlike setConstraintWidthPercent, so the
        // percent only applies if the layout already declares the width that way.
        layoutParams.matchConstraintPercentWidth = widthPercent / 100f
        // Assigning the params back through setLayoutParams is what requests a new layout pass
        // with the changed percent.
        view.layoutParams = layoutParams
    }

    @BindingAdapter("layout_constraintWidth_percent")
    @JvmStatic
    @Keep
    fun setConstraintWidthPercent(view: View, percent: Float) {
        // Takes a fraction rather than a whole percent: 0.5f means half the constrained space,
        // where setWidthPercent would need 50.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        // 宽度交给约束按百分比计算
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        layoutParams.matchConstraintPercentWidth = percent
        view.layoutParams = layoutParams
    }

    @BindingAdapter("num_point")
    @JvmStatic
    @Keep
    fun sumNumPoints(textView: TextView, string: String) {
        var sum = 0
        // split("") yields an empty string at each end plus one string per character, so "123"
        // gives "", "1", "2", "3", "".
        for (part in string.split("")) {
            var digit = 0
            // Parts that aren't integers, such as the empty ends, a letter or '.', throw and keep
            // digit at 0, so only decimal digits add to the sum.
            try {
                digit = part.toInt()
            } catch (e: Exception) {
            }
            sum += digit
        }
        // The digit total is offset by one: "123" sums to 6 and shows 7, and an empty string shows
        // 1.
        val result = sum + 1
        textView.text = result.toString()
    }

    @BindingAdapter("margin_top_num")
    @JvmStatic
    @Keep
    fun setMarginTopNum(view: View, num: Int) {
        val layoutParams = view.layoutParams

        // The status-bar height is added to the margin the view already has; a 16px top margin
        // with a 24px bar becomes 40px.
        val statusBarHeight = AppUtils.getStatusBarHeight()

        // Only ConstraintLayout and LinearLayout params are adjusted; params of any other parent
        // type are left as they are.
        if (layoutParams is ConstraintLayout.LayoutParams) {
            LogUtils.log("marginTop a  ${layoutParams.topMargin + statusBarHeight}")
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin + statusBarHeight,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
        } else if (layoutParams is LinearLayout.LayoutParams) {
            LogUtils.log("marginTop b  ${layoutParams.topMargin + statusBarHeight}")
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin + statusBarHeight,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
        }
    }

    /**
     * Built once and set on every view using subtract_bg.
     */
    val subtractBackground = DrawableUtils
        .builder()
        .solid(Color.parseColor("#e3f4ff"))
        .radius(DrawableUtils.dp2px(StealthApplication.instance, 6f))
        .build()

    @BindingAdapter("subtract_bg")
    @JvmStatic
    fun setSubtractBackground(
        textView: TextView, buyVipDataBean: BuyVipDataBean,
    ) {
        textView.background = subtractBackground
        // Text embeds originalPrice minus price as Kotlin computes it for those property types,
        // with no rounding or formatting applied here.
        textView.text = "立减${(buyVipDataBean.originalPrice - buyVipDataBean.price)}元"
        textView.setTextColor(Color.parseColor("#2476d7"))
    }

    @BindingAdapter("top_num")
    @JvmStatic
    fun setTopNumBackground(view: View, any: Any?) {
        // Only the third radius argument is non-zero, so a single corner is rounded by 10dp; the
        // drawable is rebuilt on every call.
        val ra = DrawableUtils.dp2px(StealthApplication.instance, 10f)
        val drawable = DrawableUtils
            .builder()
            .solid(Color.parseColor("#4475df"))
            .radii(0, 0, ra, 0)
            .build()
        view.background = drawable
    }

    @BindingAdapter("user_name_plate")
    @JvmStatic
    @Keep
    fun setUserNamePlate(textView: TextView, userInfo: UserInfoBean) {
        // vipType 0 takes the not-VIP branch; any other value counts as VIP and shows the expiry
        // date formatted from vipTime.
        if (userInfo.vipType == 0) {
            textView.background = notVipBackground
            textView.text = "您还不是VIP会员"
            return
        }
        // vipBackground and notVipBackground are built from the same color and radius, so the two
        // states differ here only in their text.
        textView.background = vipBackground
        val time = userInfo.vipTime
        textView.text = "VIP于 ${DateUtils.formatDate(time)}到期"
    }


    @BindingAdapter("user_head")
    @JvmStatic
    @Keep
    fun setUserHead(imageView: ImageView, userInfo: UserInfoBean) {
        // Login is checked first: a logged-out user gets the no-login icon whatever isVipType
        // holds.
        if (!userInfo.isLogin) {
            imageView.setImageResource(R.mipmap.icon_no_login)
            return
        }

        if (userInfo.isVipType) {
            imageView.setImageResource(R.mipmap.icon_user_vip)
        } else {
            imageView.setImageResource(R.mipmap.icon_user_no_vip)
        }
    }

    /**
     * 10dp in pixels as dp2px returns it, without the toInt() used for cornerRadius; both plate
     * backgrounds share it.
     */
    private val smallRadius = DrawableUtils.dp2px(StealthApplication.instance, 10f)

    /**
     * Declared after setUserNamePlate but initialized with the object, before any adapter can run,
     * so that method always finds it built.
     */
    private val notVipBackground = DrawableUtils
        .builder()
        .solid(Color.parseColor("#464e71"))
        .radius(smallRadius)
        .build()

    private val vipBackground = DrawableUtils
        .builder()
        .solid(Color.parseColor("#464e71"))
        .radius(smallRadius)
        .build()


    /**
     * Only the first and third radii are set, both to horizontalInset, leaving the other two
     * corners square; one instance serves all item_buy_top_title_bg views.
     */
    @SuppressLint("WrongConstant")
    val titleBackground = DrawableUtils
        .builder()
        .solid(Color.parseColor("#00ffffff"))
        .gradient(Orientation.LEFT_RIGHT, Color.parseColor("#ff9290"), Color.parseColor("#ff5a56"))
        .radii(horizontalInset, 0, horizontalInset, 0)
        .build()

    /**
     * 定义名称为 { item_buy_top_title_bg } 的自定义属性
     */
    @SuppressLint("WrongConstant")
    @BindingAdapter("item_buy_top_title_bg")
    @JvmStatic
    @Keep
    fun setBuyTopTitleBackground(textView: TextView, title: String,) {
        // Background and text are set together, so this single attribute fully styles and fills
        // the title.
        textView.background = titleBackground
        textView.text = title
    }

    @BindingAdapter("image_url")
    @JvmStatic
    @Keep
    fun setImageUrl(imageView: ImageView, url: String?) {
        // Only null hides the view; an empty string, unlike in setNetImageUrl, stays visible and
        // is handed to ImageLoader.
        if (url == null) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            ImageLoader.load(imageView.context, url, 0, 0, null).into(imageView)
        }
    }

    @BindingAdapter("image_app_any")
    @JvmStatic
    @Keep
    fun setAppImage(imageView: ImageView, appItemEx: AppItemEx) {


        // Add-entry items show a fixed icon; others go through setAnyImage, so iconUri's runtime
        // type decides how it is shown and a null iconUri keeps the old image.
        if (appItemEx.isAddIcon) {
            imageView.setImageResource(R.mipmap.icon_add_2)
        } else {
            setAnyImage(imageView, appItemEx.iconUri)
        }
    }

    @BindingAdapter("image_any_media")
    @JvmStatic
    @Keep
    fun setMediaImage(imageView: ImageView, localMedia: LocalMedia) {
        LogUtils.log("类型  ${localMedia.mimeType}")
        // mimeType is compared against the strings "1", "2" and "3"; "2" loads the cover path that
        // MediaPathUtils derives from originalPath rather than originalPath itself.
        if (localMedia.mimeType == "1") {
            ImageLoader.load(imageView.context, localMedia.originalPath, 0, 0, null).into(imageView)
        } else if (localMedia.mimeType == "2") {
            ImageLoader.load(imageView.context, MediaPathUtils.getCoverPath(localMedia.originalPath), 0, 0, null)
                .into(imageView)
        } else if (localMedia.mimeType == "3") {
            imageView.setImageResource(R.mipmap.img_default_audio)
        } else if (localMedia is ExtendLocalMedia) {


            // Reached only when mimeType matches none of the three values above, so these items
            // show their own res; a plain LocalMedia with another mimeType leaves the view
            // unchanged.
            LogUtils.log("类型 A ${localMedia.mimeType}")
            if (localMedia.mimeType == "1") {
                ImageLoader.load(imageView.context, localMedia.originalPath, 0, 0, null).into(imageView)
            } else {
                imageView.setImageResource(localMedia.res)
            }

        }
    }

    @BindingAdapter("hot_text")
    @JvmStatic
    @Keep
    fun setHotText(textView: TextView, string: String) {
        LogUtils.log("hot_text  长度  ${hotTexts.size}")
        // Passes the bound string and the shared hotTexts list to HighlightFormatter.highlight and
        // shows whatever it returns.
        textView.text = HighlightFormatter
            .highlight(string, hotTexts)
    }

    /**
     * One list shared by every setHotText call; it starts as an empty ArrayList behind a read-only
     * List type.
     */
    val hotTexts: List<String> = ArrayList()
}
