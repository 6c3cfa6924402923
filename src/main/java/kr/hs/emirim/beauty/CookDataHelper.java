/*
 * Creates and seeds the local SQLite database that the search tab queries: one table of 22 look
 * names, each with a fav column left at its default 0. SQLiteOpenHelper calls onCreate when the
 * database is first opened and onUpgrade when the stored version is below 4. The upgrade path
 * drops the table and reseeds it.
 */
package kr.hs.emirim.beauty;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CookDataHelper extends SQLiteOpenHelper{

	public CookDataHelper(Context context) {
		// These are the database file name and schema version; a version higher than the one on
		// disk runs onUpgrade.
		super(context, "beautynu6", null, 4);
	}

	@Override
	public void onCreate(SQLiteDatabase db) { 

		db.execSQL("create table search (name text, fav int(2) default 0);");
		
		// Insertion order matters: FourActivity turns a tapped row into its position in the full
		// table listing, and BeautyActivity uses that number as its URL index.
		db.execSQL("insert into search(name) values('안젤라베이비st Summer Vacance Eye Make-up');");
		db.execSQL("insert into search(name) values('Magical Charming Blue Make-up');");
		db.execSQL("insert into search(name) values('물광 메이크업(신세경 화장법)');");
		db.execSQL("insert into search(name) values('데일리(daily) 메이크업');");
		db.execSQL("insert into search(name) values('Wild Cat Make-up');");
		db.execSQL("insert into search(name) values('히메 갸루 메이크업');");
		db.execSQL("insert into search(name) values('NU ABO 설리 메이크업');");
		db.execSQL("insert into search(name) values('쿨톤 핑크 메이크업');");
		db.execSQL("insert into search(name) values('웜톤 오렌지 풀메이크업');");
		db.execSQL("insert into search(name) values('Pure Doll Make-up(인형 메이크업)');");
		db.execSQL("insert into search(name) values('학교용 학생 화장법');");
		db.execSQL("insert into search(name) values('심플 데일리 오렌지 아이메이크업');");
		db.execSQL("insert into search(name) values('세미 스모키 메이크업');");
		db.execSQL("insert into search(name) values('Vampire Make-up(뱀파이어 메이크업)');");
		db.execSQL("insert into search(name) values('Realway Look Idol Make-up(걸그룹 메이크업)');");
		db.execSQL("insert into search(name) values('여신광채 촉광 메이크업');");
		db.execSQL("insert into search(name) values('새학기맞이 브라운 메이크업');");
		db.execSQL("insert into search(name) values('오렌지 코랄 메이크업');");
		db.execSQL("insert into search(name) values('골드 브라운 메이크업');");
		db.execSQL("insert into search(name) values('김하늘 메이크업');");
		db.execSQL("insert into search(name) values('박시연 메이크업');");
		db.execSQL("insert into search(name) values('핑크 골드 메이크업');");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping first avoids a "table already exists" failure in onCreate; any fav values set
		// earlier are lost.
		db.execSQL("drop table search;");
		onCreate(db);
	}

}
