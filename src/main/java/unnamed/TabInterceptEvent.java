package unnamed;

/**
 * tab 点击被网页拦截时发出的事件
 */
public class TabInterceptEvent {

    private final String tab;

    public TabInterceptEvent(String tab) {
        this.tab = tab;
    }

    public String getTab() {
        return tab;
    }
}
