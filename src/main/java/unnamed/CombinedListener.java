/*
 * Joins ClickListener and RefreshListener into one type and adds no members.
 */
package unnamed;

public interface CombinedListener extends ClickListener, RefreshListener {

}
