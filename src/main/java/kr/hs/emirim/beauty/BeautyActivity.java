/*
 * Shows one of 22 remote pages in a WebView, chosen by the "position" extra that FourActivity puts
 * in the launching Intent. The extra indexes the URL array directly, and the view is switched to
 * single-column layout after the load starts.
 */
package kr.hs.emirim.beauty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class BeautyActivity extends Activity{
	WebView browser;
	
	/**
	 * Index n holds the page with id n+1, so position 11 loads id=12; the order pairs with the 22
	 * rows CookDataHelper inserts.
	 */
	String[] imageurl ={
			"http://cosmetics.example/beauty.php?id=1",
			"http://cosmetics.example/beauty.php?id=2",
			"http://cosmetics.example/beauty.php?id=3",
			"http://cosmetics.example/beauty.php?id=4",
			"http://cosmetics.example/beauty.php?id=5",
			"http://cosmetics.example/beauty.php?id=6",
			"http://cosmetics.example/beauty.php?id=7",
			"http://cosmetics.example/beauty.php?id=8",
			"http://cosmetics.example/beauty.php?id=9",
			"http://cosmetics.example/beauty.php?id=10",
			
			"http://cosmetics.example/beauty.php?id=11",
			"http://cosmetics.example/beauty.php?id=12",
			"http://cosmetics.example/beauty.php?id=13",
			"http://cosmetics.example/beauty.php?id=14",
			"http://cosmetics.example/beauty.php?id=15",
			"http://cosmetics.example/beauty.php?id=16",
			"http://cosmetics.example/beauty.php?id=17",
			"http://cosmetics.example/beauty.php?id=18",
			"http://cosmetics.example/beauty.php?id=19",
			"http://cosmetics.example/beauty.php?id=20",
			
			"http://cosmetics.example/beauty.php?id=21",
			"http://cosmetics.example/beauty.php?id=22"
			
			};

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beautyactivity);
        

     Intent in=getIntent();
  	// A missing extra gives 0, the first page; values outside 0 to 21 make the array lookup throw.
  	int i=in.getIntExtra("position", 0);
	
	browser = findViewById(R.id.beauty_view);
	browser.loadUrl(imageurl[i]);
	
	 browser.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }
}
