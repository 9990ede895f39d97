package unnamed;

import com.google.zxing.oned.rss.DataCharacter;

import java.util.Objects;

/**
 * One pair of data characters of an expanded RSS row (the left one and, unless it is the last
 * pair, the right one).
 */
final class CardItem {

  private final DataCharacter leftChar;
  private final DataCharacter rightChar;

  CardItem(DataCharacter leftChar, DataCharacter rightChar) {
    this.leftChar = leftChar;
    this.rightChar = rightChar;
  }

  DataCharacter getLeftChar() {
    return leftChar;
  }

  DataCharacter getRightChar() {
    return rightChar;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof CardItem)) {
      return false;
    }
    CardItem that = (CardItem) o;
    return Objects.equals(leftChar, that.leftChar) && Objects.equals(rightChar, that.rightChar);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(leftChar) ^ Objects.hashCode(rightChar);
  }
}
