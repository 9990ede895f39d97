package com.obraren.sceneadsdk.statistics.cache.repository;

/**
 * One cached statistics record.
 */
public class Stat {
    public long id;
    public String sessionId;
    public String eventName;
    public String content;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;
}
