/*
 * Shows one remote image stretched to the screen width by loading a small inline HTML page into a
 * WebView, and asks for confirmation before back leaves the app.
 */
package kr.hs.emirim.beauty;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.webkit.WebView;

public class FiveActivity extends Activity {
	WebView browser;
	
	@Override
	 public void onBackPressed(){  
	  AlertDialog.Builder alert = new AlertDialog.Builder(this);  
	   alert.setTitle("종료");  
	   alert.setMessage("Beauty & U를 종료합니다.\n종료하시겠습니까?");  
	   // Confirming sends the task to the background and finishes this activity. The negative
	   // button has no listener, so it only closes the dialog.
	   alert.setPositiveButton("예", new DialogInterface.OnClickListener() {  
	    @Override  
	    public void onClick(DialogInterface dialog, int which) {  
	     moveTaskToBack(true);  
	     finish();    
	    }    
	   });  
	   alert.setNegativeButton("아니오", null);  
	   alert.show();  
	  } 

	 @Override
	 public void onCreate(Bundle savedInstanceState) {
	     super.onCreate(savedInstanceState);
	     
	     setContentView(R.layout.activity_five);

			String imgurl ="http://cfile233.uf.daum.net/image/2064B84550BDEE500CFB57";
			
			String html="<html><head>"
					+ "<style type='text/css'>"
					+ "body{margin:auto auto;text-align:center;} "
					+ "img{width:100%;} "
					+ "</style></head>"
					+ "<body>"
					+ "<img src='"+imgurl+"'/>"
					+ "</body></html>"; 

			 
			browser = findViewById(R.id.help_webview);
			// The base and history URLs are empty; the image loads from its absolute address.
			browser.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
			
			browser.clearCache(true);
			browser.clearHistory();
			browser.clearFormData();
	 }

}
