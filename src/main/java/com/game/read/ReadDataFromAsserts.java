/*
 * Parses per-level integer lists from asset text files that hold one line per level, separated by
 * CRLF. Level n is line n-1, and its payload is everything after the first "?". `getChpData` reads
 * the payload as one comma list. `getBorderData` and `getLevelSettingData` split it on "#", strip
 * the first and last characters of the chosen block and remove spaces. `getBarrierData` also
 * splits on "#" but marks empty blocks with "__". Each method returns a new list that is empty
 * when there is no data; `writePreStr` appends text to a file at an absolute path instead.
 */
package com.game.read;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;

/**
* 读取关卡数据；libgdx Gdx.files.internal() 以assets为根目录
*/
public class ReadDataFromAsserts {
//向里面追加写入数据
public static void writePreStr(String pre, String data_path, int gamelevel) {
// The absolute path here differs from the reads below, which resolve against the internal assets
// root.
FileHandle file = Gdx.files.absolute(data_path);
// 添加操作第二个参数设置true;
file.writeString(pre, true);
}

/**
* 获取指定路径下 指定行的 棋盘数据
* @param gamelevel
* @return 返回的数据处理完毕即可放入棋盘使用
*/
public static ArrayList<Integer> getChpData(String data_path, int gamelevel) {
ArrayList<Integer> list = new ArrayList<Integer>();
FileHandle file = Gdx.files.internal(data_path);
// Lines are split only on "\r\n". A file with LF-only endings becomes one element, so any level
// above 1 throws an index error.
String[] allArray = file.readString().split("\r\n");
// `gamelevel` is 1-based; 0 or a value past the last line throws.
String lineString = allArray[gamelevel - 1]; // 对应解析行.


// `indexOf` returns -1 when there is no "?", so `substring(0)` keeps the whole line.
int index_preStr = lineString.indexOf("?"); // 前戳是一个？固定第一个字段
lineString = lineString.substring(index_preStr + 1);
System.out.println("lineString is:"+ lineString);
// 当第一个为 # 停 这里的# 是表示 第一行没有设定值.
if (!lineString.equals("#")) {
System.err.println("This is :"+"\n" + lineString);
String[] array = lineString.split(",");
for (int i = 0; i < array.length; i++) {
// Any non-numeric field, including one with spaces, throws `NumberFormatException`.
int number = Integer.parseInt(array[i]);
list.add(number);
}
}
if (list.size() == 0) {
System.out.println("this is a null line");
}
return list;
}

/**
* 获取文件中纪录的borderwall 数据
* 重要的在于对数据格式预订标准，方便后期解析数据
*/
public static ArrayList<Integer> getBorderData(String data_path,
int gamelevel, int type) {
ArrayList<Integer> list = new ArrayList<Integer>();
FileHandle file = Gdx.files.internal(data_path);
String[] allArray = file.readString().split("\r\n");

String lineString = allArray[gamelevel - 1]; // 对应解析行.

int index_preStr = lineString.indexOf("?"); // 前戳是一个？固定第一个字段
lineString = lineString.substring(index_preStr + 1);
System.out.println("lineString" + lineString);

// borderdata type :0 是门 ， type:1 才是真正的deadnum

String res = "";
String[] array = lineString.split("#"); // 以 # 隔开各个块
// Here `type` is 0-based: 0 is the door block and 1 is the deadnum block, per the comment above.
res = array[type]; // 门块 type:0 ,deadnum :type 1

System.out.println("res:"+ res);

// 去掉首尾字符 并去空格
res = res.substring(0, res.length() - 1);
// Example: block "(1, 2)" loses its last character and then its first, and spaces are removed,
// giving "1,2". A block shorter than 2 characters throws.
res = res.substring(1, res.length()).replaceAll("\\s*", "");

System.out.println("This type data is :"+ res);

// A block such as "()" becomes empty and yields an empty list.
if (!res.equals("")) {
String[] int_list = res.split(",");
for (int i = 0; i < int_list.length; i++) {
int number = Integer.parseInt(int_list[i]);
list.add(number);
}
return list;
} else {
System.out.println("this is a null line");
return list;

}

}


// get proper level setting data
public static ArrayList<Integer> getLevelSettingData(String data_path,
int gamelevel, int type) {
ArrayList<Integer> list = new ArrayList<Integer>();

FileHandle file = Gdx.files.internal(data_path);
String[] allArray = file.readString().split("\r\n");
String lineString = allArray[gamelevel - 1]; // 对应解析行.

int index_preStr = lineString.indexOf("?"); // 前戳是一个？固定第一个字段
lineString = lineString.substring(index_preStr + 1);

// 0:locked , 1:SPicink , 2:monster , 3:UFO

String res = "";
String[] array = lineString.split("#"); // 以 # 隔开各个块
// `type` is 0-based; per the comment above, 0 is locked, 1 SPicink, 2 monster and 3 UFO.
res = array[type];

// 去掉首尾字符 并去空格
res = res.substring(0, res.length() - 1);
res = res.substring(1, res.length()).replaceAll("\\s*", "");

if (!res.equals("")) {
String[] int_list = res.split(",");
for (int i = 0; i < int_list.length; i++) {
int number = Integer.parseInt(int_list[i]);
list.add(number);
}

return list;
} else {
return list;
}

}


/**
* 获取文件 指定 type的 barrier 设定数据 type 1~5 石筐冰大炮经验
* 方便后期解析 按预设格式
*/
public static ArrayList<Integer> getBarrierData(String data_path,
int gamelevel, int type) {
ArrayList<Integer> list = new ArrayList<Integer>();
FileHandle file = Gdx.files.internal(data_path);
String[] allArray = file.readString().split("\r\n");
String lineString = allArray[gamelevel - 1]; // 对应解析行.
int index_preStr = lineString.indexOf("?"); // 前戳是一个？固定第一个字段


// 去空格
lineString = lineString.substring(index_preStr + 1).replaceAll("\\s*","");

// Five empty blocks written as "__" mean the line holds no barrier data at all.
if (!lineString.equals("__#__#__#__#__")) {// 若5个块中没有非空数据，则是一个空数组
	String[] array = lineString.split("#");
	// Unlike the other readers, `type` here is 1-based. Example: "__#5,6#__#__#__" with type 2
	// gives [5,6].
	String typeStr = array[type - 1].replaceAll("\\s*", ""); // 预处理图块 去空格
	if (!typeStr.equals("__")) { // 如果某一块型状内容不为空 则直接进行解析数据

		String[] typeStrings = typeStr.split(",");
		for (int i = 0; i < typeStrings.length; i++) {
			int number = Integer.parseInt(typeStrings[i]);
			list.add(number);
		}

	}
}

return list ; 
}

}
