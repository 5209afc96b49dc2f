/*
 * Finds a hint move: two cubes whose candies, once swapped, would line up three of one color. find
 * scans the visible cubes that hold a candy. For each one it tries four pattern checks in a fixed
 * order: a horizontal adjacent pair, a horizontal pair with a gap, then the two vertical versions.
 * The first non-empty result ends the scan. Each check returns either an empty list or exactly two
 * cubes: the cell that would complete the line, followed by the same-colored neighbour to swap
 * into it. makeSway uses that pair to make both candies sway and sets G.FLAG_SWAY_HAVE.
 */
package com.game.match;

import com.game.action.SwayAction;
import com.game.config.G;
import com.game.log.gLog;
import com.game.widget.Cube;

import java.util.ArrayList;

public class CandyMatch {
  // 开放的匹配方法接口 找到第一组可交换成消除的糖果即返回
  public static ArrayList<Cube> find() {
    // Stays empty, and is returned empty, when no visible cube yields a pair.
    ArrayList<Cube> matchCubes = new ArrayList<Cube>();
    ArrayList<Cube> visibleCubeList = Cube.getVisibleCubes();
    for (int i = 0; i < visibleCubeList.size(); i++) {
      // Only cubes holding a candy are tested, because every pattern check reads the candy's color
      // without checking first.
      Cube c = visibleCubeList.get(i);
      // 查看该坐标下有没有所需要的匹配的东东
      if (Cube.hasCandy(c)) {
        // 查找匹配
        if (CandyMatch.heng1(c).size() > 0) {
          matchCubes = CandyMatch.heng1(c);
          break;
        }
        // --------------------------------------------
        if (CandyMatch.heng2(c).size() > 0) {
          matchCubes = CandyMatch.heng2(c);
          break;
        }
        // --------------------------------------------
        if (CandyMatch.shu1(c).size() > 0) {
          matchCubes = CandyMatch.shu1(c);
          break;

        }
        // --------------------------------------------
        if (CandyMatch.shu2(c).size() > 0) {
          matchCubes = CandyMatch.shu2(c);
          break;
        }
        // --------------------------------------------
      }
    }
    return matchCubes;
  }

  // 让可交换的两颗糖果摇摆作为提示
  public static void makeSway() {

    ArrayList<Cube> cubeList = CandyMatch.find();
    // Every non-empty list from the pattern checks holds exactly two cubes, so indexes 0 and 1 are
    // both present.
    if (cubeList.size() > 0) {
      SwayAction.make(cubeList.get(0).getCandy());
      SwayAction.make(cubeList.get(1).getCandy());
      G.FLAG_SWAY_HAVE = true;
    }

  }

  ////////////////////////////////////////////////////
  // 定义匹配方法
  // 返回值: 需要交换的两个cube, 没有匹配时为空
  ////////////////////////////////////////////////////
  // 横向相邻两个同色时, 查找两端可移入的同色糖果
  public static ArrayList<Cube> heng1(Cube cube) {
    // row runs horizontally. For cube (4,5) with the same color at (3,5), cubeX (2,5) is the cell
    // that would complete three. Its other neighbours (2,6), (1,5) and (2,4) are tried as donors
    // in that order. If (2,6) matches, [(2,5),(2,6)] is returned, and the swap puts COLOR beside
    // (3,5) and (4,5).
    ArrayList<Cube> cubes = new ArrayList<Cube>();
    int row = cube.row;
    int col = cube.col;
    int COLOR = cube.getCandy().color;
    // ------------------------------------------------
    Cube cube_left = Cube.getCube(row - 1, col);
    if (Cube.hasCandy(cube_left) && cube_left.getCandy().color == COLOR) {
      int rowL = cube_left.row;
      int colL = cube_left.col;
      // ---------------------------------------------------------------
      Cube cubeX = Cube.getCube(rowL - 1, colL);
      // The target cell only has to hold some candy to be swappable; its color is not checked.
      if (Cube.hasCandy(cubeX)) {
        // ---------------------------------------------------------------
        Cube cubeA = Cube.getCube(rowL - 1, colL + 1);
        if (Cube.hasCandy(cubeA) && cubeA.getCandy().color == COLOR) {
          cubes.add(cubeX);
          cubes.add(cubeA);
          gLog.error("error-A");
          return cubes;
        }
        // ---------------------------------------------------------------
        Cube cubeA1 = Cube.getCube(rowL - 2, colL);
        if (Cube.hasCandy(cubeA1) && cubeA1.getCandy().color == COLOR) {
          cubes.add(cubeX);
          cubes.add(cubeA1);
          gLog.error("error-B");
          return cubes;
        }
        // ---------------------------------------------------------------
        cubeA1 = Cube.getCube(rowL - 1, colL - 1);
        if (Cube.hasCandy(cubeA1) && cubeA1.getCandy().color == COLOR) {
          cubes.add(cubeX);
          cubes.add(cubeA1);
          gLog.error("error-C");
          return cubes;
        }
      }

      // ---------------------------------------------------------------
      Cube cubeXX = Cube.getCube(row + 1, col);
      // Reached only when the left end gave no pair. The right end (row+1,col) is tried with
      // donors (row+1,col+1), (row+2,col) and (row+1,col-1).
      if (Cube.hasCandy(cubeXX)) {
        Cube cubeA = Cube.getCube(row + 1, col + 1);
        if (Cube.hasCandy(cubeA) && cubeA.getCandy().color == COLOR) {
          cubes.add(cubeXX);
          cubes.add(cubeA);
          gLog.error("error-D");
        }
        // ---------------------------------------------------------------
        else {
          cubeA = Cube.getCube(row + 2, col);
          if (Cube.hasCandy(cubeA) && cubeA.getCandy().color == COLOR) {
            cubes.add(cubeXX);
            cubes.add(cubeA);
            gLog.error("error-E");
          }
          // ---------------------------------------------------------------
          else {
            cubeA = Cube.getCube(row + 1, col - 1);
            if (Cube.hasCandy(cubeA) && cubeA.getCandy().color == COLOR) {
              cubes.add(cubeXX);
              cubes.add(cubeA);
              gLog.error("error-F");

            }
          }
        }
      }
    }
    // Empty unless exactly one target and donor pair was added.
    return cubes;
  }

  // --------------------------------------------------------
  // 横向隔一格两个同色时, 查找可移入中间的同色糖果
  public static ArrayList<Cube> heng2(Cube cube) {
    // For cube (4,5) with the same color at (2,5), the gap (3,5) must hold a candy. The donor is
    // then (3,6) if it matches, else (3,4), and [gap, donor] is returned.
    ArrayList<Cube> cubes = new ArrayList<Cube>();
    int row = cube.row;
    int col = cube.col;
    int COLOR = cube.getCandy().color;
    // ------------------------------------------------

    Cube cube_left_left = Cube.getCube(row - 2, col);
    if (Cube.hasCandy(cube_left_left) && cube_left_left.getCandy().color == COLOR) {
      // ---------------------------------------------------------------
      Cube cubeX = Cube.getCube(row - 1, col);
      if (Cube.hasCandy(cubeX)) {
        // ---------------------------------------------------------------
        Cube cubeA = Cube.getCube(row - 1, col + 1);
        if (Cube.hasCandy(cubeA) && cubeA.getCandy().color == COLOR) {
          cubes.add(cubeX);
          cubes.add(cubeA);
          gLog.error("error-G");
        } else {
          Cube cubeA1 = Cube.getCube(row - 1, col - 1);
          if (Cube.hasCandy(cubeA1) && cubeA1.getCandy().color == COLOR) {
            cubes.add(cubeX);
            cubes.add(cubeA1);
            gLog.error("error-H");
          }
        }
      }
    }
    return cubes;
  }

  // 纵向相邻两个同色时, 查找两端可移入的同色糖果
  public static ArrayList<Cube> shu1(Cube cube) {
    // col runs vertically. For cube (4,5) with the same color above at (4,6), the target is (4,7).
    // It is tried with donors (3,7), (4,8) and (5,7) in that order, returning [target, donor] on
    // the first match.
    ArrayList<Cube> cubes = new ArrayList<Cube>();
    int row = cube.row;
    int col = cube.col;

    int COLOR = cube.getCandy().color;
    // ------------------------------------------------
    Cube cube_up = Cube.getCube(row, col + 1);
    if (Cube.hasCandy(cube_up) && cube_up.getCandy().color == COLOR) {
      int rowUp = cube_up.row;
      int colUp = cube_up.col;
      Cube cubeX = Cube.getCube(rowUp, colUp + 1);
      if (Cube.hasCandy(cubeX)) {
        Cube cubeA = Cube.getCube(rowUp - 1, colUp + 1);
        if (Cube.hasCandy(cubeA) && cubeA.getCandy().color == COLOR) {
          cubes.add(cubeX);
          cubes.add(cubeA);
          gLog.error("error-I");
          return cubes;
        }
        // ---------------------------------------------------------------
        Cube cubeA1 = Cube.getCube(rowUp, colUp + 2);
        if (Cube.hasCandy(cubeA1) && cubeA1.getCandy().color == COLOR) {
          cubes.add(cubeX);
          cubes.add(cubeA1);
          gLog.error("error-J");
          return cubes;
        }
        // ---------------------------------------------------------------
        cubeA1 = Cube.getCube(rowUp + 1, colUp + 1);
        if (Cube.hasCandy(cubeA1) && cubeA1.getCandy().color == COLOR) {
          cubes.add(cubeX);
          cubes.add(cubeA1);
          gLog.error("error-K");
          return cubes;
        }
      }
      // ---------------------------------------------------------------
      Cube cubeXX = Cube.getCube(row, col - 1);
      // Reached only when the upper end gave no pair. The lower end (row,col-1) is tried with
      // donors (row-1,col-1), (row,col-2) and (row+1,col-1).
      if (Cube.hasCandy(cubeXX)) {
        Cube cubeA = Cube.getCube(row - 1, col - 1);
        if (Cube.hasCandy(cubeA) && cubeA.getCandy().color == COLOR) {
          cubes.add(cubeXX);
          cubes.add(cubeA);
          gLog.error("error-L");
        }
        // ---------------------------------------------------------------
        else {
          cubeA = Cube.getCube(row, col - 2);
          if (Cube.hasCandy(cubeA) && cubeA.getCandy().color == COLOR) {
            cubes.add(cubeXX);
            cubes.add(cubeA);
            gLog.error("error-M");
          }
          // ---------------------------------------------------------------
          else {
            cubeA = Cube.getCube(row + 1, col - 1);
            if (Cube.hasCandy(cubeA) && cubeA.getCandy().color == COLOR) {
              cubes.add(cubeXX);
              cubes.add(cubeA);
              gLog.error("error-N");
            }
          }
        }
      }
    }
    return cubes;
  }

  // --------------------------------------------------------
  // 纵向隔一格两个同色时, 查找可移入中间的同色糖果
  public static ArrayList<Cube> shu2(Cube cube) {
    // For cube (4,5) with the same color at (4,7), the gap (4,6) must hold a candy. The donor is
    // then (3,6) if it matches, else (5,6), and [gap, donor] is returned.
    ArrayList<Cube> cubes = new ArrayList<Cube>();
    int row = cube.row;
    int col = cube.col;
    int COLOR = cube.getCandy().color;
    // ------------------------------------------------

    Cube cube_up_up = Cube.getCube(row, col + 2);
    if (Cube.hasCandy(cube_up_up) && cube_up_up.getCandy().color == COLOR) {
      // ---------------------------------------------------------------
      Cube cubeX = Cube.getCube(row, col + 1);
      if (Cube.hasCandy(cubeX)) {
        // ---------------------------------------------------------------
        Cube cubeA = Cube.getCube(row - 1, col + 1);
        if (Cube.hasCandy(cubeA) && cubeA.getCandy().color == COLOR) {
          cubes.add(cubeX);
          cubes.add(cubeA);
          gLog.error("error-O");
        } else {
          Cube cubeA1 = Cube.getCube(row + 1, col + 1);
          if (Cube.hasCandy(cubeA1) && cubeA1.getCandy().color == COLOR) {
            cubes.add(cubeX);
            cubes.add(cubeA1);
            gLog.error("error-P");
          }
        }
      }
    }
    return cubes;
  }
}
