package unnamed;

public interface CombinedListener extends ClickListener, ResultCallback3 {

}
