/*
 * Exposes a widget's bounds and transform values, kept in an f object, plus local appearance and
 * attribute records, through getters, setters and numeric attribute ids. The id-based setters
 * route ids 303 to 316 to fields of state, except 315 and 316, which go to customX and customY.
 * Ids 600 to 602 go to float attributes, 603 and 604 to string attributes, and 605 to 612 to int
 * attributes. Each of these setters returns false for an unknown id, so a caller can try another
 * table. The overridden single-letter methods chain the tables, and name lookup tries AttributeIds
 * before MotionIds.
 */
package magic;

import androidx.constraintlayout.core.motion.a;
import androidx.constraintlayout.core.motion.utils.h;
import androidx.constraintlayout.core.state.f;
import androidx.constraintlayout.core.widgets.e;

import java.util.Set;

public class MotionWidgetState implements h {
    public static final int MATCH_CONSTRAINT = 0;

    public static final int PARENT_ID = 0;
    public static final int FILL_PARENT = -1;
    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;
    private static final int INTERNAL_MATCH_PARENT = -1;
    private static final int INTERNAL_WRAP_CONTENT = -2;
    public static final int GONE_UNSET = Integer.MIN_VALUE;
    public static final int MATCH_CONSTRAINT_WRAP = 1;

    public static final int VISIBILITY_MODE_NORMAL = 0;
    public static final int VISIBILITY_MODE_IGNORE = 1;
    public static final int INVISIBLE = 0;
    public static final int VISIBLE = 4;
    private static final int INTERNAL_MATCH_CONSTRAINT = -3;
    private static final int INTERNAL_WRAP_CONTENT_CONSTRAINED = -4;

    public static final int ROTATE_NONE = 0;
    public static final int ROTATE_PORTRAIT_OF_RIGHT = 1;
    public static final int ROTATE_PORTRAIT_OF_LEFT = 2;
    public static final int ROTATE_RIGHT_OF_PORTRAIT = 3;
    public static final int ROTATE_LEFT_OF_PORTRAIT = 4;
    public static final int UNSET = -1;

    /**
     * These back ids 315 and 316 in setFloatAttribute and getCustomFloat, and are kept apart from
     * state.
     */
    private float customX;
    public float customY;
    /**
     * Every accessor except setBoundsValues dereferences state without a check, so state must be
     * non-null.
     */
    public f state = new f();
    public Attributes attributes = new Attributes();
    public Appearance appearance = new Appearance();

    /**
     * Starts at visibility 4, mode 0, alphaRatio 1 and extra NaN. Only visibility and alphaRatio
     * are read through the getters here.
     */
    public static class Appearance {
        public int visibility = 4;
        public int mode = 0;
        public float alphaRatio = 1f;
        public float extra = Float.NaN;
    }

    /**
     * Fields start at NaN, -1, 0, -3 or null and change only through the id-based appearance
     * setters.
     */
    public static class Attributes {
        public int id = -1;
        public int kind = 0;

        public String name = null;

        public int size = -1;

        public int flags = 0;

        public float alpha = Float.NaN;

        public int order = -1;

        public float ratio = Float.NaN;

        public float offset = Float.NaN;

        public int count = -1;
        public String label = null;

        public int limit = -3;
        public int max = -1;
        private static final int INTERPOLATOR_REFERENCE_ID = -2;
        private static final int SPLINE_STRING = -1;
        private static final int INTERPOLATOR_UNDEFINED = -3;
    }

    public MotionWidgetState copy() {
        return null;
    }

    public MotionWidgetState getVariant(int id) {
        return null;
    }

    /**
     * Reads the same id table that setFloatAttribute writes, so a value set by id reads back by
     * the same id. An id outside the table, such as 307, gives NaN here and false in the setter.
     */
    public float getCustomFloat(int id) {
        switch (id) {
            case 303:
                return state.p;
            case 304:
                return state.k;
            case 305:
                return state.l;
            case 306:
                return state.m;
            case 308:
                return state.h;
            case 309:
                return state.i;
            case 310:
                return state.j;
            case 311:
                return state.n;
            case 312:
                return state.o;
            case 313:
                return state.f;
            case 314:
                return state.g;
            case 315:
                return customX;
            case 316:
                return customY;
            default:
                return Float.NaN;
        }
    }

    public int getVisibility() {
        return appearance.visibility;
    }

    public f getStateObject() {
        return state;
    }

    /**
     * Bottom minus top; for example, top 10 and bottom 60 give 50.
     */
    public int getHeight() {
        return state.d_3 - state.b_4;
    }

    public int getTop() {
        return state.b_4;
    }

    public int getLeft() {
        return state.c;
    }

    public void setBounds(int l, int t, int r, int b) {
        setBoundsValues(l, t, r, b);
    }

    /**
     * Creates a state object if there is none, then stores left, top, right and bottom. Width and
     * height are derived from these values on each read.
     */
    public void setBoundsValues(int l, int t, int r, int b) {
        if (state == null) {
            state = new f((e) null);
        }

        state.c = l;
        state.b_4 = t;
        state.e = r;
        state.d_3 = b;
    }

    public void setCustomFloat(String name, int type, float value) {
        state.v(name, type, value);
    }

    public void setCustomInt(String name, int type, int value) {
        state.w(name, type, value);
    }

    public void setCustomString(String name, int type, String value) {
        state.x(name, type, value);
    }

    public void setCustomBoolean(String name, int type, boolean value) {
        state.y(name, type, value);
    }

    /**
     * Stores only values[0], under key.b_4 with type 901. An empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setCustomFloatArray(a key, float[] values) {
        state.v(key.b_4, 901, values[0]);

    }

    /**
     * Each direct value setter writes one state field, with no id lookup and no return value.
     */
    public void setAlphaValue(float value) {
        this.state.f = value;
    }

    public void setRotationValue(float value) {
        this.state.g = value;
    }

    public void setScaleXValue(float value) {
        this.state.h = value;
    }

    public void setScaleYValue(float value) {
        this.state.i = value;
    }

    public void setTranslationYBase(float value) {
        this.state.j = value;
    }

    public void setTranslationXValue(float value) {
        this.state.n = value;
    }

    public void setTranslationYValue(float value) {
        this.state.o = value;
    }

    public void setCustomXValue(float value) {
        this.state.k = value;
    }

    public void setCustomYValue(float value) {
        this.state.l = value;
    }

    public void setElevationValue(float value) {
        this.state.m = value;
    }

    /**
     * Returns true once the value is stored. For an unknown id it returns false and changes
     * nothing, which lets the caller fall through to another table.
     */
    public boolean setFloatAttribute(int id, float value) {
        switch (id) {
            case 303:
                this.state.p = value;
                return true;
            case 304:
                this.state.k = value;
                return true;
            case 305:
                this.state.l = value;
                return true;
            case 306:
                this.state.m = value;
                return true;
            case 308:
                this.state.h = value;
                return true;
            case 309:
                this.state.i = value;
                return true;
            case 310:
                this.state.j = value;
                return true;
            case 311:
                this.state.n = value;
                return true;
            case 312:
                this.state.o = value;
                return true;
            case 313:
                this.state.f = value;
                return true;
            case 314:
                this.state.g = value;
                return true;
            case 315:
                this.customX = value;

                return true;
            case 316:
                this.customY = value;
                return true;
            default:
                return false;
        }
    }

    public boolean setAppearanceFloat(int id, float value) {
        switch (id) {
            case 600:
                this.attributes.alpha = value;
                return true;
            case 601:
                this.attributes.ratio = value;
                return true;
            case 602:
                this.attributes.offset = value;
                return true;
            default:
                return false;
        }
    }

    /**
     * Covers ids 605 to 612; each writes one int field of attributes.
     */
    public boolean setAppearanceInt(int id, int value) {
        switch (id) {
            case 605:
                this.attributes.id = value;
                return true;
            case 606:
                this.attributes.kind = value;
                return true;
            case 607:
                this.attributes.size = value;
                return true;
            case 608:
                this.attributes.flags = value;
                return true;
            case 609:
                this.attributes.order = value;
                return true;
            case 610:
                this.attributes.count = value;
                return true;
            case 611:
                this.attributes.limit = value;
                return true;
            case 612:
                this.attributes.max = value;
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean a(int id, int value) {
        return setFloatAttribute(id, value);
    }

    @Override
    public boolean d(int id, boolean value) {
        return false;
    }

    public boolean setAppearanceString(int id, String value) {
        switch (id) {
            case 603:
                this.attributes.name = value;
                return true;
            case 604:
                this.attributes.label = value;
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean b(int id, float value) {
        if (setFloatAttribute(id, value)) {
            return true;
        }
        return setAppearanceFloat(id, value);
    }

    public void setVisibility(int value) {
        this.appearance.visibility = value;
    }

    @Override
    public boolean c(int id, String value) {
        return setAppearanceString(id, value);
    }

    @Override
    public int e(String id) {
        int tmp = AttributeIds.getId(id);
        if (tmp != -1) {
            return tmp;
        }
        return MotionIds.getId(id);
    }

    public float getAlphaRatio() {
        return appearance.alphaRatio;
    }

    public int getRight() {
        return state.e;
    }

    public CustomAttribute getConstraint(String id) {
        return state.g(id);
    }

    public Set<String> getConstraintNames() {
        return state.h();
    }

    /**
     * Right minus left; for example, left 5 and right 25 give 20.
     */
    public int getWidth() {
        return state.e - state.c;
    }

    public int getY() {
        return state.b_4;
    }

    public String getName() {
        return state.k();
    }

    public float getRotation() {
        return state.f;
    }

    public float getScaleX() {
        return state.g;
    }

    public int getBottom() {
        return state.d_3;
    }

    public float getPivotX() {
        return state.h;
    }

    public float getTranslationX() {
        return state.i;
    }

    public float getTranslationY() {
        return state.j;
    }

    @Override
    public String toString() {
        // Prints top, left, bottom and right in that order, such as "10, 5, 60, 25".
        return state.b_4 + ", " + state.c + ", " + state.d_3 + ", " + state.e;
    }

    public float getElevation() {
        return state.n;
    }

    public float getPivotY() {
        return state.o;
    }

    public int getX() {
        return state.c;
    }

    public float getCustomX() {
        return state.k;
    }

    public float getCustomY() {
        return state.l;
    }

    public float getScaleY() {
        return state.m;
    }

    /**
     * Replaces the default state with the one given. A null here leaves state null until
     * setBoundsValues creates one.
     */
    public MotionWidgetState(f fVar) {
        this.state = fVar;
    }
}
