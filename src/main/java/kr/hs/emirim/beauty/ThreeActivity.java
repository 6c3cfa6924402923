/*
 * Registers itself as the click listener of every id in views. On a click it looks up the tapped
 * view's id in that array and sends the matching index as the extra.
 */
package kr.hs.emirim.beauty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Home tab: a tap on look view1 to view5 opens MainViewClick with "id" 0 to 4.
 */
public class ThreeActivity extends Activity implements View.OnClickListener {
	/**
	 * Order matters: an id's index here is the number sent, so a tap on view4 sends 3.
	 */
	int[] views = {R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_three);

		for (int v : views)
			findViewById(v).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < views.length; i++) {
			if (views[i] == v.getId()) {
				Intent intent = new Intent(this, MainViewClick.class);
				intent.putExtra("id", i);
				startActivity(intent);
			}
		}
	}
}
