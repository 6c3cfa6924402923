/*
 * Hosts the app's five screens as tabs. Each tab runs its own activity from an Intent and shows a
 * custom icon-and-label indicator, and the third tab is selected at start.
 */
package kr.hs.emirim.beauty;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

public class MainActivity extends TabActivity {
	@Override
	public void onCreate(Bundle savedInstanceState){

			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);

			addTab("One", R.drawable.tap_menu1_xml, OneActivity.class);
			addTab("Two", R.drawable.tap_menu2_xml, TwoActivity.class);
			addTab("Three", R.drawable.tap_menu3_xml, ThreeActivity.class);
			addTab("Four", R.drawable.tap_menu4_xml, FourActivity.class);
			addTab("Five", R.drawable.tap_menu5_xml, FiveActivity.class);


			// Index 2 is the "Three" tab, because tabs are numbered in the order they were added.
			getTabHost().setCurrentTab(2);
		}
		private void addTab(String label, int drawableId, Class<?> c) {
			// The view is inflated against the tab widget without being attached, so its layout
			// params apply when addTab places it.
			View tap = getLayoutInflater().inflate(R.layout.activity_main_tap, getTabWidget(), false);

			ImageView icon = tap.findViewById(R.id.main_tap_img);
			icon.setImageResource(drawableId);

			TextView text = tap.findViewById(R.id.main_tap_text);
			text.setText(label);

			// The activity's class name serves as the tab's tag.
			TabHost.TabSpec tabSpec = getTabHost().newTabSpec(c.getName());
			tabSpec.setIndicator(tap);
			tabSpec.setContent(new Intent(this, c));
			getTabHost().addTab(tabSpec);    
	}
}
