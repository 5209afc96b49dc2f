package com.game.candygroup;

/**
 * The element type of G.GroupList, which G.Reset empties; the game keeps no groups in it.
 */
public class CandyGroup {
}
