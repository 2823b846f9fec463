/*
 * Backs a list view of product names from an ArrayList of ProductBean, using a view holder so
 * recycled rows skip the findViewById lookup. getApk_list returns the live list, so a caller that
 * changes it must notify the adapter itself.
 */
package com.galtador.mjk.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtador.mjk.R;
import com.galtador.mjk.model.bean.ProductBean;

import java.util.ArrayList;

public class ProductAdapter extends BaseAdapter
{
	ArrayList<ProductBean> apk_list;
	LayoutInflater inflater;
	public ProductAdapter(Context context, ArrayList<ProductBean> apk_list) {
		this.apk_list = apk_list;
		inflater = LayoutInflater.from(context);
	}

	public ArrayList<ProductBean> getApk_list() {
		return apk_list;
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

		// Row position is used as the id.
		return arg0;
	}

	@Override
	public View getView(int arg0, View convertView, ViewGroup arg2) {

		ViewHolder h;
		ProductBean bean = apk_list.get(arg0);
		// On first use the row is inflated and its TextView is cached in a ViewHolder stored as
		// the view's tag. Recycled rows fetch the holder from the tag instead.
		if(convertView ==null) {
			
			h = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_product, null);
			h.name = (TextView) convertView.findViewById(R.id.tv_product);
			convertView.setTag(h);
		}else {
			h = (ViewHolder) convertView.getTag();
		}
		
		h.name.setText(bean.getName());
		return convertView;
	}
	/**
	 * Holds the looked-up name TextView for one row view.
	 */
	class ViewHolder{

		TextView name;
		
	}

}
