/*
 * Checks the calculator screen that leads into the app when the privacy password is typed. press
 * maps each character of a key string to its button and clicks them in order, so 'C' clears, '<'
 * deletes and '=' evaluates. The first test sets a password and checks results for precedence,
 * brackets, decimals, a repeated dot and division by zero. It then checks that typing the password
 * finishes the calculator and leads through TransitActivity to MainActivity. The second test shows
 * that with no password set, the calculator finishes at once and starts TransitActivity.
 */
package magic

import android.widget.TextView
import com.example.droidplugindemo.AppHost
import com.example.droidplugindemo.page.main.MainActivity
import com.example.droidplugindemo.page.transit.TransitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalculatorActivityTest {
    private fun press(activity: CalculatorActivity, keys: String) {
        val b = activity.contentViewBinding
        val map = mapOf(
            '0' to b.btnZero, '1' to b.btnOne, '2' to b.btnTwo, '3' to b.btnThree, '4' to b.btnFour,
            '5' to b.btnFive, '6' to b.btnSix, '7' to b.btnSeven, '8' to b.btnEight, '9' to b.btnNine,
            '.' to b.btnDot, '+' to b.btnPlus, '-' to b.btnMinus, '×' to b.btnMultiply, '÷' to b.btnDivide,
            '(' to b.btnOpenParen, ')' to b.btnCloseParen, '=' to b.btnEquals, 'C' to b.btnClear, '<' to b.btnBackspace
        )
        // getValue throws for a character with no button, so a mistyped key string fails the test.
        keys.forEach { map.getValue(it).performClick() }
    }

    private fun result(activity: CalculatorActivity): String = activity.contentViewBinding.txtJavab.text.toString()
    private fun expression(activity: CalculatorActivity): TextView = activity.contentViewBinding.txtAmaliat

    @Test
    fun computesAndUnlocksWithThePassword() {
        AppSettings.setPrivacyPassword("2580")
        val calculator = AppHost.start(CalculatorActivity::class.java)

        press(calculator, "12+3×2=")
        // Multiplication binds first: 12+3×2 is 12+6, which gives 18.
        assertEquals("18", result(calculator))
        press(calculator, "(1+2)×3=")
        assertEquals("9", result(calculator))
        press(calculator, "7÷2=")
        assertEquals("3.5", result(calculator))
        press(calculator, "C0.5+0.25=")
        assertEquals("0.75", result(calculator))
        // The second dot is dropped, so the keys 1.2.3 show as 1.23.
        press(calculator, "C1.2.3")
        assertEquals("1.23", expression(calculator).text.toString())
        // There is no C here, so the keys extend 1.23 to 1.231÷0, which still gives Infinity as a
        // floating-point division by zero.
        press(calculator, "1÷0=")
        assertEquals("Infinity", result(calculator))

        press(calculator, "C45<6")
        // Backspace removes the 5. The result stays empty because = was not pressed.
        assertEquals("46", expression(calculator).text.toString())
        assertEquals("", result(calculator))
        // An unbalanced bracket leaves the expression empty, and no activity is started.
        press(calculator, "C(1+=")
        assertEquals("", expression(calculator).text.toString())
        assertEquals(null, AppHost.nextStarted())

        // Typing 2580 alone, with no =, is enough to finish the calculator.
        press(calculator, "C2580")
        assertTrue(calculator.isFinishing)
        val transit = AppHost.follow()
        assertTrue(transit is TransitActivity)
        assertTrue(AppHost.follow() is MainActivity)
    }

    @Test
    fun withoutPasswordGoesStraightOn() {
        val calculator = AppHost.start(CalculatorActivity::class.java)
        assertTrue(calculator.isFinishing)
        assertEquals(TransitActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
    }
}
