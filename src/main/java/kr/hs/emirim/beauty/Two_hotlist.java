/*
 * Shows the detail for one ranked product. It reads the position extra from the launching intent,
 * sets the matching title background, and displays the product image in a WebView through a small
 * generated HTML page. When the activity is destroyed, it walks the app cache directory
 * recursively and deletes the files it finds.
 */
package kr.hs.emirim.beauty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

public class Two_hotlist extends Activity {
	WebView browser;
	LinearLayout imgTitle;
	ImageView imgBody;
	/**
	 * Indexed directly by the position extra, so entry i must belong to row i of TwoActivity's
	 * list.
	 */
	String[] imageurl = {
			"http://cfile221.uf.daum.net/image/02757A4B50C079B60E7118", // TOP1
			"http://cfile230.uf.daum.net/image/1255D34C50C07A380B368A", // TOP2
			"http://cfile201.uf.daum.net/image/014C1B4C50C07A381A6C2E", // TOP3
			"http://cfile219.uf.daum.net/image/15345E4C50C07A3934A220", // TOP4
			"http://cfile230.uf.daum.net/image/174F484C50C07A3913E929", // TOP5
			"http://cfile208.uf.daum.net/image/1552384C50C07A390FC901", // TOP6
			"http://cfile236.uf.daum.net/image/014B7A4C50C07A3A1A5BA5", // TOP7
			"http://cfile218.uf.daum.net/image/01562E4C50C07A3A0AB6AD", // TOP8
			"http://cfile230.uf.daum.net/image/1647244C50C07A3A21C715", // TOP9
			"http://cfile219.uf.daum.net/image/144A884C50C07A3B1BA46D",	// TOP10
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.twohotlist);

		Intent intent = getIntent();
		// With no extra, the default of 0 shows the first product.
		int position = intent.getIntExtra("position", 0);

		imgTitle = findViewById(R.id.topTitle);
		// Requires ids toptitle01 to toptitle10 to be consecutive; position 3 picks toptitle01 + 3, toptitle04.
		imgTitle.setBackgroundResource(R.drawable.toptitle01 + position);

		browser = findViewById(R.id.webview1);

		// The CSS centres the body and stretches the img to 100% width, so the picture fills the
		// WebView's width whatever its original size.
		String html = "<html><head>"
				+ "<style type='text/css'>"
				+ "body{margin:auto auto;text-align:center;} "
				+ "img{width:100%;} "
				+ "</style></head>"
				+ "<body>"
				+ "<img src='" + imageurl[position]+ "'/>"
				+ "</body></html>";

		// With an empty base URL, the image still loads because its src is an absolute URL.
		browser.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
		browser.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	}
	/**
	 * A null dir means the walk starts at getCacheDir(). Subdirectories are recursed into and
	 * files are deleted, but the directories themselves are kept. Any exception silently ends the
	 * walk of that directory.
	 */
	private void clearApplicationCache(File dir){
		if(dir==null)
			dir = getCacheDir();
		if(dir==null)
			return;
		File[] children = dir.listFiles();
		try{
			for(int i=0;i<children.length;i++){
				if(children[i].isDirectory())
					clearApplicationCache(children[i]);
				else children[i].delete();
			}
		}catch(Exception e){}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		clearApplicationCache(null);
	}
}
