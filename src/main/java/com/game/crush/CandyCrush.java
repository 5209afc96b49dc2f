/*
 * Finds same-colored runs around a candy on the grid, decides which candy of a match gets a
 * special type, and queues the matched candies in G.commonCrushList to be crushed one at a time.
 * getCrushCandy is the entry point. getSameLineGroup gathers runs on both axes through
 * getSameLine, and setSpType uses sortToBigger and the three shape finders to mark one candy by
 * group size and shape. setIncluded then flags every member before the group joins the shared list
 * that doCrush drains. The static flag G.IS_CRUSHING lets only one drain loop run at a time.
 */
package com.game.crush;

import com.game.config.G;
import com.game.log.gLog;
import com.game.utils.ListUtils;
import com.game.widget.Candy;
import com.game.widget.Cube;

import java.util.ArrayList;

public class CandyCrush {
	/**
	 * Passed to sortToBigger to order by row; SORT_TYPE_SHU orders by column.
	 */
	public static final int SORT_TYPE_HENG=1;
	public static final int SORT_TYPE_SHU=2;
	/**
	 * A group of three or more gets its special candy chosen and its members flagged before it
	 * joins the shared crush list. Draining starts only when none is already running, so a call
	 * made during a drain just appends. A group below three leaves the list untouched and returns
	 * false.
	 */
	public static boolean getCrushCandy(Candy candy){
		boolean hasCrush=false;
		ArrayList<Candy> candyList=getSameLineGroup(candy);
		if(candyList.size()>=3){
			hasCrush=true;
			setSpType(candyList);
			setIncluded(candyList);
			G.commonCrushList.addAll(candyList);
			if(!G.IS_CRUSHING){
				doCrush();
			}
		}
		return hasCrush;
	}
	public static void doCrush(){
		// The size is re-read each pass, so candies appended while a crush runs, for example by
		// getCrushCandy seeing IS_CRUSHING set, are handled by this same loop; the flag clears
		// only once the list is empty.
		while(G.commonCrushList.size()>0){
			G.IS_CRUSHING=true;
			Candy candy=G.commonCrushList.get(0);
			candy.doCrush();
			G.commonCrushList.remove(candy);
		}
		G.IS_CRUSHING=false;
	}
	/**
	 * Grows a run outward from candyTarget along one axis, using the list as a queue. "heng"
	 * checks row-1 and row+1, "shu" checks col-1 and col+1. A neighbour joins only if it is a new
	 * candy of the same color whose MOVESTATE is not MOVE_START. With matching candies at rows 2
	 * to 5 of column 2, starting at (3,2), the order is (3,2),(2,2),(4,2),(5,2).
	 */
	public static ArrayList<Candy> getSameLine(Candy candyTarget,String type){
		ArrayList<Candy> arrayList = new ArrayList<Candy>();
		arrayList.add(candyTarget);
		int COLOR=candyTarget.color;
		Cube cubeLR = null;
		for (int i = 0; i < arrayList.size(); i++) {
			Candy candy = arrayList.get(i);
			Cube cube = candy.getCube();
			int row=cube.row;
			int col=cube.col;
			if(type.equals("heng")){
				cubeLR = Cube.getCube(row-1,col);
			}
			if(type.equals("shu")){
				cubeLR = Cube.getCube(row,col-1);
			}
			// A cell qualifies if it holds a candy or a lock; the null check then skips cells
			// where Candy.getCandy finds no candy.
			if (Cube.hasCandy(cubeLR)||Cube.hasLock(cubeLR)) {
				Candy candyLR = Candy.getCandy( cubeLR.row, cubeLR.col);
				if (candyLR != null
						&& candyLR.MOVESTATE!=Candy.MOVE_START
						&& candyLR.color == COLOR
						&& !arrayList.contains(candyLR)) {
					arrayList.add(candyLR);
				}
			}
			if(type.equals("heng")){
				cubeLR = Cube.getCube(row+1,col);
			}
			if(type.equals("shu")){
				cubeLR = Cube.getCube(row,col+1);
			}
			if (Cube.hasCandy(cubeLR)||Cube.hasLock(cubeLR)) {
				Candy candyLR = Candy.getCandy( cubeLR.row, cubeLR.col);
				if (candyLR != null 
						&& candyLR.MOVESTATE!=Candy.MOVE_START
						&& candyLR.color == COLOR
						&& !arrayList.contains(candyLR)) {
					arrayList.add(candyLR);
				}
			}
		}
		return ListUtils.retainSame(arrayList);
	}
	/**
	 * Every candy in the growing list is checked on both axes, and any run of three or more is
	 * appended. Candies that came in through a row run are therefore checked for a column run,
	 * which gathers L, T and cross shapes. When no run reaches three, only the starting candy is
	 * ever added.
	 */
	public static ArrayList<Candy> getSameLineGroup(Candy candy){
		ArrayList<Candy> candyArrayList=new ArrayList<Candy>();
		candyArrayList.add(candy);
		ArrayList<Candy> tmplist=null;
		for (int i = 0; i < candyArrayList.size(); i++) {
			candy=candyArrayList.get(i);
			tmplist=new ArrayList<Candy>();
			tmplist.clear();
			tmplist=getSameLine(candy, "heng");
			if(tmplist.size()>=3){
				candyArrayList.addAll(tmplist);
				ListUtils.retainSame(candyArrayList);
			}
			tmplist.clear();
			tmplist=getSameLine(candy, "shu");
			if(tmplist.size()>=3){
				candyArrayList.addAll(tmplist);
				ListUtils.retainSame(candyArrayList);
			}
		}
		return ListUtils.retainSame(candyArrayList);
	}
	public static void setIncluded(ArrayList<Candy> list){
		for (int i = 0; i < list.size(); i++) {
			list.get(i).Be_HasCrush=true;
		}
	}
	/**
	 * Bubble sort in place, ascending by column for SORT_TYPE_SHU and by row for SORT_TYPE_HENG;
	 * any other type leaves the list as it is.
	 */
	public static void sortToBigger(ArrayList<Candy> tmpList,int type){
		for(int i=0;i<tmpList.size()-1;i++){
			for(int j=0;j<tmpList.size()-1-i;j++){
				if(type==SORT_TYPE_SHU){
					if(tmpList.get(j).getCube().col>tmpList.get(j+1).getCube().col){
					Candy box=tmpList.get(j);
					tmpList.set(j, tmpList.get(j+1));
					tmpList.set((j + 1),box);
					}
				}else{
					if(type==SORT_TYPE_HENG){
						if(tmpList.get(j).getCube().row>tmpList.get(j+1).getCube().row){
							Candy box=tmpList.get(j);
							tmpList.set(j, tmpList.get(j+1));
							tmpList.set((j + 1),box);
						}
					}
				}
			}
		}
	}
	/**
	 * For each candy, counts the others sharing its row (a) and its column (b). Returns the first
	 * whose counts reach two and two, the corner shared by a row run of three and a column run of
	 * three, or null if none does.
	 */
	public static Candy getBombCandy(ArrayList<Candy> candyList){
		Candy candy=null;
		int size=candyList.size();
		for (int i = 0; i < size; i++) {
			Cube cube_i=candyList.get(i).getCube();
			int a=0;
			int b=0;
			for (int j = 0; j < size; j++) {
				if(i!=j){
					Cube cube_j=candyList.get(j).getCube();
					if(cube_i.row==cube_j.row){
						a++;
					}
					if(cube_i.col==cube_j.col){
						b++;
					}
					if(a==2&&b==2){
						candy=candyList.get(i);
						return candy;
					}
				}
			}
		}
		return candy;
	}
	/**
	 * Counts as getBombCandy does, but looks for three and two in either order, which fits the
	 * crossing cell of a run of four and a run of three. For row 5 columns 1 to 4 plus column 2
	 * rows 4 to 6, candy (5,2) has a=3 and b=2 and gets SP_MAKE_TYPE 3. Each candy checked without
	 * a match logs its counts.
	 */
	public static Candy getHengShuCandy(ArrayList<Candy> candyList){
		Candy candy=null;
		int size=candyList.size();
		for (int i = 0; i < size; i++) {
			Cube cube_i=candyList.get(i).getCube();
			int a=0;
			int b=0;
			for (int j = 0; j < size; j++) {
				if(i!=j){
					Cube cube_j=candyList.get(j).getCube();
					if(cube_i.row==cube_j.row){
						a++;
					}
					if(cube_i.col==cube_j.col){
						b++;
					}
				}
				if(a==3&&b==2){
					candy=candyList.get(i);
					candy.SP_MAKE_TYPE=3;
					return candy;
				}else{
					if(a==2&&b==3){
						candy=candyList.get(i);
						candy.SP_MAKE_TYPE=3;
						return candy;
					}
				}
			}
			gLog.error("a,b = "+a+","+b);
		}
		return candy;
	}
	/**
	 * Picks the candy whose row and column partners total six, marks it SP_MAKE_TYPE 4 and returns
	 * it, or null. An example is (3,2) where row 3 columns 1 to 4 cross column 2 rows 1 to 4,
	 * giving three plus three.
	 */
	public static Candy getKingCandy(ArrayList<Candy> candyList){
		Candy candy=null;
		int size=candyList.size();
		for (int i = 0; i < size; i++) {
			Cube cube_i=candyList.get(i).getCube();
			int a=0;
			int b=0;
			for (int j = 0; j < size; j++) {
				if(i!=j){
					Cube cube_j=candyList.get(j).getCube();
					if(cube_i.row==cube_j.row){
						a++;
					}
					if(cube_i.col==cube_j.col){
						b++;
					}
				}
				if(a+b==6){
					candy=candyList.get(i);
					candy.SP_MAKE_TYPE=4;
					return candy;
				}
			}
		}
		return candy;
	}
	/**
	 * Chooses which candy in a crushed group carries a special type, by group size; groups of
	 * three or of more than seven get none.
	 */
	public static void setSpType(ArrayList<Candy> candyList){
		int size=candyList.size();
		int type=-1;
		switch (size) {
		case 4:
			Cube cube0=candyList.get(0).getCube();
			Cube cube1=candyList.get(1).getCube();
			// Sorting along the shared axis puts the two middle candies at indexes 1 and 2. If the
			// first two share neither row nor column, type stays -1 and is still written.
			if(cube0.row==cube1.row){
				type=1;
				sortToBigger(candyList, SORT_TYPE_SHU);
			}
			if(cube0.col==cube1.col){
				type=2;
				sortToBigger(candyList, SORT_TYPE_HENG);
			}
			Candy candy1=candyList.get(1);
			Candy candy2=candyList.get(2);
			// The middle candy in MOVE_SWAPED state takes the type, otherwise index 2 does.
			if(candy1.MOVESTATE==Candy.MOVE_SWAPED){
				candy1.SP_MAKE_TYPE=type;
			}else{
				candy2.SP_MAKE_TYPE=type;
			}
			break;
		case 5:
			Cube __cube0=candyList.get(0).getCube();
			Cube __cube1=candyList.get(1).getCube();
			Cube __cube2=candyList.get(2).getCube();
			Cube __cube3=candyList.get(3).getCube();
			Cube __cube4=candyList.get(4).getCube();
			int row=__cube0.row;
			int col=__cube0.col;
			// Five in one row or column give type 4 to the middle candy after sorting; any other
			// five-candy shape gets type 3 on the corner found by getBombCandy.
			if(__cube1.row==row&&__cube2.row==row&&__cube3.row==row&&__cube4.row==row){
				type=4;
				sortToBigger(candyList, SORT_TYPE_SHU);
				candyList.get(2).SP_MAKE_TYPE=type;
				break;
			}
			if(__cube1.col==col&&__cube2.col==col&&__cube3.col==col&&__cube4.col==col){
				type=4;
				sortToBigger(candyList, SORT_TYPE_HENG);
				candyList.get(2).SP_MAKE_TYPE=type;
				break;
			}
			type=3;Candy candy=getBombCandy(candyList);candy.SP_MAKE_TYPE=type;
			break;
		case 6:
			getHengShuCandy(candyList);
			break;
		case 7:
			getKingCandy(candyList);
			break;
		default:
			break;
		}
	}
}
