/*
 * Abstract base for ListBase implementations, with only a public no-argument constructor.
 */
package unnamed;

import common.base.ListBase;

import java.util.ArrayList;

public abstract class AbstractListBase implements ListBase {

	public AbstractListBase() {
		new ArrayList<>();
	}

}
