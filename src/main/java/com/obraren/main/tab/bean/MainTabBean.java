/*
 * Tab description that fastjson parses from JSON, with each field mapped to the key of the same
 * name, and that is passed between components as a Parcelable. MainTabLayout reads center,
 * defaultShow and title to build the tabs. MainTabView shows the title and the two icon URLs, and
 * OnTabClickListener uses url, title and index when a tab is clicked.
 */
package com.obraren.main.tab.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.StringHelper;

public class MainTabBean implements Parcelable {

    /**
     * This position is handed to PlaqueAdManager on click; MainTabView keys its icon caches by id
     * instead.
     */
    @JSONField(name = "index")
    public int index;

    @JSONField(name = "id")
    public int id;

    //是否显示中间大icon
    @JSONField(name = "center")
    public String center;

    //当前tab选中图标
    @JSONField(name = "iconSelected")
    public String iconSelected;

    //tab标题
    @JSONField(name = "title")
    public String title;

    @JSONField(name = "type")
    public String type;

    //tab未选中图标
    @JSONField(name = "iconUnSelect")
    public String iconUnSelect;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "showRedPoint")
    public String showRedPoint;

    @JSONField(name = "aroundStyle")
    public int aroundStyle;

    //是否是默认打开的tab
    @JSONField(name = "defaultShow")
    public boolean defaultShow;

    @Override
    public String toString() {
        // The labels come from StringHelper; id and center are not included in the text.
        return StringHelper.getText("") + index +
                StringHelper.getText("") + iconSelected + '\'' +
                StringHelper.getText("") + title + '\'' +
                StringHelper.getText("") + type + '\'' +
                StringHelper.getText("") + iconUnSelect + '\'' +
                StringHelper.getText("") + url + '\'' +
                StringHelper.getText("") + showRedPoint + '\'' +
                StringHelper.getText("") + aroundStyle +
                StringHelper.getText("") + defaultShow + '}';
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor must read back exactly.
        // center comes after aroundStyle rather than in declaration order, so a new field must go
        // in the same place in both methods.
        dest.writeInt(this.index);
        dest.writeInt(this.id);
        dest.writeString(this.iconSelected);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.iconUnSelect);
        dest.writeString(this.url);
        dest.writeString(this.showRedPoint);
        dest.writeInt(this.aroundStyle);
        dest.writeString(this.center);
        // The boolean is stored as one byte, 1 or 0, and is read back as true for any non-zero
        // byte.
        dest.writeByte(this.defaultShow ? (byte) 1 : (byte) 0);
    }

    public MainTabBean() {
    }

    /**
     * Used by CREATOR to rebuild a bean from a parcel.
     */
    protected MainTabBean(Parcel in) {
        this.index = in.readInt();
        this.id = in.readInt();
        this.iconSelected = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.iconUnSelect = in.readString();
        this.url = in.readString();
        this.showRedPoint = in.readString();
        this.aroundStyle = in.readInt();
        this.center = in.readString();
        this.defaultShow = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MainTabBean> CREATOR = new Parcelable.Creator<MainTabBean>() {
        @Override
        public MainTabBean createFromParcel(Parcel source) {
            return new MainTabBean(source);
        }

        @Override
        public MainTabBean[] newArray(int size) {
            return new MainTabBean[size];
        }
    };
}
