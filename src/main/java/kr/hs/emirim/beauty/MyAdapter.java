/*
 * Binds a list of MyData rows to a ListView. getCount and getItem read the shared arrData list
 * directly. getView inflates the list layout only when no recycled row is passed in, then fills
 * its four views from the entry at that position.
 */
package kr.hs.emirim.beauty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each MyData as a row of layout list: imgtest the thumbnail, pricetest the rank,
 * nametest the product name and brandtest the brand.
 */
public class MyAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied, so getCount and getView see the caller's current list.
	 */
	ArrayList<MyData> arrData;
	LayoutInflater inflater;

	public MyAdapter(Context context, ArrayList<MyData> arrData) {
		this.arrData = arrData;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return arrData.size();
	}

	@Override
	public Object getItem(int position) {
		return arrData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names a row only while the list keeps its
		// order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView when the ListView hands back a scrolled-off row; passing false leaves
		// attaching the new row to the ListView.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.list, parent, false);

		MyData data = arrData.get(position);
		((ImageView) convertView.findViewById(R.id.imgtest)).setImageBitmap(data.bit);
		((TextView) convertView.findViewById(R.id.pricetest)).setText(data.rank);
		((TextView) convertView.findViewById(R.id.nametest)).setText(data.name);
		((TextView) convertView.findViewById(R.id.brandtest)).setText(data.brand);
		return convertView;
	}
}
