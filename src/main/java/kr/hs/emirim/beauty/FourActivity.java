/*
 * Search tab: lists the look names stored by CookDataHelper, filters them with a LIKE query when
 * Go is pressed, and opens BeautyActivity for a tapped name. onResume shows every row and fills
 * both rowDatalist and allDatalist, while a search replaces only rowDatalist. A tap maps the shown
 * row back to its index in allDatalist. The single cursor field is shared by onResume and the
 * button handler, and each closes the old cursor before assigning a new one.
 */
package kr.hs.emirim.beauty;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

public class FourActivity extends Activity implements AdapterView.OnItemClickListener {
	Intent intent;
	SQLiteDatabase db;
	CookDataHelper mHelper;
	Cursor cursor;
	ListView list;
	
	/**
	 * These are the rows currently shown; the adapter is built over this list, so item positions
	 * index into it.
	 */
	ArrayList<String> rowDatalist;
	
	@Override
	public void onBackPressed(){  
		AlertDialog.Builder alert = new AlertDialog.Builder(this);  
		alert.setTitle("종료");  
		alert.setMessage("Beauty & U를 종료합니다.\n종료하시겠습니까?");  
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
	setContentView(R.layout.activity_four);
	

    mHelper = new CookDataHelper(this);

    Button btn=findViewById(R.id.Go);
    list = findViewById(R.id.list);     
    
	 list.setOnItemClickListener(this);
	 
	 // Pan mode keeps the search box visible above the keyboard without resizing the layout.
	 getWindow().setSoftInputMode(
	          WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	 
	 
	 btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				EditText et= findViewById(R.id.InputCode);  // 입력 위젯
				String searchWord = et.getText().toString().trim ();

				db = mHelper.getWritableDatabase();
				// The shown list's cursor is released before a new one replaces it.
				stopManagingCursor(cursor);
				// This relies on onResume having set cursor before any click can happen.
				cursor.close();
				// A blank word becomes "%%", which matches every row. The word is a bound
				// argument, but a % or _ the user types still acts as a wildcard.
				cursor = db.rawQuery("select name from search where name like ?", new String[] { "%"+searchWord+"%" });
				startManagingCursor(cursor);
				listPlans(cursor);
			}
			
			private void listPlans(Cursor cursor) {
				rowDatalist = new ArrayList<String>();
				// On an empty result the cursor starts after the last row, so the loop adds
				// nothing and the list gets zero height.
				cursor.moveToFirst();
				
				while (!cursor.isAfterLast()){
					String row =cursor.getString(0);
					rowDatalist.add(row);
					cursor.moveToNext();
				}
		        ArrayAdapter<String> adapter = new ArrayAdapter<String>(FourActivity.this, R.layout.list_item, rowDatalist);		
		        
		        
		    	int height_p=rowDatalist.size();
		        // The height is 80 pixels per row; for example, 3 matches give 240.
		        LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height_p*80);		
				list.setLayoutParams(mParam);
				list.setAdapter(adapter);
			}
		});
	}
	
	ArrayList<String> allDatalist;
	ArrayList<Intent> intentLists= new ArrayList<Intent>();
	
	String allStrs[]= new String[]{
			"안젤라베이비st Summer Vacance Eye Make-Up",
			"Magical Charming Blue Make-up",
			"물광 메이크업(신세경 화장법)",
			"데일리(daily) 메이크업",
			"Wild Cat Make-up",
			"히메 갸루 메이크업",
			"NU ABO 설리 메이크업",
			"쿨톤 핑크 메이크업",
			"웜톤 오렌지 풀메이크업",
			"Pure Doll Make-up(인형 메이크업)",
			"학교용 학생 화장법",
			"심플 데일리 오렌지 아이메이크업",
			"세미 스모키 메이크업",
			"Vampire Make-up(뱀파이어 메이크업)",
			"Realway Look Idol Make-up(걸그룹 메이크업)",
			"여신광채 촉광 메이크업",
			"새학기맞이 브라운 메이크업",
			"오렌지 코랄 메이크업",
			"골드 브라운 메이크업",
			"김하늘 메이크업",
			"박시연 메이크업",
			"핑크 골드 메이크업"
			
	};

	@Override
	protected void onResume(){
		super.onResume();
		db = mHelper.getWritableDatabase();  // 데이터베이스 객체 얻기
		// The cursor is null only on the first resume; after that, the previous query's cursor is
		// released before it is replaced.
		if (cursor != null) {
			stopManagingCursor(cursor);
			cursor.close();
		}
		cursor = db.rawQuery("select name from search", null);  // 커서 얻기 
		// 커서로 부터 값을 얻고 목록에 출력
		startManagingCursor(cursor);
		
		listPlansAll(cursor);

	}

	
	 int count=0;
	 
	 private void listPlansAll(Cursor cursor) {  // 자원전체를 보여줌
		
		 rowDatalist = new ArrayList<String>();
		 allDatalist= new ArrayList<String>();

	        cursor.moveToFirst();          
	        while (!cursor.isAfterLast()) {

            String row=cursor.getString(0);
            rowDatalist.add(row);
            allDatalist.add(row);
            
            cursor.moveToNext();   // 커서 이동
        }

        ArrayAdapter<String> adapter= new ArrayAdapter<String>(this, R.layout.list_item, rowDatalist);
        int height_p=allDatalist.size();
		Log.e(height_p+"", "여기length 길이");
		 // The full listing uses 85 pixels per row, so 22 rows give 1870.
		 LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height_p*85);

		 
  		list.setLayoutParams(mParam);
  		list.setAdapter(adapter);
	 }
	 
	 @Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent (FourActivity.this, BeautyActivity.class);

			Log.e("포지션", rowDatalist.get(position));
			
			// 검색 결과 목록의 항목을 전체 목록의 인덱스로 변환
			int index=0;
			// Names are compared, so the last equal entry wins, and index stays 0 if none matches.
			// For example, tapping 심플 데일리 오렌지 아이메이크업 in a filtered list sends 11 when it is the
			// twelfth row of the full listing.
			for(int i=0;i<allDatalist.size();i++){
				if(rowDatalist.get(position).equals(allDatalist.get(i))){
					index=i;
				}
			}
			
			intent.putExtra("position", index);
		startActivity(intent);
	}
}
