/*
 * Backs a list view of devices from a list of DeviceBean rows. Each row shows the bean's image,
 * loaded asynchronously by Glide from its image URL, plus its name and state text. setApk_list
 * only swaps the list, so the view redraws only after the caller calls notifyDataSetChanged.
 */
package com.galtador.mjk.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtador.mjk.R;
import com.galtador.mjk.model.bean.DeviceBean;

import java.util.List;

public class DevListAdapter extends BaseAdapter
{
	List<DeviceBean> apk_list;
	LayoutInflater inflater;
	private final Context mContext;

	public DevListAdapter(Context context, List<DeviceBean> apk_list) {
		mContext=context;
		this.apk_list = apk_list;
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Replaces the reference only; no change notification is sent from here.
	 */
	public void setApk_list(List<DeviceBean> apk_list) {
		this.apk_list = apk_list;
	}

	@Override
	public int getCount() {
		return apk_list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return apk_list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the id, so ids shift whenever rows are inserted or removed.
		return arg0;
	}

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DeviceBean deviceBean = apk_list.get(i);

        // A new item_dev view is inflated only when there is no recycled row to reuse. Every child
        // is rebound below, so a recycled row shows no stale data.
        if(view == null) {
            view = inflater.inflate(R.layout.item_dev, null);
        }

        ImageView iv_img_id=(ImageView)view.findViewById(R.id.iv_img);

        // Glide clears any earlier request still pending on this recycled image view, so a late
        // load cannot land in the wrong row.
        Glide.with(mContext).load(deviceBean.getImgUrl()).into(iv_img_id);

        TextView text_device_name = (TextView) view.findViewById(R.id.text_device_name);
        TextView text_device_state = (TextView) view.findViewById(R.id.text_device_state);

        text_device_name.setText(deviceBean.getName());
        text_device_state.setText(deviceBean.getState());

        return view;
    }
}
