/*
 * Shows one of five remote makeup pages in a WebView, chosen by the "id" extra, and clears the
 * WebView's cache, history and form data after the load starts. Back returns to a fresh
 * MainActivity.
 */
package kr.hs.emirim.beauty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

public class MainViewClick extends Activity {
	WebView browser;
	
	ImageView back_btn; //뒤로가기버튼
	int i=0;
	
	String[] imageurl ={
			"http://cosmetics.example/makeup.php?id=1",
			"http://cosmetics.example/makeup.php?id=2",
			"http://cosmetics.example/makeup.php?id=3",
			"http://cosmetics.example/makeup.php?id=4",
			"http://cosmetics.example/makeup.php?id=5"
			};
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.mainviewclick);

	    Intent in = getIntent();
	    // A missing extra gives 1, the second URL. The value indexes the array directly, so only 0
	    // to 4 are valid.
	    i=in.getIntExtra("id", 1);
	 
		browser = findViewById(R.id.makeup_view);
		browser.loadUrl(imageurl[i]);
		
		 browser.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		 
		 browser.clearCache(true);
		 browser.clearHistory();
		 browser.clearFormData();
	}

	   @Override
	   public void onBackPressed(){
	        // super finishes this activity first, and then a new MainActivity is started.
	        super.onBackPressed();
			Intent intent = new Intent(MainViewClick.this,MainActivity.class);
			startActivity(intent);
		}
	   
	
}
