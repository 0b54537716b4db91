package magic

import android.text.Editable
import android.view.KeyEvent
import android.view.ViewTreeObserver
import cn.v8box.transparent.R
import com.example.droidplugindemo.page.splash.SplashViewModel
import com.example.droidplugindemo.page.transit.TransitActivity
import com.example.droidplugindemo.utils.AppUtils
import com.origin.utils.log.LogUtLitt
import com.origin.utils.statusBar.StatusBar

/**
 * 计算器
 */
class CalculatorActivity :
    BaseVmActivity<CalculatorBinding, SplashViewModel>(R.layout.activity_calculator) {

    private val TAG = "TAG_CALCULATOR"

    override fun initView() {

        // With no privacy password set, the calculator is skipped and the transit screen opens.
        // The return stops setup on an activity that is already finishing.
        if (AppSettings.getPrivacyPassword() == "") {
            LogUtLitt.w("TransitActivity  CalculatorActivity initViewMode")
            TransitActivity.start(this@CalculatorActivity)
            finish()
            return
        }


        StatusBar.setup(this)


        // 绑定按键应用
        bindDigitAndOperatorClicks()
        // 绑定功能键触发
        bindFunctionClicks()




        RecyclerUtcCue.bind(this, contentViewBinding.hsBox, TAG)

    }



    private fun bindDigitAndOperatorClicks() {
        // en: Set click listener for the zero button
        // zh: 为0按钮设置点击事件监听器
        contentViewBinding.btnZero.setOnClickListener {
            // Zero does nothing on an empty expression, so a leading zero can only come from the
            // dot button as "0.".
            if (contentViewBinding.txtAmaliat.text.isNotEmpty()) {
                appendInput("0")
            }
        }

        // en: Set click listener for the one button
        // zh: 为1按钮设置点击事件监听器
        contentViewBinding.btnOne.setOnClickListener {
            appendInput("1")
        }

        // en: Set click listener for the two button
        // zh: 为2按钮设置点击事件监听器
        contentViewBinding.btnTwo.setOnClickListener {
            appendInput("2")
        }

        // en: Set click listener for the three button
        // zh: 为3按钮设置点击事件监听器
        contentViewBinding.btnThree.setOnClickListener {
            appendInput("3")
        }

        // en: Set click listener for the four button
        // zh: 为4按钮设置点击事件监听器
        contentViewBinding.btnFour.setOnClickListener {
            appendInput("4")
        }

        // en: Set click listener for the five button
        // zh: 为5按钮设置点击事件监听器
        contentViewBinding.btnFive.setOnClickListener {
            appendInput("5")
        }

        // en: Set click listener for the six button
        // zh: 为6按钮设置点击事件监听器
        contentViewBinding.btnSix.setOnClickListener {
            appendInput("6")
        }

        // en: Set click listener for the seven button
        // zh: 为7按钮设置点击事件监听器
        contentViewBinding.btnSeven.setOnClickListener {
            appendInput("7")
        }

        // en: Set click listener for the eight button
        // zh: 为8按钮设置点击事件监听器
        contentViewBinding.btnEight.setOnClickListener {
            appendInput("8")
        }

        // en: Set click listener for the nine button
        // zh: 为9按钮设置点击事件监听器
        contentViewBinding.btnNine.setOnClickListener {
            appendInput("9")
        }

        // en: Set click listener for the dot button
        // zh: 为小数点按钮设置点击事件监听器
        contentViewBinding.btnDot.setOnClickListener {
            // The check looks only at the number being typed, after the last operator or
            // parenthesis, so "1.5+2" can still become "1.5+2.5". After a result is shown, the dot
            // starts a fresh "0.".
            if (contentViewBinding.txtAmaliat.text.isNotEmpty() &&
                contentViewBinding.txtJavab.text.isEmpty() &&
                !contentViewBinding.txtAmaliat.text.split('+', '-', '*', '/', '(', ')').last().contains(".")
            ) {
                appendInput(".")
            } else if (contentViewBinding.txtAmaliat.text.isEmpty() || contentViewBinding.txtJavab.text.isNotEmpty()) {
                appendInput("0.")
            }
        }
    }

    //激活得到焦点
    override fun onResume() {
        super.onResume()

        viewModel.refresh()

    }


    /**
     * 追加输入到表达式文本视图，并实现自动横向滚动
     */
    private fun appendInput(input: String) {
        // A shown result means the last calculation is done, so any key starts a fresh expression.
        // After "2+3=" shows 5, pressing 7 gives "7", not "2+37".
        if (contentViewBinding.txtJavab.text.isNotEmpty()) {
            contentViewBinding.txtAmaliat.setText("")
            contentViewBinding.txtJavab.setText("")
        }
        contentViewBinding.txtAmaliat.append(input)

        // en: Auto-scroll to the end: Force a scroll to the end of the expression after layout
        // zh: 自动滚动到末尾：在布局完成后强制滚动到表达式的末尾
        contentViewBinding.horizontalScrollExpression.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    contentViewBinding.horizontalScrollExpression
                        .viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // en: Scroll to the end to show the latest input
                    // zh: 滚动到末尾以显示最新输入
                    contentViewBinding.horizontalScrollExpression.smoothScrollTo(
                        contentViewBinding.txtAmaliat.width,
                        0
                    )
                }
            }
        )
    }

    // en: Function to handle the functionality of operators and display the result
    // zh: 函数用于处理操作符的功能和显示结果
    private fun bindFunctionClicks() {

        // en: Leave the calculator when the input matches the privacy password
        // zh: 输入内容与隐私密码一致时离开计算器
        contentViewBinding.txtAmaliat.addTextChangedListener(object : android.text.TextWatcher {

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // This runs on every change, including clear, backspace and appended keys. The screen
            // unlocks the moment the expression text equals the password, without pressing equals.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (contentViewBinding.txtAmaliat.text.toString() == AppSettings.getPrivacyPassword()) {
                    TransitActivity.start(this@CalculatorActivity)
                    finish()
                    AppUtils.setLocked(false)
                }
            }
        })

        // en: Set click listener for the clear button
        // zh: 为清除按钮设置点击事件监听器
        contentViewBinding.btnClear.setOnClickListener {
            contentViewBinding.txtAmaliat.setText("")
            contentViewBinding.txtJavab.setText("")
        }

        // en: Set click listener for the open parenthesis button
        // zh: 为打开括号按钮设置点击事件监听器
        contentViewBinding.btnOpenParen.setOnClickListener {
            appendInput("(")
        }

        // en: Set click listener for the close parenthesis button
        // zh: 为关闭括号按钮设置点击事件监听器
        contentViewBinding.btnCloseParen.setOnClickListener {
            appendInput(")")
        }

        // en: Set click listener for the plus button
        // zh: 为加号按钮设置点击事件监听器
        contentViewBinding.btnPlus.setOnClickListener {
            // Operators are ignored on an empty expression or right after another operator, so
            // "5+" cannot become "5+*". After a result, the check passes on the old text, and then
            // appendInput clears it, leaving just "+".
            if (contentViewBinding.txtAmaliat.text.isNotEmpty() &&
                contentViewBinding.txtAmaliat.text.last() !in listOf('+', '-', '*', '/')
            ) {
                appendInput("+")
            }
        }

        // en: Set click listener for the minus button
        // zh: 为减号按钮设置点击事件监听器
        contentViewBinding.btnMinus.setOnClickListener {
            if (contentViewBinding.txtAmaliat.text.isNotEmpty() &&
                contentViewBinding.txtAmaliat.text.last() !in listOf('+', '-', '*', '/')
            ) {
                appendInput("-")
            }
        }

        // en: Set click listener for the multiply button
        // zh: 为乘号按钮设置点击事件监听器
        contentViewBinding.btnMultiply.setOnClickListener {
            if (contentViewBinding.txtAmaliat.text.isNotEmpty() &&
                contentViewBinding.txtAmaliat.text.last() !in listOf('+', '-', '*', '/')
            ) {
                appendInput("*")
            }
        }

        // en: Set click listener for the divide button
        // zh: 为除号按钮设置点击事件监听器
        contentViewBinding.btnDivide.setOnClickListener {
            if (contentViewBinding.txtAmaliat.text.isNotEmpty() &&
                contentViewBinding.txtAmaliat.text.last() !in listOf('+', '-', '*', '/')
            ) {
                appendInput("/")
            }
        }

        // en: Set click listener for the backspace button
        // zh: 为删除按钮设置点击事件监听器
        contentViewBinding.btnBackspace.setOnClickListener {
            // The last character of the expression is dropped and a shown result is cleared, so the
            // next key appends to the edited expression.
            if (contentViewBinding.txtAmaliat.text.toString().isNotEmpty()) {
                contentViewBinding.txtJavab.setText("")
                contentViewBinding.txtAmaliat.setText(
                    contentViewBinding.txtAmaliat.text.toString()
                        .substring(0, contentViewBinding.txtAmaliat.text.toString().length - 1)
                )
            }
        }

        // en: Set click listener for the equals button
        // zh: 为等于按钮设置点击事件监听器
        contentViewBinding.btnEquals.setOnClickListener {
            try {
                val expression = contentViewBinding.txtAmaliat.text.toString()
                val result = ExpressionParser(expression).parse().evaluate()
                // Whole results drop the fraction, so 6.0 shows "6" and 2.5 stays "2.5". NaN
                // converts to 0 and Infinity to Long.MAX_VALUE, so neither matches and both are
                // shown as text.
                if (result == result.toLong().toDouble()) {
                    contentViewBinding.txtJavab.setText(result.toLong().toString())
                } else {
                    contentViewBinding.txtJavab.setText(result.toString())
                }
            } catch (e: Exception) {
                contentViewBinding.txtJavab.setText("")
                contentViewBinding.txtAmaliat.setText("")
                AppUtils.showToast("输入正确的数学运算")
            }
        }
    }

    /**
     * 监听返回按钮
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed, so it never leaves the calculator.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onStop() {
        LogUtLitt.w("Page    onStop 1")
        super.onStop()
        LogUtLitt.w("Page    onStop 2")
    }


}
