/*
 * Declares the typed views of the calculator screen's binding: the LinearLayout hsBox, the
 * HorizontalScrollView for the expression, the TextViews txtAmaliat and txtJavab, and one Button
 * per key. The keys are the ten digits, dot, clear, both parentheses, four operators, backspace
 * and equals. The generated subclass looks the views up by id and hands them to the constructor in
 * a fixed order, so every field is final and set once the binding exists.
 */
package magic;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_calculator: the expression, the result and the keys. */
public abstract class CalculatorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hsBox;

  @NonNull
  public final HorizontalScrollView horizontalScrollExpression;

  @NonNull
  public final TextView txtAmaliat;

  @NonNull
  public final TextView txtJavab;

  @NonNull
  public final Button btnZero;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnTwo;

  @NonNull
  public final Button btnThree;

  @NonNull
  public final Button btnFour;

  @NonNull
  public final Button btnFive;

  @NonNull
  public final Button btnSix;

  @NonNull
  public final Button btnSeven;

  @NonNull
  public final Button btnEight;

  @NonNull
  public final Button btnNine;

  @NonNull
  public final Button btnDot;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnOpenParen;

  @NonNull
  public final Button btnCloseParen;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final Button btnMinus;

  @NonNull
  public final Button btnMultiply;

  @NonNull
  public final Button btnDivide;

  @NonNull
  public final Button btnBackspace;

  @NonNull
  public final Button btnEquals;

  /**
   * The twenty Buttons are positional and all of one type. Swapping two arguments, here or in the
   * subclass, compiles fine but sends a key's view to the wrong field, and every field is a
   * different key.
   */
  protected CalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hsBox,
      HorizontalScrollView horizontalScrollExpression,
      TextView txtAmaliat,
      TextView txtJavab,
      Button btnZero,
      Button btnOne,
      Button btnTwo,
      Button btnThree,
      Button btnFour,
      Button btnFive,
      Button btnSix,
      Button btnSeven,
      Button btnEight,
      Button btnNine,
      Button btnDot,
      Button btnClear,
      Button btnOpenParen,
      Button btnCloseParen,
      Button btnPlus,
      Button btnMinus,
      Button btnMultiply,
      Button btnDivide,
      Button btnBackspace,
      Button btnEquals) {
    // The superclass must run first; it records the component and the count of observed fields,
    // which the subclass gives as 0.
    super(_bindingComponent, _root, _localFieldCount);
    // All fields are final, so each view stays attached to this binding for its whole life.
    this.hsBox = hsBox;
    this.horizontalScrollExpression = horizontalScrollExpression;
    this.txtAmaliat = txtAmaliat;
    this.txtJavab = txtJavab;
    this.btnZero = btnZero;
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
    this.btnThree = btnThree;
    this.btnFour = btnFour;
    this.btnFive = btnFive;
    this.btnSix = btnSix;
    this.btnSeven = btnSeven;
    this.btnEight = btnEight;
    this.btnNine = btnNine;
    this.btnDot = btnDot;
    this.btnClear = btnClear;
    this.btnOpenParen = btnOpenParen;
    this.btnCloseParen = btnCloseParen;
    this.btnPlus = btnPlus;
    this.btnMinus = btnMinus;
    this.btnMultiply = btnMultiply;
    this.btnDivide = btnDivide;
    this.btnBackspace = btnBackspace;
    this.btnEquals = btnEquals;
  }
}
