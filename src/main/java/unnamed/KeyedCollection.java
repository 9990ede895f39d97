/*
 * Holds notification controllers keyed by notification id, at most one per id, and forwards state
 * changes to the controller found for an id. Calls for ids with no entry return without doing
 * anything.
 */
package unnamed;

import android.util.SparseArray;

public class KeyedCollection<T extends NotificationController> {

    private final SparseArray<T> items = new SparseArray<>();

    /**
     * Iterates a clone taken before the live array is cleared, so the loop is unaffected if a
     * cancel call changes this collection.
     */
    public void runAll() {
        SparseArray<T> list = items.clone();
        items.clear();
        for (int i = 0; i < list.size(); i++) {
            list.get(list.keyAt(i)).cancelNotification();
        }
    }

    public boolean contains(int id) {
        return get(id) != null;
    }

    public void add(T task) {
        // Adding a controller whose id is already present replaces the old entry.
        items.remove(task.getNotificationId());
        items.put(task.getNotificationId(), task);
    }

    public T remove(int id) {
        T t = get(id);
        if (t != null) {
            items.remove(id);
            return t;
        }
        return null;
    }

    public void updateState(int id, int state) {
        T t = get(id);
        if (t == null) {
            return;
        }
        t.setTargetValue(state);
        t.refresh(false);
    }

    public void removeAndRun(int id) {
        T t = remove(id);
        if (t == null) {
            return;
        }
        t.cancelNotification();
    }

    public T get(int id) {
        return items.get(id);
    }

    public void updateBounds(int id, int offset, int target) {
        T t = get(id);
        if (t == null) {
            return;
        }
        // The target value is forced to 3 before the offset and target are applied.
        t.setTargetValue(3);
        t.update(offset, target);
    }
}
