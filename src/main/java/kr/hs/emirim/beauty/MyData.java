/*
 * Plain holder for one list row, set once by the constructor and read field by field in
 * MyAdapter.getView.
 */
package kr.hs.emirim.beauty;

import android.graphics.Bitmap;

/**
 * One row of TwoActivity's hot list: thumbnail, rank label, product name and brand.
 */
public class MyData {
	Bitmap bit;
	String rank;
	String name;
	String brand;

	public MyData(Bitmap bit, String rank, String name, String brand) {
		this.bit = bit;
		this.rank = rank;
		this.name = name;
		this.brand = brand;
	}
}
