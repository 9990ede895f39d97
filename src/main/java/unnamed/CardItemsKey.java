/*
 * Immutable key holding a copy of a CardItem list, a position and a selected flag, so it can be
 * used in hash-based collections.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class CardItemsKey
{
    private final List<CardItem> items;
    private final int    position;
    private final boolean selected;

    CardItemsKey(List<CardItem> items, int position, boolean selected)
    {
        // A shallow copy: later changes to the caller's list don't alter this key's equality or
        // hash.
        this.items = new ArrayList<>(items);
        this.position = position;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof CardItemsKey)) {
            return false;
        }

        CardItemsKey key = (CardItemsKey) obj;
        // position takes no part in equals or hashCode, so keys that differ only in position are
        // equal.
        return items.equals(key.getItems()) && selected == key.selected;
    }

    @Override
    public int hashCode()
    {
        return items.hashCode() ^ ((Boolean) selected).hashCode();
    }

    @Override
    public String toString()
    {
        return "{ " + items + " }";
    }

    boolean sameItems(List<CardItem> items)
    {
        return this.items.equals(items);
    }

    List<CardItem> getItems()
    {
        return items;
    }

    int getPosition()
    {
        return position;
    }
}
