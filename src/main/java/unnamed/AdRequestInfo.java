/*
 * Mutable holder for one ad request's settings: id, URL, title, type, enabled flag, placement,
 * time window, position, count and the deprecated sizes array. Callers fill it through setters and
 * read it through getters, with no validation or side effects in between.
 */
package unnamed;

/**
 * 广告请求信息
 *
 */
public final class AdRequestInfo {

    private String requestId;
    private String url;
    private String title;
    private int type;
    /**
     * 是否启用
     */
    private boolean enabled;

    /**
     * -1 marks position, startTime, endTime and count as unset, so reading them before any setter
     * returns -1 rather than 0; type and enabled keep the Java defaults 0 and false.
     */
    private int position = -1;
    private long startTime = -1;
    private long endTime = -1;

    private String placementId;
    /**
     * The getter and setter hand back and keep the caller's array reference, so later changes to
     * that array show through here.
     */
    @Deprecated
    private int[] sizes;
    private int count = -1;

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The parameter is named mSid, but it is stored as placementId and read back by
     * getPlacementId.
     */
    public void setPlacementId(String mSid) {
        this.placementId = mSid;
    }

    public String getRequestId() {
        return requestId;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Deprecated
    public void setSizes(int[] size) {
        this.sizes = size;
    }

    @Deprecated
    public int[] getSizes() {
        return sizes;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCount(int count){
        this.count = count;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getPosition() {
        return position;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getCount() {
        return count;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }
}
