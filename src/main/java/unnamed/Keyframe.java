/*
 * Describes one point on an animation timeline: a time fraction, an optional interpolator and a
 * value held by one of three nested subclasses for int, float or object values. The factory
 * methods choose the subclass. The overloads without a value leave valueSet false, so a value can
 * be filled in later through setValue. clone builds a new instance of the same subclass that
 * carries over fraction, value and interpolator.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class Keyframe implements Cloneable {

    /**
     * Position on the timeline; no range check is made here.
     */
    float fraction;

    /**
     * int.class or float.class for numeric frames; for object frames, the runtime class of the
     * constructor's value, or Object.class when that value was null.
     */
    Class valueType;

    private Interpolator interpolator = null;

    /**
     * True once a value has come from a constructor or an accepted setValue call; a rejected
     * setValue leaves it as it was.
     */
    boolean valueSet = false;

    /**
     * Object frame with no value, so valueType is Object.class and valueSet is false.
     */
    public static Keyframe ofObject(float fraction) {
        return new Keyframe.ObjectKeyframe(fraction, null);
    }

    public static Keyframe ofInt(float fraction, int value) {
        return new Keyframe.IntKeyframe(fraction, value);
    }

    public static Keyframe ofFloat(float fraction) {
        return new Keyframe.FloatKeyframe(fraction);
    }

    public static Keyframe ofFloat(float fraction, float value) {
        return new Keyframe.FloatKeyframe(fraction, value);
    }

    public static Keyframe ofObject(float fraction, Object value) {
        return new Keyframe.ObjectKeyframe(fraction, value);
    }

    public static Keyframe ofInt(float fraction) {
        return new Keyframe.IntKeyframe(fraction);
    }

    public Class getType() {
        return valueType;
    }

    public abstract Object getValue();

    public abstract void setValue(Object value);


    public Interpolator getInterpolator() {
        return interpolator;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public abstract Keyframe clone();

    public float getFraction() {
        return fraction;
    }

    public boolean isValueSet() {
        return valueSet;
    }

    static class IntKeyframe extends Keyframe {

        int intValue;

        IntKeyframe(float fraction) {
            this.fraction = fraction;
            valueType = int.class;
        }

        IntKeyframe(float fraction, int value) {
            this.fraction = fraction;
            intValue = value;
            valueType = int.class;
            valueSet = true;
        }

        @Override
        public Object getValue() {
            return intValue;
        }

        public int getIntValue() {
            return intValue;
        }

        @Override
        public IntKeyframe clone() {
            // Builds a new frame through the constructor instead of Object.clone, then carries
            // over the interpolator.
            IntKeyframe kf = new IntKeyframe(getFraction(), intValue);
            kf.setInterpolator(getInterpolator());
            return kf;
        }

        @Override
        public void setValue(Object value) {
            // Exact class check: only an Integer is taken, while a Long, a Short or null is
            // ignored without an error.
            if (value != null && value.getClass() == Integer.class) {
                intValue = (Integer) value;
                valueSet = true;
            }
        }
    }

    static class FloatKeyframe extends Keyframe {

        float floatValue;

        FloatKeyframe(float fraction) {
            this.fraction = fraction;
            valueType = float.class;
        }

        FloatKeyframe(float fraction, float value) {
            this.fraction = fraction;
            floatValue = value;
            valueType = float.class;
            valueSet = true;
        }

        @Override
        public Object getValue() {
            return floatValue;
        }

        public float getFloatValue() {
            return floatValue;
        }

        @Override
        public FloatKeyframe clone() {
            FloatKeyframe kf = new FloatKeyframe(getFraction(), floatValue);
            kf.setInterpolator(getInterpolator());
            return kf;

        }

        @Override
        public void setValue(Object value) {
            // Exact class check: a Double such as 1.0 is not a Float and is dropped without an
            // error.
            if (value != null && value.getClass() == Float.class) {
                floatValue = (Float) value;
                valueSet = true;
            }
        }
    }

    static class ObjectKeyframe extends Keyframe {

        Object value;

        ObjectKeyframe(float fraction, Object value) {
            this.fraction = fraction;
            this.value = value;
            valueSet = (value != null);
            // valueType is fixed here from the constructor's value; a later setValue with an
            // object of another class does not change it.
            valueType = valueSet ? value.getClass() : Object.class;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public ObjectKeyframe clone() {
            ObjectKeyframe kf = new ObjectKeyframe(getFraction(), value);
            kf.setInterpolator(getInterpolator());
            return kf;

        }

        @Override
        public void setValue(Object value) {
            this.value = value;
            // Any object is accepted, and passing null clears valueSet.
            valueSet = (value != null);
        }
    }
}
