/*
 * Shows a ranked list of ten products whose thumbnails are downloaded in the background, and opens
 * a detail screen for the tapped row. onCreate starts a worker thread that fetches each URL in
 * imageurls, builds arrData from the fetched bitmaps and the text columns, then posts back to the
 * UI thread to attach a MyAdapter to the ListView. A row tap passes its position to Two_hotlist,
 * and the back key asks for confirmation before leaving.
 */
package kr.hs.emirim.beauty;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class TwoActivity extends Activity implements OnItemClickListener {

	ArrayList<MyData> arrData;
	Bitmap bit;
	InputStream is;
	ImageView img_body;
	/**
	 * Each row holds the thumbnail URL, rank label, product name and brand, in that order. Column
	 * 0 is fetched, and columns 1 to 3 go straight into MyData. The row index becomes the list
	 * position sent to Two_hotlist, so the row order must match that class's imageurl array.
	 */
	String[][] imageurls = {
			{"http://cosmetics.example/image/thumnail_top/list_top1.png", "TOP1", "미네랄 모이스처 파운데이션", "이니스프리(INNISFREE)"},
			{"http://cosmetics.example/image/thumnail_top/list_top2.png", "TOP2", "리퀴드 파운데이션", "RMK"}, 
			{"http://cosmetics.example/image/thumnail_top/list_top3.png", "TOP3", "래스팅 실크 UV 파운데이션", "조르지오아르마니(GIORGIO ARMAN)"},
			{"http://cosmetics.example/image/thumnail_top/list_top4.png", "TOP4", "퓨어 미네랄 리퀴드 파운데이션", "메이블린(MAY BELLINE)"},
			{"http://cosmetics.example/image/thumnail_top/list_top5.png", "TOP5", "이븐 베터 메이크업", "크리니크(CLINIQUE)"},
			{"http://cosmetics.example/image/thumnail_top/list_top6.png", "TOP6", "M 시그너처 래디언스 파운데이션", "미샤(MISSHA)"},
			{"http://cosmetics.example/image/thumnail_top/list_top7.png", "TOP7", "비 페미닌 파운데이션 포 뉴 제네레이션", "바닐라코(BANILA CO)"},
			{"http://cosmetics.example/image/thumnail_top/list_top8.png", "TOP8", "아케틱트 스무딩 플루이드 파운데이션", "슈에무라(shu uemura)"},
			{"http://cosmetics.example/image/thumnail_top/list_top9.png", "TOP9", "미네랄 모이스처 파운데이션", "셉(SEP)"},
			{"http://cosmetics.example/image/thumnail_top/list_top10.png", "TOP10", "헬로 플로리스 옥시전 와우", "베네피트(BENEFIT)"},
	};

	/**
	 * The back key shows a confirmation dialog instead of leaving at once. The negative button has
	 * a null listener, so it only dismisses the dialog.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("종료");
		alert.setMessage("Beauty & U를 종료합니다.\n종료하시겠습니까?");
		alert.setPositiveButton("예",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// moveTaskToBack sends the whole task to the background, and finish then
						// closes this activity.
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
		setContentView(R.layout.activity_two);

		ListView list = findViewById(R.id.list);
		list.setOnItemClickListener(this);
		list.setCacheColorHint(Color.TRANSPARENT);

		arrData = new ArrayList<MyData>();
		// The downloads run on their own thread, and the list appears once all ten fetches
		// finish or fail.
		new Thread(new Runnable() {
			@Override
			public void run() {
				for(int idx = 0; idx < imageurls.length; idx++) {
					// A failed download leaves the row without a picture, not the previous row's.
					bit = null;
					try {
						is = new URL(imageurls[idx][0]).openStream();
						bit = BitmapFactory.decodeStream(is);
						is.close();
					}
					catch(Exception e) {}
					arrData.add(new MyData(bit, imageurls[idx][1], imageurls[idx][2], imageurls[idx][3]));
				}

				// Views may only be changed on the UI thread, so the adapter is set from a posted
				// Runnable after the loop has filled arrData.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						MyAdapter adapter = new MyAdapter(TwoActivity.this, arrData);
						list.setAdapter(adapter);
					}
				});
			}
		}).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The clicked row index is the only data passed on, and Two_hotlist uses it to pick both
		// the title drawable and the image URL.
		Intent intent = new Intent(this, Two_hotlist.class);
		intent.putExtra("position", position);
		startActivity(intent);
	}
}
