/*
 * Interpolates linearly between two integers and truncates toward zero, so fraction 0.5 from 0 to
 * 3 gives 1.
 */
package unnamed;

public class IntegerInterpolator implements ValueEvaluator<Integer> {
   public IntegerInterpolator() {
   }

   @Override
   public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
      return (int)((float)startValue + fraction * (float)(endValue - startValue));
   }
}
