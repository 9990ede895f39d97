package com.obraren.content.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obraren.content.model.ContentConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.BaiduInfoLoader;

/**
 * 百度信息流页面：加载参数里的频道，逐条列出标题；点击与曝光交给条目
 */
public class BaiduInfoFragment extends Fragment {

    private InfoParams infoParams;
    private BaiduInfoLoader loader;

    public void setInfoParams(InfoParams infoParams) {
        this.infoParams = infoParams;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        TextView emptyView = new TextView(inflater.getContext());
        listView.setEmptyView(emptyView);
        Set<InfoData> impressed = new HashSet<>();
        ArrayAdapter<InfoData> adapter = new ArrayAdapter<InfoData>(inflater.getContext(), android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                InfoData data = getItem(position);
                view.setText(data.getTitle());
                if (impressed.add(data)) {
                    data.onImpression(view);
                }
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> adapter.getItem(position).onClick(view));

        Bundle args = getArguments();
        ContentConfig config = args != null ? (ContentConfig) args.getSerializable("intent_extra_data") : null;
        String channel = args != null ? args.getString("intent_extra_channel") : null;
        loader = new BaiduInfoLoader(inflater.getContext(), infoParams != null ? infoParams : new InfoParams(), config);
        loader.loadData(channel, new InfoNativeListener() {
            @Override
            public void onLoadedContent(String id, List<InfoData> datas) {
                adapter.addAll(datas);
            }

            @Override
            public void onLoadedContentError(String msg) {
                emptyView.setText(msg);
            }
        });
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loader != null) {
            loader.onDestroy();
            loader = null;
        }
    }
}
