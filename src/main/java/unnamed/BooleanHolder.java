/*
 * Wraps one boolean fixed at construction; there is no setter, so the value cannot change.
 */
package unnamed;

public class BooleanHolder {
    private boolean value;

    public BooleanHolder(boolean value){
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
