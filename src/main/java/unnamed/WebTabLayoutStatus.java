package unnamed;

/**
 * web 页通知底部 tab 栏的背景状态
 */
public class WebTabLayoutStatus {

    private boolean show;

    private int tabId;

    private String color;

    public boolean getShow() {
        return show;
    }

    public int getTabId() {
        return tabId;
    }

    public String getColor() {
        return color;
    }
}
