/*
 * Splash screen: shows a loading toast, then 1.5 seconds later a Handler message closes this
 * activity and starts MainActivity.
 */
package kr.hs.emirim.beauty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class IntroActivity extends Activity {
	Handler h;

	/** Back during the splash drops the pending switch to MainActivity. */
	@Override
	public void onBackPressed() {
	    // Message 0 is the only one posted, so removing it stops MainActivity from opening after
	    // the user leaves.
	    h.removeMessages(0);
	    super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.intro);

	    Toast.makeText(IntroActivity.this, "정보를 불러오는 중입니다\n조금만 기다려주세요", Toast.LENGTH_SHORT).show();
	    // The no-argument Handler runs handleMessage on the thread that created it, here the UI
	    // thread.
	    h = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            IntroActivity.this.finish();
	            Intent i = new Intent(IntroActivity.this, MainActivity.class);
	            IntroActivity.this.startActivity(i);         
	        }
	    };

	    h.sendEmptyMessageDelayed(0, 1500);
	}
}
