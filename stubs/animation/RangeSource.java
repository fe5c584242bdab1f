// Facade: animation.RangeSource is the shape of a duration-based vectorized animation spec as app.core.SampleTable
// implements it: getTiming/getTimingAlt are getValueFromNanos/getVelocityFromNanos (play time, initial value,
// target value, initial velocity), getSampleSize the duration and getCount the delay in milliseconds.
package animation;

public interface RangeSource {
    ValueVector getTiming(long playTimeNanos, ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity);

    ValueVector getTimingAlt(long playTimeNanos, ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity);

    int getSampleSize();

    int getCount();
}
