package unnamed;

/**
 * @see #countCombinations(int[], int, boolean)
 */
public final class Combinatorics {

  private Combinatorics() {
  }

  /**
   * Computes a binomial coefficient.
   */
  private static int binomialCoefficient(int n, int k) {
    int nMinusK = n - k;
    int maxDenominator;
    int minDenominator;
    if (nMinusK > k) {
      minDenominator = k;
      maxDenominator = nMinusK;
    } else {
      minDenominator = nMinusK;
      maxDenominator = k;
    }
    int result = 1;
    int j = 1;
    // multiply from n down to the larger denominator, dividing by the smaller factorial on the way
    for (int i = n; i > maxDenominator; i--) {
      result *= i;
      if (j <= minDenominator) {
        result /= j;
        j++;
      }
    }
    for (; j <= minDenominator; j++) {
      result /= j;
    }
    return result;
  }

  /**
   * <p>Given a row of bar widths, computes the value that this row of bars encodes.</p>
   *
   * @param widths array where each index encodes the width of a particular
   * bar or space in a row, or symbol
   * @param minBarWidth width bound; combinations with an element wider than this are not counted
   * @param symbolWidth whether combinations without a narrow element are excluded
   * @return the value encoded by the given widths
   */
  public static int countCombinations(int[] widths,
                                      int minBarWidth,
                                      boolean symbolWidth) {
    int sum = 0;
    for (int width : widths) {
      sum += width;
    }
    int m = widths.length;
    int value = 0;
    int narrowMask = 0;

    for (int bar = 0; bar < m - 1; bar++) {
      int barMask = 1 << bar;
      narrowMask |= barMask;
      int pinsTakenFromBar = 1;
      for (; pinsTakenFromBar < widths[bar]; pinsTakenFromBar++) {
        int remaining = sum - pinsTakenFromBar;
        int elementsLeft = m - bar;
        int combinations = binomialCoefficient(remaining - 1, elementsLeft - 2);

        if (symbolWidth && narrowMask == 0
            && remaining - (elementsLeft - 1) >= elementsLeft - 1) {
          combinations -= binomialCoefficient(remaining - elementsLeft, elementsLeft - 2);
        }

        if (elementsLeft - 1 > 1) {
          int lessThan = 0;
          for (int ws = remaining - (elementsLeft - 2); ws > minBarWidth; ws--) {
            lessThan += binomialCoefficient(remaining - ws - 1, elementsLeft - 3);
          }
          combinations -= lessThan * (m - 1 - bar);
        } else if (remaining > minBarWidth) {
          combinations--;
        }
        value += combinations;
        narrowMask &= ~barMask;
      }
      sum -= pinsTakenFromBar;
    }
    return value;
  }

}
