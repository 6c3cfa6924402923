/*
 * Shows the static activity_one layout as a tab, with no other behaviour.
 */
package kr.hs.emirim.beauty;

import android.app.Activity;
import android.os.Bundle;

public class OneActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_one);
	}
}
