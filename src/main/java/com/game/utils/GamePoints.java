/*
 * Builds lists of screen positions for grid layouts: a fixed 4 by 4 grid of page points, and board
 * cell grids whose centres and spacing come from G.Len, G.MY_SCALE and G.GAMECHP. Each board
 * method first lays out a column of row-centre points around a middle point. It then walks those
 * rows from the largest vertical offset to the smallest, offsetting each centre sideways to make
 * one cell per column. Each cell is returned as a map holding its position under "xy" and its
 * column and row indices under "rc". The methods keep no state of their own and only read G's
 * static fields.
 */
package com.game.utils;

import com.game.config.G;

import java.util.ArrayList;
import java.util.HashMap;

public class GamePoints {
	/**
	 * Returns 16 points in four rows of four, centred on x = 240 (half of 480). Rows sit at y =
	 * 590, 460, 330 and 200, each 130 below the last. Columns sit 1.5 and 0.5 steps of 110 either
	 * side of the centre, so x = 75, 185, 295 and 405.
	 */
	public static ArrayList<Gpoint> makePagePoints() {
		ArrayList<Gpoint> pointArrayList = new ArrayList<Gpoint>();
		float w = 480;
		float LEN_h = 130;
		float LEN_w = 110;
		float H1 = 590; //顶部一行的高度
		Gpoint p_mid0 = Gpoint.make(w/2, H1);
		Gpoint p_mid1 = Gpoint.make(w/2, H1-LEN_h);
		Gpoint p_mid2 = Gpoint.make(w/2, H1-2*LEN_h);
		Gpoint p_mid3 = Gpoint.make(w/2, H1-3*LEN_h);

		Gpoint farLeft = Gpoint.add(p_mid0,Gpoint.make(-LEN_w*1.5f, 0));
		Gpoint left = Gpoint.add(p_mid0,Gpoint.make(-LEN_w*0.5f, 0));
		Gpoint right = Gpoint.add(p_mid0,Gpoint.make(0.5f*LEN_w, 0));
		Gpoint farRight = Gpoint.add(p_mid0,Gpoint.make(1.5f*LEN_w, 0));
		pointArrayList.add(farLeft);pointArrayList.add(left);pointArrayList.add(right);pointArrayList.add(farRight);

		// The same four offsets are applied to each lower row's centre, so list index 4*row +
		// column gives a point, with row 0 being y = 590.
		farLeft = Gpoint.add(p_mid1,Gpoint.make(-LEN_w*1.5f, 0));
		left = Gpoint.add(p_mid1,Gpoint.make(-LEN_w*0.5f, 0));
		right = Gpoint.add(p_mid1,Gpoint.make(0.5f*LEN_w, 0));
		farRight = Gpoint.add(p_mid1,Gpoint.make(1.5f*LEN_w, 0));
		pointArrayList.add(farLeft);pointArrayList.add(left);pointArrayList.add(right);pointArrayList.add(farRight);

		farLeft = Gpoint.add(p_mid2,Gpoint.make(-LEN_w*1.5f, 0));
		left = Gpoint.add(p_mid2,Gpoint.make(-LEN_w*0.5f, 0));
		right = Gpoint.add(p_mid2,Gpoint.make(0.5f*LEN_w, 0));
		farRight = Gpoint.add(p_mid2,Gpoint.make(1.5f*LEN_w, 0));
		pointArrayList.add(farLeft);pointArrayList.add(left);pointArrayList.add(right);pointArrayList.add(farRight);

		farLeft = Gpoint.add(p_mid3,Gpoint.make(-LEN_w*1.5f, 0));
		left = Gpoint.add(p_mid3,Gpoint.make(-LEN_w*0.5f, 0));
		right = Gpoint.add(p_mid3,Gpoint.make(0.5f*LEN_w, 0));
		farRight = Gpoint.add(p_mid3,Gpoint.make(1.5f*LEN_w, 0));
		pointArrayList.add(farLeft);pointArrayList.add(left);pointArrayList.add(right);pointArrayList.add(farRight);

		return pointArrayList;
	}

	/**
	 * Returns 8 columns by N rows of cell maps, where N is 8, or 10 when G.GAMECHP is greater than
	 * 1. Rows are spaced G.Len / G.MY_SCALE apart vertically, but columns are spaced G.Len apart
	 * horizontally. So the vertical step shrinks as MY_SCALE grows while the horizontal step does
	 * not.
	 */
	public static ArrayList<HashMap<String, Object>> makeCubePoints(boolean epic) {
		ArrayList<Gpoint> pointList = new ArrayList<Gpoint>();
		ArrayList<HashMap<String, Object>> pointList_cube = new ArrayList<HashMap<String, Object>>();

		// The middle point is at x = 240, y = 345 + G.Len/2. Rows sit at half-step offsets from
		// it, so with 8 rows the middle falls between the fourth and fifth rows.
		Gpoint p_mid = Gpoint.make(240, 345 + G.Len/2f );
		System.out.println("G.MY_SCALE:"+G.MY_SCALE);
		// Rows A and B, at plus and minus 4.5 steps, are built on every call but are added to the
		// row list only in the larger layout.
		Gpoint p_mid_A = Gpoint.add(p_mid,Gpoint.make(0, 4.5f*G.Len/G.MY_SCALE));
		Gpoint p_mid0 = Gpoint.add(p_mid,Gpoint.make(0, 3.5f*G.Len/G.MY_SCALE));
		Gpoint p_mid1 = Gpoint.add(p_mid,Gpoint.make(0, 2.5f*G.Len/G.MY_SCALE));
		Gpoint p_mid2 = Gpoint.add(p_mid,Gpoint.make(0, 1.5f*G.Len/G.MY_SCALE));
		Gpoint p_mid3 = Gpoint.add(p_mid,Gpoint.make(0, 0.5f*G.Len/G.MY_SCALE));
		Gpoint p_mid4 = Gpoint.add(p_mid,Gpoint.make(0, -0.5f*G.Len/G.MY_SCALE));
		Gpoint p_mid5 = Gpoint.add(p_mid,Gpoint.make(0, -1.5f*G.Len/G.MY_SCALE));
		Gpoint p_mid6 = Gpoint.add(p_mid,Gpoint.make(0, -2.5f*G.Len/G.MY_SCALE));
		Gpoint p_mid7 = Gpoint.add(p_mid,Gpoint.make(0, -3.5f*G.Len/G.MY_SCALE));
		Gpoint p_mid_B = Gpoint.add(p_mid,Gpoint.make(0, -4.5f*G.Len/G.MY_SCALE));

		ArrayList<Gpoint> pointArrayList_all = new ArrayList<Gpoint>();

		boolean flag_import_more_rows = false;
		// GAMECHP 大于1时，上下各多加一行
		if( G.GAMECHP > 1 ){
			flag_import_more_rows = true;
		}
		if( flag_import_more_rows ){
			pointArrayList_all.add(p_mid_A);
		}
		pointArrayList_all.add(p_mid0);
		pointArrayList_all.add(p_mid1);
		pointArrayList_all.add(p_mid2);
		pointArrayList_all.add(p_mid3);
		pointArrayList_all.add(p_mid4);
		pointArrayList_all.add(p_mid5);
		pointArrayList_all.add(p_mid6);
		pointArrayList_all.add(p_mid7);
		if( flag_import_more_rows ){
			pointArrayList_all.add(p_mid_B);
		}


		// N is fixed before the loop so that each row's index N-1-i counts from the last row
		// built. With N = 8, the first row (offset +3.5) gets index 7 and the last gets 0. With N
		// = 10, row A gets 9 and row B gets 0.
		int N = pointArrayList_all.size();
		for (int i = 0; i < pointArrayList_all.size(); i++) {
			Gpoint p_base = pointArrayList_all.get(i);
			// Column offsets run from -3.5 to +3.5 steps of G.Len, so with 8 columns no cell sits
			// on x = 240. col0 is at 240 - 3.5*G.Len and col7 at 240 + 3.5*G.Len.
			Gpoint col0 = Gpoint.add(p_base, Gpoint.make(-3.5f * G.Len, 0));
			Gpoint col1 = Gpoint.add(p_base, Gpoint.make(-2.5f * G.Len, 0));
			Gpoint col2 = Gpoint.add(p_base, Gpoint.make(-1.5f * G.Len, 0));
			Gpoint col3 = Gpoint.add(p_base, Gpoint.make(-0.5f * G.Len, 0));

			Gpoint col4 = Gpoint.add(p_base, Gpoint.make(0.5f * G.Len, 0));
			Gpoint col5 = Gpoint.add(p_base, Gpoint.make(1.5f * G.Len, 0));
			Gpoint col6 = Gpoint.add(p_base, Gpoint.make(2.5f * G.Len, 0));
			Gpoint col7 = Gpoint.add(p_base, Gpoint.make(3.5f * G.Len, 0));


			// Each cell gets its own map, and "rc" holds the column first and the row second.
			// Cells are appended in column order 0 to 7 within each row, so list index i*8 +
			// column locates a cell.
			HashMap<String,Object>  map_cube = new HashMap<String,Object>();
			map_cube.put("xy", col0);
			Gpoint rc = Gpoint.make(0,N-1-i);
			map_cube.put("rc", rc);
			pointList_cube.add(map_cube);


			map_cube = new HashMap<String,Object>();
			map_cube.put("xy", col1);
			rc = Gpoint.make(1,N-1-i);
			map_cube.put("rc", rc);
			pointList_cube.add(map_cube);


			map_cube = new HashMap<String,Object>();
			map_cube.put("xy", col2);
			rc = Gpoint.make(2,N-1-i);
			map_cube.put("rc", rc);
			pointList_cube.add(map_cube);

			map_cube = new HashMap<String,Object>();
			map_cube.put("xy", col3);
			rc = Gpoint.make(3,N-1-i);
			map_cube.put("rc", rc);
			pointList_cube.add(map_cube);

			map_cube = new HashMap<String,Object>();
			map_cube.put("xy", col4);
			rc = Gpoint.make(4,N-1-i);
			map_cube.put("rc", rc);
			pointList_cube.add(map_cube);

			map_cube = new HashMap<String,Object>();
			map_cube.put("xy", col5);
			rc = Gpoint.make(5,N-1-i);
			map_cube.put("rc", rc);
			pointList_cube.add(map_cube);

			map_cube = new HashMap<String,Object>();
			map_cube.put("xy", col6);
			rc = Gpoint.make(6,N-1-i);
			map_cube.put("rc", rc);
			pointList_cube.add(map_cube);

			map_cube = new HashMap<String,Object>();
			map_cube.put("xy", col7);
			rc = Gpoint.make(7,N-1-i);
			map_cube.put("rc", rc);
			pointList_cube.add(map_cube);
		}

		return pointList_cube;
	}


	/**
	 * Builds a 9 by 9 board around a middle point at x = 240, y = 370 + G.Len/2. Its 9 rows have
	 * vertical offsets in whole steps from +4 to -4, and its 9 columns sit at whole steps of G.Len
	 * from -4 to +4. Unlike makeCubePoints, the row count does not depend on G.GAMECHP, and one
	 * row and one column pass through the middle point itself.
	 */
	public static ArrayList<HashMap<String, Object>> makeCubePoints_Plus() {
		ArrayList<Gpoint> pointList = new ArrayList<Gpoint>();
		ArrayList<HashMap<String, Object>> pointList_cube = new ArrayList<HashMap<String, Object>>();

		Gpoint p_mid = Gpoint.make(240, 370 + G.Len/2f );
		System.out.println("G.MY_SCALE:"+G.MY_SCALE);
		Gpoint p_mid0 = Gpoint.add(p_mid,Gpoint.make(0, 4f*G.Len/G.MY_SCALE));
		Gpoint p_mid1 = Gpoint.add(p_mid,Gpoint.make(0, 3f*G.Len/G.MY_SCALE));
		Gpoint p_mid2 = Gpoint.add(p_mid,Gpoint.make(0, 2f*G.Len/G.MY_SCALE));
		Gpoint p_mid3 = Gpoint.add(p_mid,Gpoint.make(0, 1f*G.Len/G.MY_SCALE));
		Gpoint p_mid4 = Gpoint.add(p_mid,Gpoint.make(0, -1f*G.Len/G.MY_SCALE));
		Gpoint p_mid5 = Gpoint.add(p_mid,Gpoint.make(0, -2f*G.Len/G.MY_SCALE));
		Gpoint p_mid6 = Gpoint.add(p_mid,Gpoint.make(0, -3f*G.Len/G.MY_SCALE));
		Gpoint p_mid7 = Gpoint.add(p_mid,Gpoint.make(0, -4f*G.Len/G.MY_SCALE));

		ArrayList<Gpoint> pointArrayList_all = new ArrayList<Gpoint>();
		pointArrayList_all.add(p_mid0);
		pointArrayList_all.add(p_mid1);
		pointArrayList_all.add(p_mid2);
		pointArrayList_all.add(p_mid3);
		// The middle point is inserted between p_mid3 and p_mid4 as the fifth row. It therefore
		// gets row index 9 - 1 - 4 = 4.
		pointArrayList_all.add(p_mid);
		pointArrayList_all.add(p_mid4);
		pointArrayList_all.add(p_mid5);
		pointArrayList_all.add(p_mid6);
		pointArrayList_all.add(p_mid7);


		int N = pointArrayList_all.size();
		for (int i = 0; i < pointArrayList_all.size(); i++) {
			Gpoint p_base = pointArrayList_all.get(i);
			Gpoint col0 = Gpoint.add(p_base, Gpoint.make(-4f * G.Len, 0));
			Gpoint col1 = Gpoint.add(p_base, Gpoint.make(-3f * G.Len, 0));
			Gpoint col2 = Gpoint.add(p_base, Gpoint.make(-2f * G.Len, 0));
			Gpoint col3 = Gpoint.add(p_base, Gpoint.make(-1f * G.Len, 0));

			Gpoint col4 = Gpoint.add(p_base, Gpoint.make(1f * G.Len, 0));
			Gpoint col5 = Gpoint.add(p_base, Gpoint.make(2f * G.Len, 0));
			Gpoint col6 = Gpoint.add(p_base, Gpoint.make(3f * G.Len, 0));
			Gpoint col7 = Gpoint.add(p_base, Gpoint.make(4f * G.Len, 0));


			HashMap<String,Object>  map_cube = new HashMap<String,Object>();
			map_cube.put("xy", col0);
			Gpoint rc = Gpoint.make(0,N-1-i);
			map_cube.put("rc", rc);
			pointList_cube.add(map_cube);


			map_cube = new HashMap<String,Object>();
			map_cube.put("xy", col1);
			rc = Gpoint.make(1,N-1-i);
			map_cube.put("rc", rc);
			pointList_cube.add(map_cube);


			map_cube = new HashMap<String,Object>();
			map_cube.put("xy", col2);
			rc = Gpoint.make(2,N-1-i);
			map_cube.put("rc", rc);
			pointList_cube.add(map_cube);

			map_cube = new HashMap<String,Object>();
			map_cube.put("xy", col3);
			rc = Gpoint.make(3,N-1-i);
			map_cube.put("rc", rc);
			pointList_cube.add(map_cube);

			// The middle column stores the row's base point itself as its position, with column
			// index 4. The cells named col4 to col7 therefore take column indices 5 to 8, one
			// above their variable names.
			map_cube = new HashMap<String,Object>();
			map_cube.put("xy", p_base);
			rc = Gpoint.make(4,N-1-i);
			map_cube.put("rc", rc);
			pointList_cube.add(map_cube);


			map_cube = new HashMap<String,Object>();
			map_cube.put("xy", col4);
			rc = Gpoint.make(5,N-1-i);
			map_cube.put("rc", rc);
			pointList_cube.add(map_cube);

			map_cube = new HashMap<String,Object>();
			map_cube.put("xy", col5);
			rc = Gpoint.make(6,N-1-i);
			map_cube.put("rc", rc);
			pointList_cube.add(map_cube);

			map_cube = new HashMap<String,Object>();
			map_cube.put("xy", col6);
			rc = Gpoint.make(7,N-1-i);
			map_cube.put("rc", rc);
			pointList_cube.add(map_cube);

			map_cube = new HashMap<String,Object>();
			map_cube.put("xy", col7);
			rc = Gpoint.make(8,N-1-i);
			map_cube.put("rc", rc);
			pointList_cube.add(map_cube);


		}

		return pointList_cube;
	}
}
