package com.game.candygroup;

public class CandyGroup {
}
